package app.di;

import com.galmeren.turbocleaner.service.AppServiceInjector;

import app.util.GeneratedComponent;
import components.ServiceGeneratedInjector;

/**
 * The service component implements AppService's injector and the generic service injector.
 */
public abstract class ServiceInjectionBase implements AppServiceInjector, ServiceGeneratedInjector, GeneratedComponent {}
