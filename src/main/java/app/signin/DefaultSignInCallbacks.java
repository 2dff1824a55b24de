/*
 * Concrete callbacks whose sign-in response handler ignores the response.
 */
package app.signin;

import com.google.android.gms.signin.internal.zak;

public class DefaultSignInCallbacks extends SignInCallbackStub {

    @Override
    public void onSignInResponse(zak response) {
    }
}
