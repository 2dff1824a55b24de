package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.signin.internal.zag;

import java.util.ArrayList;

import parcel.ParcelReader;

/**
 * Rebuilds a zag from a parcel of tagged fields.
 */
public final class AuthResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position is the bound for the field loop below.
        int start = ParcelReader.beginHeader(parcel);
        ArrayList<String> messages = null;
        String token = null;
        while (parcel.dataPosition() < start)  {
            int current = ParcelReader.readFieldHeader(parcel);
            switch (ParcelReader.getFieldId(current)) {
                case 1:
                    messages = ParcelReader.createStringList(parcel,current);
                    break;
                case 2:
                    token = ParcelReader.readString(parcel,current);
                    break;
                default:
                    // Unknown field ids are skipped, so a parcel with extra fields still parses.
                    ParcelReader.skipField(parcel,current);
                    break;

            }
        }
        ParcelReader.finishHeader(parcel,start);
        // A field that was absent stays null.
        return new zag(messages,token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zag[size];
    }
}
