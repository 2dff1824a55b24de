/*
 * Rebuilds a zag from a Parcel written in the SafeParcelable layout. It reads a string list from
 * field 1 and a string from field 2 and skips any other field id. Afterwards it checks that
 * reading stopped exactly at the object's end.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

public final class AuthResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> messages = null;
        String token = null;
        // Fields may arrive in any order or be absent; a missing field is passed to the
        // constructor as null.
        while (parcel.dataPosition() < end)  {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    messages = SafeParcelReader.createStringList(parcel,header);
                    break;
                case 2:
                    token = SafeParcelReader.createString(parcel,header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel,header);
                    break;

            }
        }
        SafeParcelReader.ensureAtEnd(parcel,end);
        return new zag(messages,token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zag[size];
    }
}
