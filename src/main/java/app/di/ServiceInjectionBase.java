package app.di;

import com.galmeren.turbocleaner.service.AppServiceInjector;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The service component implements AppService's injector and Hilt's ServiceComponent marker.
 */
public abstract class ServiceInjectionBase implements AppServiceInjector, ServiceComponent, GeneratedComponent {}
