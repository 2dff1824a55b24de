/*
 * Collects R.id values from the app's layouts in one class. Each constant copies the id of the
 * same name, so screens can refer to them through ViewIds. The class has no state and cannot be
 * instantiated. A constant compiles only while some layout or id resource still declares that id,
 * so renaming an id in XML means renaming it here too.
 */
package app.di;

import com.galmeren.turbocleaner.R;

/**
 * View ids that the screens look up, each the R.id of the same name.
 */
public final class ViewIds {
    /**
     * These upper-case names are separate resource ids from the camel-case waveView, waveOutline
     * and waveBackground below; each refers only to the view declared with exactly that spelling.
     */
    public static final int BOOST_BUTTON = R.id.BOOST_BUTTON;
    public static final int MEMORY_TEXT = R.id.MEMORY_TEXT;
    public static final int PERCENT_TEXT = R.id.PERCENT_TEXT;
    public static final int ROOT_LAYOUT = R.id.ROOT_LAYOUT;
    public static final int WAVE_OUTLINE = R.id.WAVE_OUTLINE;
    public static final int WAVE_VIEW = R.id.WAVE_VIEW;
    public static final int WAVE_VIEW_BG = R.id.WAVE_VIEW_BG;
    /**
     * Names follow the XML ids exactly, mixing camel case and underscores, because an R.id field
     * keeps the id's name unchanged.
     */
    public static final int actionButton = R.id.actionButton;
    public static final int animationView = R.id.animationView;
    public static final int appIcon = R.id.appIcon;
    public static final int appText = R.id.appText;
    public static final int appsList = R.id.appsList;
    public static final int appsRecyclerView = R.id.appsRecyclerView;
    public static final int backButton = R.id.backButton;
    public static final int btnOptimize = R.id.btnOptimize;
    public static final int ciBoost = R.id.ciBoost;
    public static final int clTop = R.id.clTop;
    public static final int closeButton = R.id.closeButton;
    public static final int drawerLayout = R.id.drawerLayout;
    public static final int drawerNavigation = R.id.drawerNavigation;
    public static final int hintButton = R.id.hintButton;
    public static final int image_next = R.id.image_next;
    public static final int layout_root = R.id.layout_root;
    public static final int lottieAnimation = R.id.lottieAnimation;
    /**
     * The lottie_ ids are independent of lottieAnimation and animationView; sharing a prefix
     * creates no link between them.
     */
    public static final int lottie_fade_in = R.id.lottie_fade_in;
    public static final int lottie_fade_out = R.id.lottie_fade_out;
    public static final int lottie_first = R.id.lottie_first;
    public static final int lottie_second = R.id.lottie_second;
    public static final int lottie_third = R.id.lottie_third;
    public static final int messageText = R.id.messageText;
    /**
     * The month and year constants form matching triples: plan layout, price text and trial text.
     */
    public static final int monthPlanLayout = R.id.monthPlanLayout;
    public static final int monthPriceText = R.id.monthPriceText;
    public static final int monthTrialText = R.id.monthTrialText;
    public static final int privacyPolicyText = R.id.privacyPolicyText;
    public static final int progressBar = R.id.progressBar;
    public static final int progress_free_space = R.id.progress_free_space;
    public static final int progress_used_space = R.id.progress_used_space;
    public static final int purchaseButton = R.id.purchaseButton;
    public static final int recurringBillingText = R.id.recurringBillingText;
    public static final int recyclerView = R.id.recyclerView;
    /**
     * rootLayout, rootView, ROOT_LAYOUT and layout_root are four separate ids, so a lookup finds a
     * view only under the exact spelling its layout uses.
     */
    public static final int rootLayout = R.id.rootLayout;
    public static final int rootView = R.id.rootView;
    public static final int rvBatteryModes = R.id.rvBatteryModes;
    public static final int statusCaption = R.id.statusCaption;
    public static final int statusHeader = R.id.statusHeader;
    public static final int statusLabel = R.id.statusLabel;
    public static final int statusNote = R.id.statusNote;
    public static final int statusText = R.id.statusText;
    public static final int statusTitle = R.id.statusTitle;
    public static final int tabLayout = R.id.tabLayout;
    public static final int temperatureText = R.id.temperatureText;
    public static final int text_marquee_first = R.id.text_marquee_first;
    public static final int text_marquee_second = R.id.text_marquee_second;
    public static final int text_total_space = R.id.text_total_space;
    public static final int text_used_space = R.id.text_used_space;
    public static final int titleText = R.id.titleText;
    public static final int toolbar = R.id.toolbar;
    public static final int toolbarTitle = R.id.toolbarTitle;
    public static final int trashSizeText = R.id.trashSizeText;
    public static final int tvBatteryMode = R.id.tvBatteryMode;
    public static final int tvBoostScoreValue = R.id.tvBoostScoreValue;
    public static final int tvItems = R.id.tvItems;
    public static final int tvProgress = R.id.tvProgress;
    public static final int viewPager = R.id.viewPager;
    public static final int waveBackground = R.id.waveBackground;
    public static final int waveOutline = R.id.waveOutline;
    public static final int waveView = R.id.waveView;
    public static final int yearPlanLayout = R.id.yearPlanLayout;
    public static final int yearPriceText = R.id.yearPriceText;
    public static final int yearTrialText = R.id.yearTrialText;

    /**
     * The private constructor leaves only the static constants usable.
     */
    private ViewIds() {
    }
}
