/*
 * Checks the postback of the install referrer that starts at launch. Each test saves or serves a
 * referrer, then writes the properties file whose path the app reads from the
 * turbocleaner.remoteconfig.file system property. That file's postback_url points at a loopback
 * HttpServer that records every query it receives. A run starts either by building
 * RocketLaunchActivity or by calling initPostBack on its view model, and the test waits for it
 * while idling the main looper. Results are judged by the referrer flags in SharedPrefs and the
 * recorded queries, so the server and property must be in place before a run begins.
 */
package com.galmeren.turbocleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.Looper;
import app.bluetooth.model.SharedPrefs;
import com.galmeren.turbocleaner.general.launch.LaunchViewModel;
import com.galmeren.turbocleaner.general.launch.RocketLaunchActivity;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.Job;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 12: the install-referrer postback started at launch. */
@RunWith(AppRunner.class)
public class PostBackTest {
  /**
   * Carries cnv_id; the invalid-referrer test serves the same text without it.
   */
  private static final String REFERRER = "utm_source=google&cnv_id=42&srv_id=7";
  @Rule public final TemporaryFolder folder = new TemporaryFolder();
  private final Application app = RuntimeEnvironment.getApplication();
  private final SharedPrefs prefs = new SharedPrefs(app);
  /**
   * The server's handler thread adds to this list while the test thread reads it, hence a
   * concurrent list.
   */
  private final List<String> requests = new CopyOnWriteArrayList<>();
  private HttpServer server;

  @After
  public void stopServer() {
    // Cleared so a later test never reads this test's properties file.
    System.clearProperty("turbocleaner.remoteconfig.file");
    if (server != null) {
      // Stops with no delay; only the most recently started server is held here.
      server.stop(0);
    }
  }

  @Test
  public void launchSendsTheSavedReferrerToTheRemoteConfigUrl() throws Exception {
    prefs.saveReferrer(REFERRER);
    pointRemoteConfigAt(startServer(200));

    // setup() creates, starts and resumes the activity, which starts the postback run by itself.
    Robolectric.buildActivity(RocketLaunchActivity.class).setup();
    await(prefs::isReferrerSent);
    // Exactly one request, whose decoded query is the referrer parameter followed by the saved
    // text.
    assertEquals(Collections.singletonList("referrer=" + REFERRER), requests);
  }

  @Test
  public void networkFailuresKeepTheReferrerForTheNextRun() throws Exception {
    prefs.saveReferrer(REFERRER);
    // Remote Config cannot fetch (its transient failure).
    pointRemoteConfigAt(null);
    // The properties path names a file that was never written. launch() already starts one run
    // with these settings, and runPostBack below starts another and waits for it.
    LaunchViewModel launch = launch();
    runPostBack(launch);
    assertFalse(prefs.isReferrerSent());
    // The postback server cannot be reached.
    String unreachable = startServer(200);
    // Stopped right after binding, so the URL names a port that no longer accepts connections.
    server.stop(0);
    pointRemoteConfigAt(unreachable);
    runPostBack(launch);
    assertFalse(prefs.isReferrerSent());

    // Only this run reaches a live server, and the flag turns true only now, so both failed runs
    // left the saved referrer in place for it.
    pointRemoteConfigAt(startServer(200));
    runPostBack(launch);
    assertTrue(prefs.isReferrerSent());
    assertTrue(requests.contains("referrer=" + REFERRER));
  }

  @Test
  public void aRefusedPostbackIsNotRetried() throws Exception {
    prefs.saveReferrer(REFERRER);
    pointRemoteConfigAt(startServer(404));
    runPostBack(launch());
    // A 404 answer still counts as delivered, so the referrer is not posted again.
    assertTrue(prefs.isReferrerSent());
    // The request was really made, so the flag follows the server's answer rather than a skipped
    // send.
    assertFalse(requests.isEmpty());
  }

  @Test
  public void nothingIsSentWithoutAnInstallReferrerOrOnceSent() throws Exception {
    pointRemoteConfigAt(startServer(200));
    // The real InstallReferrerClient answers "not supported" here: the run ends, to retry later.
    LaunchViewModel launch = launch();
    // No Play Store package is registered in this test, so the client finds no referrer service.
    runPostBack(launch);
    assertFalse(prefs.isReferrerSent());
    assertNull(prefs.getSavedReferrer());

    prefs.setReferrerSent(true);
    prefs.saveReferrer(REFERRER);
    // With the sent flag already true, a saved referrer is not posted again.
    runPostBack(launch);
    // Covers both runs: neither one posted anything.
    assertTrue(requests.isEmpty());
  }

  @Test
  public void anInvalidInstallReferrerIsGivenUp() throws Exception {
    // The served referrer lacks cnv_id.
    installPlayStoreAnswering("utm_source=google&srv_id=7");
    pointRemoteConfigAt(startServer(200));
    runPostBack(launch());
    // The run marks it as sent, saves nothing and posts nothing, so it is never retried.
    assertTrue(prefs.isReferrerSent());
    assertNull(prefs.getSavedReferrer());
    assertTrue(requests.isEmpty());
  }

  /** A loopback server answering every request with the given status; returns its URL. */
  private String startServer(int status) throws IOException {
    // Port 0 lets the system pick a free port; backlog 0 leaves the queue length to the system
    // default.
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/postback", exchange -> {
      // getQuery gives the query in decoded form, which the assertions compare against the raw
      // referrer text.
      requests.add(exchange.getRequestURI().getQuery());
      // A length of -1 means no response body; only the status reaches the app.
      exchange.sendResponseHeaders(status, -1);
      exchange.close();
    });
    server.start();
    // Built from the port actually bound, on the same loopback address.
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/postback";
  }

  /** The Remote Config stand-in's fetched values; null: a file that cannot be read. */
  private void pointRemoteConfigAt(String postbackUrl) throws IOException {
    // requests.size() and System.nanoTime() give each call a new name, so a later call never finds
    // an earlier file.
    File values = new File(folder.getRoot(), "remote-config-" + requests.size() + System.nanoTime() + ".properties");
    if (postbackUrl != null) {
      try (Writer out = new FileWriter(values)) {
        out.write("postback_url=" + postbackUrl + "\n");
      }
    }
    // Set even when nothing was written, so a null URL leaves the app a path it cannot read.
    System.setProperty("turbocleaner.remoteconfig.file", values.getPath());
  }

  /** The Play Store's install-referrer service, as InstallReferrerClient finds and binds it. */
  private void installPlayStoreAnswering(String referrer) {
    // The package and service class names the client looks up.
    ComponentName referrerService = new ComponentName("com.android.vending",
        "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
    PackageInfo store = new PackageInfo();
    store.packageName = referrerService.getPackageName();
    store.setLongVersionCode(80837300);
    store.applicationInfo = new ApplicationInfo();
    store.applicationInfo.packageName = store.packageName;
    ServiceInfo service = new ServiceInfo();
    service.packageName = store.packageName;
    service.name = referrerService.getClassName();
    service.applicationInfo = store.applicationInfo;
    // The package, its service and the bind-action filter are registered so the client can resolve
    // the service; bindService is then answered with the in-process Stub below.
    shadowOf(app.getPackageManager()).installPackage(store);
    shadowOf(app.getPackageManager()).addOrUpdateService(service);
    shadowOf(app.getPackageManager()).addIntentFilterForService(referrerService,
        new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
    shadowOf(app).setComponentNameAndServiceForBindService(referrerService,
        new IGetInstallReferrerService.Stub() {
          @Override
          public Bundle c(Bundle request) {
            // Every call, whatever the request, answers with the given referrer under
            // install_referrer.
            Bundle details = new Bundle();
            details.putString("install_referrer", referrer);
            return details;
          }
        });
  }

  /** The launch screen's view model, which starts a postback run as it is made. */
  private static LaunchViewModel launch() {
    // Each call builds a new activity, so each gets its own view model and its own first run.
    return Robolectric.buildActivity(RocketLaunchActivity.class).setup().get().getViewModel();
  }

  /** One more run, started as the launch screen starts it, to its end. */
  private static void runPostBack(LaunchViewModel launch) throws InterruptedException {
    // The returned Job lets the caller wait for this run alone.
    Job run = launch.initPostBack();
    await(run::isCompleted);
  }

  private static void await(BooleanSupplier condition) throws InterruptedException {
    // Polls every 20 ms for up to 15 000 ms, so at most 750 rounds. Each round idles the main
    // looper so that work posted there can run.
    for (int waited = 0; waited < 15_000 && !condition.getAsBoolean(); waited += 20) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    // Checked once more after the loop, so a condition met during the last sleep still passes.
    assertTrue("condition not met in 15 s", condition.getAsBoolean());
  }
}
