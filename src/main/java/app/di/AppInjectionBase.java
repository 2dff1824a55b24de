package app.di;

import app.receivers.AddRemoveReceiverInjector;
import app.receivers.BatteryReceiverInjector;
import app.receivers.ScreenReceiverInjector;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import app.util.GeneratedComponent;

/**
 * The app component implements the application and receiver injectors, plus the entry points used
 * to build retained-activity and service child components.
 */
public abstract class AppInjectionBase implements ApplicationInjector,
    AddRemoveReceiverInjector,
    BatteryReceiverInjector,
    ScreenReceiverInjector,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
		GeneratedComponent {}
