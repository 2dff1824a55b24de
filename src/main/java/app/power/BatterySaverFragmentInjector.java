/*
 * This is the injection entry point. HiltInjectableFragment.inject casts the generated component
 * to this type and calls inject the first time the fragment attaches.
 */
package app.power;

public interface BatterySaverFragmentInjector {
  void inject(BatterySaverFragment batterySaverFragment);
}
