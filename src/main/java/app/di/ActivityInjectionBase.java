/*
 * Declares everything the per-activity component must supply: injectors for the individual
 * activity types, Hilt's activity component marker, a view-model factory entry point and a
 * fragment component builder entry point. DaggerAppComponent.ActivityComponentImpl implements all
 * of them, so each activity's injector calls and each fragment's builder lookup go through that
 * one class.
 */
package app.di;

import com.galmeren.turbocleaner.general.analyze.AnalyzeActivityInjector;
import com.galmeren.turbocleaner.general.analyze.AnalyzeInfoActivityInjector;

import app.ads.ActivityInjector;
import app.viewmodel.HiltViewModelFactories;
import appmanager.AppManagerActivityInjector;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import launch.RocketLaunchActivityInjector;
import loading.LoadActivityInjector;
import optimization.OptimizationActivityInjector;

public abstract class ActivityInjectionBase implements
    RocketLaunchActivityInjector,
    LoadActivityInjector,
    OptimizationActivityInjector,
    AnalyzeActivityInjector,
    AnalyzeInfoActivityInjector,
    AppManagerActivityInjector,
    ActivityInjector,
		ActivityComponent,
    HiltViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
		GeneratedComponent {}
