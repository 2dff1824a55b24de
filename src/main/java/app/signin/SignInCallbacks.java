/*
 * Binder interface declaring the single callback for a sign-in response.
 */
package app.signin;

import android.os.IInterface;

import com.google.android.gms.signin.internal.zak;

public interface SignInCallbacks extends IInterface {
    void onSignInResponse(zak response);
}
