/*
 * Contract for the view-model component, which exposes view-model providers by class name;
 * implemented by ViewModelComponentImpl.
 */
package app.di;

import app.viewmodel.HiltViewModelFactory;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewModelInjectionBase implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
		GeneratedComponent {}
