/*
 * Component contract that InjectedAppService casts to when injecting an AppService.
 */
package com.galmeren.turbocleaner.service;

public interface AppServiceInjector
{
void injectAppService(AppService appService);

}
