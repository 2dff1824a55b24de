package app.bluetooth.model;

import android.util.Log;

import app.battery.Result;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galmeren.turbocleaner.R;

import d5.Task;
import d5.Tasks;

import fa.Continuation;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import oa.Intrinsics;

import w7.FirebaseRemoteConfigSettings;
import w7.g_2;

/**
 * Wraps the FirebaseRemoteConfig singleton; settings and defaults are applied before the instance
 * is kept, so every fetch uses them.
 */
public final class RemoteConfigManager {
    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigManager() {
        Log.d("INSTANCE_TAG", "RemoteConfigManager: " + hashCode());
        Log.d("TAG_POSTBACK", "Getting FirebaseRemoteConfig instance...");

        FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance();
        Intrinsics.d(instance, "getInstance()");

        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().d(3600L).build();
        Intrinsics.d(settings, "Builder()\n              \u2026\n                .build()");
        instance.t(settings);
        instance.u(R.xml.remote_config_defaults);

        this.remoteConfig = instance;
        Log.d("TAG_POSTBACK", "Installed config instance.");
    }

    /**
     * Always returns a Result and never throws. Because it waits for the fetch, it must be called
     * off the main thread.
     */
    public Object fetchPostbackUrl(Continuation<? super Result<String>> continuation) {
        try {
            Task<Boolean> task = remoteConfig.fetchAndActivate();
            Intrinsics.d(task, "remoteConfig.fetchAndActivate()");

            // Blocks until the fetch finishes; a failure here is reported through the task below
            try {
                app.battery.Result.Companion r = app.battery.Result.Companion;
                app.battery.Result.a(Tasks.await(task));
            } catch (Throwable it) {
                app.battery.Result.Companion r2 = app.battery.Result.Companion;
                app.battery.Result.a(ca.ResultKt.createFailure(it));
            }

            if (task.p()) {
                String postbackUrl =
                        remoteConfig.getString(
                                "postback_url");
                Intrinsics.d(postbackUrl, "remoteConfig.getString(R\u2026_CONFIG_POSTBACK_URL_KEY)");
                return new Result.ResultSuccess<>(postbackUrl);
            } else {
                Exception e = task.getException();
                if (e == null) {
                    // Guarantees that an unsuccessful task always throws, so it reaches one of the
                    // catches below.
                    throw new Exception("Task is not successful. The reason is unknown.");
                } else {
                    throw e;
                }
            }
        } catch (SocketTimeoutException e) {
            // Timeouts and unreachable hosts are only logged, not reported to Crashlytics.
            Log.e("TAG_POSTBACK", String.valueOf(e.getMessage()));
            return new Result.ResultFailure(e);
        } catch (UnknownHostException e) {
            Log.e("TAG_POSTBACK", String.valueOf(e.getMessage()));
            return new Result.ResultFailure(e);
        } catch (g_2 e) {
            Log.e("TAG_POSTBACK", String.valueOf(e.getMessage()));
            return new Result.ResultFailure(e);
        } catch (Exception e) {
            // String.valueOf turns a null message into "null" for the log.
            Log.e("TAG_POSTBACK", String.valueOf(e.getMessage()));
            // Only the message is reported, so the original exception type and stack trace are not
            // recorded.
            FirebaseCrashlytics.getInstance().recordException(new Throwable(e.getMessage()));
            return new Result.ResultFailure(e);
        }
    }
}
