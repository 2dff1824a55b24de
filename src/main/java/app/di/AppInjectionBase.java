/*
 * Contract of the root component: it injects the application and the three broadcast receivers and
 * hands out builders for activity-retained and service components.
 * DaggerAppComponent.Builder.build() returns it, backed by AppComponentImpl.
 */
package app.di;

import app.receivers.AddRemoveReceiverInjector;
import app.receivers.BatteryReceiverInjector;
import app.receivers.ScreenReceiverInjector;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class AppInjectionBase implements ApplicationInjector,
    AddRemoveReceiverInjector,
    BatteryReceiverInjector,
    ScreenReceiverInjector,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
		GeneratedComponent {}
