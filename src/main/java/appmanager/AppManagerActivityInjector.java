/*
 * A single entry point through which the component fills an AppManagerActivity's injected members
 * when the method is called.
 */
package appmanager;

import com.galmeren.turbocleaner.general.appmanager.AppManagerActivity;

/**
 * BaseAppManagerActivity casts its activity component to this interface before injecting.
 */
public interface AppManagerActivityInjector {
  void injectAppManagerActivity(AppManagerActivity appManagerActivity);
}
