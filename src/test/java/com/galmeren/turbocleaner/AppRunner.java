/*
 * Prepares each sandbox before a test. It turns on content-provider installation, clears the
 * static singletons of WorkManager, androidx.startup and Firebase, and lets Robolectric start the
 * application. It then empties the app's preference stores and battery receiver instance.
 * Everything goes through reflection on the sandbox's class loader, whose copies of the classes
 * the test runs against.
 */
package com.galmeren.turbocleaner;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric, the app's host here, starting the app as a device does: a device installs the
 * manifest's content providers (FirebaseInitProvider, androidx.startup's InitializationProvider
 * with WorkManager) between Application.attach and onCreate; Robolectric does not (robolectric
 * issue 8461) unless its environment is told to. The process-wide WorkManager, androidx.startup
 * and FirebaseApp state that those providers leave is cleared first, since every test starts the
 * app anew in one class loader.
 */
public class AppRunner extends RobolectricTestRunner {
  public AppRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
      throws Throwable {
    Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
    // The flag must be set before super.beforeTest, where the application starts; the method is
    // called reflectively because the environment is only known as Object here.
    environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
    ClassLoader loader = sandbox.getRobolectricClassLoader();
    Class<?> workManager = loader.loadClass("androidx.work.impl.WorkManagerImpl");
    for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
      Field field = workManager.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, null);
    }
    // androidx.startup remembers which initializers it ran; cleared too, so it sets WorkManager up again.
    Field initializer = loader.loadClass("androidx.startup.AppInitializer").getDeclaredField("sInstance");
    initializer.setAccessible(true);
    initializer.set(null, null);
    // FirebaseApp's static test hook that drops every initialised app, so FirebaseInitProvider can
    // initialise it again.
    loader.loadClass("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null);
    // The preference fields below are read only after this, because reading one initialises its
    // object, and JunkStats' initialiser calls TurboApp.getInstance().
    super.beforeTest(sandbox, method, bootstrappedMethod);
    // The app's own singletons, which a new process would also start without: the Kotlin objects
    // keep the preferences of the app they first saw, the battery receiver its first level.
    Method edit = loader.loadClass("android.content.SharedPreferences").getMethod("edit");
    Class<?> editor = loader.loadClass("android.content.SharedPreferences$Editor");
    for (String store : new String[] {"app.power.PowerModeStore", "app.boost.BoostState", "stats.JunkStats"}) {
      Field preferences = loader.loadClass(store).getDeclaredField("preferences");
      preferences.setAccessible(true);
      // commit writes synchronously, so the stores are empty before the test body runs.
      Object cleared = editor.getMethod("clear").invoke(edit.invoke(preferences.get(null)));
      editor.getMethod("commit").invoke(cleared);
    }
    // The Object cast makes null the one argument rather than the whole argument array.
    loader.loadClass("app.receivers.BatteryLevelReceiver").getMethod("setInstance",
        loader.loadClass("app.receivers.BatteryLevelReceiver")).invoke(null, (Object) null);
  }
}
