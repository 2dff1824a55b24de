package app.installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

/**
 * Both methods return Task handles rather than plain values.
 */
public interface InstallationsClient {
    Task<InstallationTokenResult> getToken(boolean refresh);

    Task<String> getId();
}
