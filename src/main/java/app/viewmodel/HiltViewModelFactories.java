/*
 * Builds the ViewModelProvider.Factory for an activity or fragment: an entry point on the owner's
 * component supplies a FactoryBuilder, which wraps the owner, its default arguments and a delegate
 * factory in a HiltViewModelFactory. View models whose class names are in the builder's key set
 * come from the Hilt component, and all others go to the delegate.
 */
package app.viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

public final class HiltViewModelFactories {
  public static ViewModelProvider.Factory createActivityFactory(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
    return EntryPoints.get(activity, ActivityEntryPoint.class)
            .getFactoryBuilder()
            .createForActivity(activity, delegateFactory);
  }

  public static ViewModelProvider.Factory createFragmentFactory(
      Fragment fragment, ViewModelProvider.Factory delegateFactory) {
    return EntryPoints.get(fragment, FragmentEntryPoint.class)
        .getFactoryBuilder()
        .createForFragment(fragment, delegateFactory);
  }

  public interface ActivityEntryPoint {
    FactoryBuilder getFactoryBuilder();
  }

  public interface FragmentEntryPoint {
    FactoryBuilder getFactoryBuilder();
  }

  /**
   * Holds the application, the set of view model class names and the component builder shared by
   * every factory it makes.
   */
  public static final class FactoryBuilder {
    private final Application application;
    private final Set<String> viewModelKeys;
    private final ViewModelComponentBuilder viewModelComponentBuilder;

    FactoryBuilder(
        Application application,
        Set<String> viewModelKeys,
        ViewModelComponentBuilder viewModelComponentBuilder) {
      this.application = application;
      this.viewModelKeys = viewModelKeys;
      this.viewModelComponentBuilder = viewModelComponentBuilder;
    }

    private ViewModelProvider.Factory createFactory(
        SavedStateRegistryOwner owner,
        Bundle bundle,
        ViewModelProvider.Factory delegateFactory) {
      // With no delegate given, a SavedStateViewModelFactory over the application, the owner and
      // the same default arguments handles view models outside the key set.
      if (delegateFactory == null) {
        delegateFactory =
            new SavedStateViewModelFactory(application, owner, bundle);
      }
      return new HiltViewModelFactory(owner, bundle, viewModelKeys, delegateFactory, viewModelComponentBuilder);
    }

    ViewModelProvider.Factory createForActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
      // An activity without an intent supplies null default arguments; otherwise it supplies the
      // intent's extras, which may themselves be null.
      return createFactory(activity, activity.getIntent() != null ? activity.getIntent().getExtras() : null, delegateFactory);
    }

    ViewModelProvider.Factory createForFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
      // The fragment's arguments serve as the default arguments for the saved state handles.
      return createFactory(fragment, fragment.getArguments(), delegateFactory);
    }
  }
}
