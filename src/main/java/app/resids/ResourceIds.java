/*
 * Copies four view ids from the R class into static final fields when the class is initialised, so
 * other code reads them through these names.
 */
package app.resids;

import com.galmeren.turbocleaner.R;

public final class ResourceIds {
    public static final int itvEnterCodeId;
    public static final int btConnectId;
    public static final int personAvatarId;
    public static final int textView8Id;

    static {
        itvEnterCodeId = R.id.itv_enter_code;
        btConnectId = R.id.bt_connect;
        personAvatarId = R.id.personAvatar;
        textView8Id = R.id.textView8;
    }
}
