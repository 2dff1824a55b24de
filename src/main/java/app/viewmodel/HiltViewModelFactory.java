/*
 * Chooses between two factories for each requested class: names in viewModelKeys go to an
 * AbstractSavedStateViewModelFactory, and every other class goes to the delegate. For a keyed
 * class, the saved-state factory builds a new view model component around the handle it was given,
 * reads the provider map from that component and returns what the provider for the class name
 * supplies.
 */
package app.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
  private final Set<String> viewModelKeys;
  private final ViewModelProvider.Factory delegateFactory;
  private final AbstractSavedStateViewModelFactory savedStateFactory;

  public HiltViewModelFactory(
      SavedStateRegistryOwner owner,
      Bundle defaultArgs,
      Set<String> viewModelKeys,
      ViewModelProvider.Factory delegateFactory,
      ViewModelComponentBuilder viewModelComponentBuilder) {
    this.viewModelKeys = viewModelKeys;
    this.delegateFactory = delegateFactory;
    this.savedStateFactory =  new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
      @Override
      protected <T extends ViewModel> T create(
          String key, Class<T> modelClass, SavedStateHandle handle) {
        // Looks the provider up in the view model map of a component built for this handle.
        Provider<ViewModel> provider =
            EntryPoints.get(
                    viewModelComponentBuilder.savedStateHandle(handle).build(), HiltViewModelFactory.ViewModelFactoriesEntryPoint.class)
                .getHiltViewModelMap()
                .get(modelClass.getName());
        // A keyed class with no map entry fails here rather than falling back to the delegate.
        if (provider == null) {
          throw new IllegalStateException(
              "Expected the @HiltViewModel-annotated class '"
                  + modelClass.getName()
                  + "' to be available in the multi-binding of "
                  + "@HiltViewModelMap but none was found.");
        }
        return (T) provider.get();
      }
    };
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // Matching uses Class.getName, the same key the provider map is read with.
    if (viewModelKeys.contains(modelClass.getName())) {
      return savedStateFactory.create(modelClass);
    }
    return delegateFactory.create(modelClass);
  }

  /**
   * Entry point on the view model component that exposes providers keyed by view model class name.
   */
  public interface ViewModelFactoriesEntryPoint {
    Map<String, Provider<ViewModel>> getHiltViewModelMap();
  }
}
