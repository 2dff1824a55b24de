/*
 * Contract for the per-fragment component: injectors for BatterySaverFragment and PremiumFragment
 * plus the view-model factory entry point, implemented by
 * DaggerAppComponent.FragmentComponentImpl.
 */
package app.di;

import app.power.BatterySaverFragmentInjector;
import dagger.hilt.android.components.FragmentComponent;
import paywall.PremiumFragmentInjector;
import app.viewmodel.HiltViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentInjectionBase implements BatterySaverFragmentInjector,
    FragmentComponent,
    PremiumFragmentInjector,
    HiltViewModelFactories.FragmentEntryPoint, GeneratedComponent {}
