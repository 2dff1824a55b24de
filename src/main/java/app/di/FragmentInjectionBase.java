package app.di;

import app.power.BatterySaverFragmentInjector;
import components.FragmentGeneratedInjector;
import paywall.PremiumFragmentInjector;
import app.viewmodel.HiltViewModelFactories;
import app.util.GeneratedComponent;

/**
 * The fragment component implements each fragment injector and the view-model factory entry point.
 */
public abstract class FragmentInjectionBase implements BatterySaverFragmentInjector,
    FragmentGeneratedInjector,
    PremiumFragmentInjector,
    HiltViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
