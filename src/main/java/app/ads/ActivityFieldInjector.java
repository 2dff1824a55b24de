package app.ads;

import com.galmeren.turbocleaner.general.base.GeneralActivity;

import app.bluetooth.model.RatingManager;
import app.bluetooth.model.ShareAppHelper;
import app.bluetooth.model.SharedPrefs;
import usecase.PostBackUseCase;

/**
 * Each setter assigns one field directly, and the field name differs from the setter's. For
 * example, setRouter writes drawerManager and setAppConfig writes ratingManager.
 */
public final class ActivityFieldInjector {
    public static void setRouter(GeneralActivity generalActivity, ShareAppHelper appRouter) {
        generalActivity.drawerManager = appRouter;
    }

    public static void setAnalytics(GeneralActivity generalActivity, PostBackUseCase analytics) {
        generalActivity.postBackUseCase = analytics;
    }

    public static void setAppConfig(GeneralActivity generalActivity, RatingManager remoteConfig) {
        generalActivity.ratingManager = remoteConfig;
    }

    public static void setSharedPreferences(GeneralActivity generalActivity, SharedPrefs sharedPreferences) {
        generalActivity.sharPref = sharedPreferences;
    }
}
