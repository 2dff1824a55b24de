/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig from
 * com.google.firebase:firebase-config, which is not served to this build. Only the members
 * RemoteConfigManager calls. Defaults are parsed from the app's defaults XML
 * (<entry><key/><value/></entry>). There is no backend here: fetchAndActivate reads the fetched
 * values from the properties file named by the system property turbocleaner.remoteconfig.file;
 * without the property nothing is fetched and the defaults stay, and an unreadable file fails the
 * fetch with FirebaseRemoteConfigClientException. Every fetch reads the file, so the minimum fetch
 * interval is kept but not applied.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    static final String FETCHED_VALUES_FILE_PROPERTY = "turbocleaner.remoteconfig.file";

    private static FirebaseRemoteConfig instance;

    // Fetches run off the caller's thread, as the real fetch does; a daemon thread does not keep
    // the process alive.
    private static final Executor FETCH_EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config-fetch");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;
    private volatile FirebaseRemoteConfigSettings configSettings;
    private volatile Map<String, String> defaultValues = Collections.emptyMap();
    private volatile Map<String, String> activatedValues = Collections.emptyMap();

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /**
     * The instance of the default FirebaseApp, as in the real library.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig(FirebaseApp.getInstance().getApplicationContext());
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.configSettings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Parses the defaults XML now; an entry without a key or a value is skipped.
     */
    public Task<Void> setDefaultsAsync(int resourceId) {
        // Unlike the library, which applies defaults in the background, parsing runs on the
        // caller's thread and the task returned is already complete. A parse error fails the task
        // and leaves the previous defaults in place, because defaultValues is only replaced after
        // a full parse.
        Map<String, String> parsed = new HashMap<>();
        XmlResourceParser parser = context.getResources().getXml(resourceId);
        try {
            String tag = null;
            String key = null;
            String value = null;
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (eventType == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            parsed.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (eventType == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            return Tasks.forException(e);
        } finally {
            parser.close();
        }
        defaultValues = parsed;
        return Tasks.forResult(null);
    }

    /**
     * Succeeds with true when the fetched values were activated and differ from the active ones.
     */
    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> source = new TaskCompletionSource<>();
        FETCH_EXECUTOR.execute(() -> {
            try {
                source.setResult(fetchAndActivateNow());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.getTask();
    }

    private boolean fetchAndActivateNow() throws FirebaseRemoteConfigClientException {
        String path = System.getProperty(FETCHED_VALUES_FILE_PROPERTY);
        Properties fetched = new Properties();
        // Without the property the fetched config is empty, so getString answers the defaults.
        if (path != null) {
            try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
                fetched.load(reader);
            } catch (IOException | IllegalArgumentException e) {
                // IllegalArgumentException: a malformed unicode escape in the file.
                throw new FirebaseRemoteConfigClientException("Fetch failed: " + e.getMessage(), e);
            }
        }
        Map<String, String> values = new HashMap<>();
        for (String key : fetched.stringPropertyNames()) {
            values.put(key, fetched.getProperty(key));
        }
        // Because the new map replaces the old one whole, a key dropped from the file falls back
        // to its default in getString. A second fetch of an unchanged file gives false.
        boolean changed = !values.equals(activatedValues);
        activatedValues = values;
        return changed;
    }

    /**
     * The active value, else the default, else DEFAULT_VALUE_FOR_STRING.
     */
    public String getString(String key) {
        String value = activatedValues.get(key);
        if (value == null) {
            value = defaultValues.get(key);
        }
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
