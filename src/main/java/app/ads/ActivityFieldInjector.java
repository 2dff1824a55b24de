/*
 * Static setters that write four collaborators (a share helper, a postback use case, a rating
 * manager and shared preferences) straight into a GeneralActivity's fields. The setters keep no
 * state of their own and do not check for null. Calling a setter again replaces the value it
 * stored before.
 */
package app.ads;

import com.galmeren.turbocleaner.general.base.GeneralActivity;

import app.bluetooth.model.RatingManager;
import app.bluetooth.model.ShareAppHelper;
import app.bluetooth.model.SharedPrefs;
import usecase.PostBackUseCase;

/**
 * Each setter assigns one field of GeneralActivity directly.
 */
public final class ActivityFieldInjector {
    public static void setShareAppHelper(GeneralActivity generalActivity, ShareAppHelper shareAppHelper) {
        generalActivity.shareAppHelper = shareAppHelper;
    }

    public static void setPostBackUseCase(GeneralActivity generalActivity, PostBackUseCase postBackUseCase) {
        generalActivity.postBackUseCase = postBackUseCase;
    }

    public static void setRatingManager(GeneralActivity generalActivity, RatingManager ratingManager) {
        generalActivity.ratingManager = ratingManager;
    }

    public static void setSharedPrefs(GeneralActivity generalActivity, SharedPrefs sharedPrefs) {
        generalActivity.sharedPrefs = sharedPrefs;
    }
}
