/*
 * Binder stub that receives incoming transactions and decodes the parcel arguments of each known
 * code. Code 8 is the only one that reaches the overridable hook, onSignInResponse. Codes 3, 4, 6,
 * 7 and 9 read their arguments and drop them. Every recognized code writes a no-exception reply
 * and returns true.
 */
package app.signin;

import android.os.Parcel;

import binder.BinderStubBase;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public abstract class SignInCallbackStub extends BinderStubBase implements SignInCallbacks {

    public SignInCallbackStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    protected final boolean onTransactInternal(int code, Parcel data, Parcel reply, int flags) {
        // Arguments are read from data in order, so each case must read the same types in the same
        // sequence the sender wrote them.
        switch (code) {
            case 3: {
                //noinspection unused
                ConnectionResult connectionResult = (ConnectionResult) zac.zaa(data, ConnectionResult.CREATOR);
                //noinspection unused
                zaa signInResponse = (zaa) zac.zaa(data, zaa.CREATOR);
                break;
            }
            case 4:
            case 6: {
                //noinspection unused
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                break;
            }
            case 7: {
                //noinspection unused
                Status status = (Status) zac.zaa(data, Status.CREATOR);
                //noinspection unused
                GoogleSignInAccount accountResponse = (GoogleSignInAccount) zac.zaa(data, GoogleSignInAccount.CREATOR);
                break;
            }
            case 8:
                onSignInResponse((zak) zac.zaa(data, zak.CREATOR));
                break;
            case 9: {
                //noinspection unused
                zag recordConsentResponse = (zag) zac.zaa(data, zag.CREATOR);
                break;
            }
            default:
                // Unknown codes return false without writing a reply.
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
