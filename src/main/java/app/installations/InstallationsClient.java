package app.installations;

import com.google.firebase.installations.g_2;

import d5.i_2;

/**
 * Both methods return i_2 handles rather than plain values.
 */
public interface InstallationsClient {
    i_2<g_2> getToken(boolean refresh);

    i_2<String> getId();
}
