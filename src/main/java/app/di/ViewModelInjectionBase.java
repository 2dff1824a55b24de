package app.di;

import app.viewmodel.HiltViewModelFactory;
import app.util.GeneratedComponent;
import components.ViewModelGeneratedInjector;

/**
 * The view-model component exposes the name-keyed view-model provider map through the factories
 * entry point.
 */
public abstract class ViewModelInjectionBase implements ViewModelGeneratedInjector,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
		GeneratedComponent {}
