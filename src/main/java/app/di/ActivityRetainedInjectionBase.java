package app.di;

import components.ActivityRetainedGeneratedInjector;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import app.util.GeneratedComponent;

/**
 * The retained component provides the activity-component builder and the retained lifecycle to its
 * entry points.
 */
public abstract class ActivityRetainedInjectionBase implements ActivityRetainedGeneratedInjector,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
		ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint,
    GeneratedComponent {}
