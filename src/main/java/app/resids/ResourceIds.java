package app.resids;

import com.galmeren.turbocleaner.R;

/**
 * Holds the R.id values in constants, assigned once when the class loads.
 */
public final class ResourceIds {
    public static final int resourceIdOne;
    public static final int resourceIdTwo;
    public static final int resourceIdThree;
    public static final int resourceIdFour;

    static {
        resourceIdOne = R.id.itv_enter_code;
        resourceIdTwo = R.id.bt_connect;
        resourceIdThree = R.id.personAvatar;
        resourceIdFour = R.id.textView8;
    }
}
