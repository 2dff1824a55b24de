/*
 * Runs the main screen: a ViewPager of optimizer pages with matching tabs, a toolbar title, a
 * navigation drawer and a hint balloon. onCreate sets things up in a fixed order: analytics,
 * post-back work, rating start, tab observers, the pager, the launch intent, the update manager,
 * the drawer and the hint. The drawer items and notification intents both end in
 * setFragmentAndStartOptimize, which switches the page and starts that page's optimize. LiveData
 * streams in the companion object drive tab visibility and page selection. optimizationPending
 * carries an optimization report from onDataReceived to the next onResume, where it may trigger a
 * rating prompt.
 */
package com.galmeren.turbocleaner.general.base

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.internal.NavigationMenuItemView
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.galmeren.turbocleaner.R
import com.galmeren.turbocleaner.general.appmanager.AppManagerActivity
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

import app.ads.BaseFragment
import app.ads.MainPagerAdapter
import app.ads.TabItem

import app.bluetooth.model.RatingManager
import app.bluetooth.model.ShareAppHelper
import app.bluetooth.model.SharedPrefs
import app.battery.ScanCategory
import app.di.ViewIds
import usecase.PostBackUseCase

import listener.DataListener

import update.UpdateManager

import app.boost.BoostState

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Deprecated platform calls used below, such as getSerializableExtra(String) and onActivityResult,
 * would otherwise raise warnings.
 */
@Suppress("DEPRECATION")
class GeneralActivity:
    InjectedGeneralActivity(R.layout.main_activity),
    DataListener
{
    // Passed to MainPagerAdapter in setupViewPager.
    @Inject
    lateinit var sharedPrefs: SharedPrefs

    // Run once per onCreate on the IO dispatcher by initPostBack.
    @Inject
    lateinit var postBackUseCase: PostBackUseCase

    // Gets onAppStarted in onCreate and onOptimizationDone in onResume when an optimization was
    // reported.
    @Inject
    lateinit var ratingManager: RatingManager

    // Backs the share, feedback and privacy drawer items, whose Boolean result becomes the menu
    // click's consumed flag.
    @Inject
    lateinit var shareAppHelper: ShareAppHelper

    // Set by onDataReceived and cleared in onResume right before ratingManager.onOptimizationDone,
    // so each report causes at most one call.
    private var optimizationPending = false

    // Created in setupDrawer and registered as a drawer listener, so the toolbar icon follows the
    // drawer's open state.
    lateinit var drawerToggle: ActionBarDrawerToggle

    // Assigned by setupNavigationView; the drawer open and close listeners read it to toggle the
    // menu marquee.
    lateinit var mMenuRecyclerView: NavigationMenuView

    // Assigned in setupViewPager; processIntent, the page listener and selectPageByClass all read
    // it, so setupViewPager must run before them.
    lateinit var adapter: MainPagerAdapter

    lateinit var firebaseAnalytics: FirebaseAnalytics

    // Built in onCreate; onResume and onActivityResult forward to it.
    lateinit var updateManager: UpdateManager

    // The launch is tied to lifecycleScope, so the work is cancelled if the activity is destroyed;
    // the coroutine's own scope is what invoke receives.
    private fun initPostBack() {
        lifecycleScope.launch(Dispatchers.IO) {
            postBackUseCase.invoke(this)
        }
    }

    // Does nothing when the extra is absent. When present, it must be a ScanCategory or the cast
    // throws.
    private fun processIntent(intent: Intent) {
        val value = intent.getSerializableExtra(
            "ACTION_NOTIFICATION_KEY")

        Log.d(
            "DEV_TAG",
            "Called processingIntent")

        value?.let {
            val category = it as ScanCategory
            Log.d("DEV_TAG", "Action value: $category")
            when(category) {
                // Page indices must match the adapter's page order and the drawer handlers: RAM 0,
                // JUNK 1, CPU 2, BATTERY 3.
                ScanCategory.CPU -> setFragmentAndStartOptimize(2)
                ScanCategory.JUNK -> setFragmentAndStartOptimize(1)
                ScanCategory.RAM -> setFragmentAndStartOptimize(0)
                ScanCategory.BATTERY -> setFragmentAndStartOptimize (3)
            }
        }
    }

    // Switches the visible page first and then finds that page's fragment in the adapter. A
    // fragment that is not a BaseFragment only gets the page switch, with no optimize call.
    private fun setFragmentAndStartOptimize(position: Int) {
        findViewById<ViewPager>(ViewIds.viewPager)
            .currentItem = position
        val fragment = adapter.getItem(
            position)
        Log.d(
            "DEV_TAG",
            "Called setFragmentAndStartOptimize")

        if (fragment is BaseFragment) {
            lifecycleScope.launch {
                var started = false
                // Polls every 200 ms until the fragment is attached, then calls optimize
                // once. The coroutine runs in lifecycleScope, so it is cancelled when the activity
                // is destroyed even if the fragment never attaches.
                while (!started) {
                    if (fragment.isAdded) {
                        fragment.optimize()
                        started = true
                    }
                    else Log.d("DEV_TAG", "Fragment is not added")
                    delay(200)
                }
            }
        }
    }

    // Only child views currently laid out in the RecyclerView are visited, so items scrolled out
    // of the drawer keep their old marquee state until this runs again.
    private fun updateMenuItemText(
        navMenuView: NavigationMenuView?,
        isMarqueeEnabled: Boolean) {

        if (navMenuView == null) return

        for (i in 0 until navMenuView.childCount) {
            val childView: View = navMenuView.getChildAt(i)
            val viewHolder: RecyclerView.ViewHolder = navMenuView.getChildViewHolder(childView)

            // Ensure this is a menu item
            if (viewHolder.itemView is NavigationMenuItemView) {
                val menuItemView = viewHolder.itemView as NavigationMenuItemView

                // Get the item's text view
                val designMenuItemTextId = resources.getIdentifier("design_menu_item_text", "id",
                    packageName)

                if (designMenuItemTextId != 0) {
                    val textView: CheckedTextView = menuItemView.findViewById(designMenuItemTextId)
                    textView.isSingleLine = true
                    textView.ellipsize = TextUtils.TruncateAt.MARQUEE
                    textView.isHorizontalFadingEdgeEnabled = true
                    textView.marqueeRepeatLimit = if (isMarqueeEnabled) -1 else 0 // SCROLL forever when marquee is enabled
                    // A marquee-ellipsized TextView only scrolls while selected, so selection is
                    // the switch that starts and stops the scroll.
                    textView.isSelected = isMarqueeEnabled
                }
            }
        }
    }

    // Finds the NavigationView's internal menu RecyclerView by resource name and returns early
    // when the name does not resolve.
    private fun setupNavigationView(
        navigationView: NavigationView) {

        val designNavigationViewId = resources.getIdentifier("design_navigation_view", "id",
            packageName)
        if (designNavigationViewId == 0) return

        val navMenuView: NavigationMenuView = navigationView.findViewById(designNavigationViewId)
        // The menu items exist as child views only after the first layout. The listener therefore
        // waits for that layout, removes itself so it runs once, and then applies the initial
        // marquee state.
        navMenuView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {

                    navMenuView.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)

                    // Marquee starts disabled
                    setMenuMarquee(
                        this@GeneralActivity,
                        navMenuView,
                        isMarqueeEnabled = false)
                }
            })

        this.mMenuRecyclerView = navMenuView
    }

    // The balloon is built once and reused for every click. Its lifecycle owner is this activity,
    // so it goes away with the activity.
    private fun setupHintBalloon() {
        val hint = Balloon.Builder(this)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setLayout(R.layout.battery_hint_layout)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setPadding(resources.getDimension(R.dimen._5sdp).toInt())
            .setCornerRadius(10f)
            .setBackgroundColor(ContextCompat.getColor(this, R.color.colorBlue))
            .setBalloonAnimation(BalloonAnimation.FADE)
            .setLifecycleOwner(this)
            .build()

        findViewById<ImageView>(ViewIds.hintButton)
            .setOnClickListener {

                v -> showHintBalloon(
                    hint,
                    v)
            }
    }

    // Must run after setupViewPager, because the menu handlers reach setFragmentAndStartOptimize,
    // which reads the adapter.
    private fun setupDrawer() {

        val navigationView: NavigationView = findViewById<NavigationView>(ViewIds.drawerNavigation)

        setupNavigationView(navigationView)

        // Inside the anonymous listener objects below, this would mean the listener, so the
        // activity is captured here.
        val activity = this
        findViewById<DrawerLayout>(ViewIds.drawerLayout)
            .addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, drawerOffset: Float) {

                }

                override fun onDrawerStateChanged(newState: Int) {

                }

                // Menu text scrolls only while the drawer is open, and onDrawerClosed stops it
                // again.
                override fun onDrawerOpened(view: View) {

                    setMenuMarquee(
                        activity,
                        mMenuRecyclerView,
                        isMarqueeEnabled = true)
                }

                override fun onDrawerClosed(view: View) {

                    setMenuMarquee(
                        activity,
                        mMenuRecyclerView,
                        isMarqueeEnabled = false)
                }
            })

        // Index 0 is the first header attached to the NavigationView, which must contain a view
        // with id close.
        val headerView: View = findViewById<NavigationView>(ViewIds.drawerNavigation).getHeaderView(0)

        headerView.findViewById<ImageView>(R.id.close).setOnClickListener {
            v -> closeDrawer(activity, v)
        }

        // Every handler below returns true (or the helper's result) to mark the click as consumed.
        findViewById<NavigationView>(ViewIds.drawerNavigation).menu.let { menu ->
            menu.findItem(R.id.item_ram_optimizer)
                .setOnMenuItemClickListener {
                    onRamClick(activity, it)
                }
            menu.findItem(R.id.item_battery_load_index)
                .setOnMenuItemClickListener {
                    onBatteryClick(activity, it)
                }
            menu.findItem(R.id.item_junk_cleaner)
                .setOnMenuItemClickListener {
                    onJunkClick(activity, it)
                }
            menu.findItem(R.id.item_cpu_cooler)
                .setOnMenuItemClickListener {
                    onCpuClick(activity, it)
                }
            menu.findItem(R.id.item_app_manager)
                .setOnMenuItemClickListener {
                    onAppManagerClick(activity, it)
                }
            menu.findItem(R.id.item_share)
                .setOnMenuItemClickListener {
                    onShareClick(activity, it)
                }
            menu.findItem(R.id.item_feedback)
                .setOnMenuItemClickListener {
                    onFeedbackClick(activity, it)
                }
            menu.findItem(R.id.item_privacy_policy)
                .setOnMenuItemClickListener {
                    onPrivacyClick(activity, it)
                }
        }

        // The two zeros stand in place of the open and close description string resources for
        // accessibility.
        drawerToggle = ActionBarDrawerToggle(
            this,
            findViewById(ViewIds.drawerLayout),
            findViewById<MaterialToolbar>(
                ViewIds.toolbar
            ), 0, 0
        )

        findViewById<DrawerLayout>(ViewIds.drawerLayout)
            .addDrawerListener(drawerToggle)

        // Draws the toolbar icon to match the drawer's current state, which the listener alone
        // would not update until the drawer moves.
        drawerToggle.syncState()
    }

    // Selecting the title TextView is what lets marquee ellipsizing scroll long titles.
    private fun startTitleMarquee() {
        findViewById<TextView>(
            ViewIds.toolbarTitle,
        ).apply {
            this.isSelected = true
        }
    }

    // Builds the adapter, attaches it to the pager with tabs, and sets the first title. It also
    // subscribes to page-selection requests.
    private fun setupViewPager() {
        adapter = MainPagerAdapter(
            supportFragmentManager,
            sharedPrefs
        )

        findViewById<ViewPager>(
            ViewIds.viewPager,
        ).apply {
            this.adapter = this@GeneralActivity.adapter
            // Keeps pages up to five positions away alive, so swiping does not destroy page
            // fragments and lose their state.
            offscreenPageLimit = 5
            addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageScrollStateChanged(state: Int) {}
                // Every adapter item must implement TabItem, or these casts throw. Page 3 is the
                // battery page (see processIntent), the only one that shows the hint button.
                override fun onPageSelected(position: Int) {
                    this@GeneralActivity.findViewById<TextView>(ViewIds.toolbarTitle).text = getString(
                        (this@GeneralActivity.adapter.getItem(position) as TabItem)
                            .title)
                    this@GeneralActivity.findViewById<DrawerLayout>(ViewIds.drawerLayout).closeDrawers()
                    this@GeneralActivity.findViewById<ImageView>(ViewIds.hintButton).visibility =
                        if (position == 3) View.VISIBLE else View.INVISIBLE
                }
            })
        }

        findViewById<TabLayout>(ViewIds.tabLayout).let { tabLayout ->
            tabLayout.setupWithViewPager(
                findViewById<ViewPager>(
                    ViewIds.viewPager))
            // setupWithViewPager creates the tabs from the adapter. The bound check keeps getItem
            // inside the adapter's range.
            for (i in 0 until tabLayout.tabCount) {
                if (i < adapter.count) {
                    tabLayout.getTabAt(i)?.setIcon(
                        (adapter.getItem(i) as TabItem).icon)
                }
            }
        }
        // onPageSelected is not fired for the page shown at start, so the first title is set by
        // hand.
        findViewById<TextView>(ViewIds.toolbarTitle).text = getString(
            (adapter.getItem(0) as TabItem).title)

        // Move to the page that shows the posted fragment class
        fragmentClassEvent
            .observe(this) { fragmentClass ->
                selectPageByClass(this, fragmentClass)
            }
    }

    // Only the OPTIMIZATION key is tracked. For example, ("OPTIMIZATION", true) sets the flag;
    // ("OPTIMIZATION", false) or ("OPTIMIZATION", null) clears it; other keys leave it unchanged.
    override fun onDataReceived(data: String, value: Boolean?) {
        Log.d(
            "TAG_DEV",
            "Got data: $data, $value")

        // Only track OPTIMIZATION events
        if (data == "OPTIMIZATION")
            optimizationPending = value == true
    }

    @SuppressLint("LongLogTag")
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // Results for requests started by UpdateManager come back here and are handed back to it.
        updateManager.onActivityResult(
            requestCode,
            resultCode,
            data
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        firebaseAnalytics = Firebase.analytics
        // Starts before any view setup and does not block it.
        initPostBack()

        ratingManager.onAppStarted()

        // Hide/Show tab listener
        // The observer is bound to this activity's lifecycle and stops when it is destroyed.
        tabVisibleEvent.observe(this) { visible -> showTabs(this, visible) }

        // Tab visibility listener
        tabVisibilityEvent
            .observe(this) {
                // Only changes visibility; swiping is left alone, unlike showTabs.
                visible -> toggleTabVisibility(
                    this,
                    visible
                )
            }

        setupViewPager()

        Log.d(
            "DEV_TAG",
            "Called processingIntent from onCreate()")

        // This must run after setupViewPager, because setFragmentAndStartOptimize reads the
        // lateinit adapter and the view pager. A recreated screen has handled its intent already.
        if (savedInstanceState == null) processIntent(intent)

        // Created after processIntent. It needs the root ConstraintLayout from the inflated
        // layout.
        updateManager = UpdateManager(
            this,
            findViewById<ConstraintLayout>(ViewIds.rootView))

        startTitleMarquee()

        setupDrawer()

        setupHintBalloon()
    }

    override fun onResume() {
        super.onResume()

        updateManager.onResume()

        // The flag is cleared before the call, so resuming again does not prompt a second time.
        if (optimizationPending) {
            optimizationPending = false
            ratingManager.onOptimizationDone(this)
        }
    }

    // Companion members are shared by every GeneralActivity instance and outlive recreation. A new
    // observer added in onCreate at once receives a stream's last value, if one was set.
    companion object {

        private val intEvent = MutableLiveData<Int>()
        private val tabVisibleEvent = MutableLiveData<Boolean>()
        private val tabVisibilityEvent = MutableLiveData<Boolean>()
        private var fragmentClassEvent = MutableLiveData<Class<*>>()

        /**
         * Hiding also starts a fake drag on the pager. While it lasts, ViewPager swallows real
         * touch events, which blocks swiping between pages. Showing ends the fake drag.
         */
        private fun showTabs(
            activity: GeneralActivity,
            visible: Boolean) {

            if (visible) {
                activity.findViewById<TabLayout>(ViewIds.tabLayout)
                    .visibility = View.VISIBLE

                // endFakeDrag throws IllegalStateException when no fake drag is in progress, such
                // as when tabs are shown without having been hidden, so the exception is
                // swallowed.
                try {
                    activity.findViewById<ViewPager>(ViewIds.viewPager)
                        .endFakeDrag()

                } catch (e: Exception) {

                }
            }

            else {

                activity.findViewById<TabLayout>(ViewIds.tabLayout)
                    .visibility = View.INVISIBLE

                activity.findViewById<ViewPager>(ViewIds.viewPager)
                    .beginFakeDrag()
            }
        }

        private fun toggleTabVisibility(
            activity: GeneralActivity,
            visible: Boolean) {

            // INVISIBLE keeps the tab bar's layout space, so the pager does not shift.
            activity.findViewById<TabLayout>(ViewIds.tabLayout)
                .visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

        private fun onFeedbackClick(
            activity: GeneralActivity,
            menuItem: MenuItem): Boolean {

            return activity.shareAppHelper.sendFeedbackEmail()
        }

        private fun onPrivacyClick(
            activity: GeneralActivity,
            menuItem: MenuItem): Boolean {

            return activity.shareAppHelper.openPrivacyPolicy()
        }

        /**
         * Both branches return true. When BoostState reports RAM already clean, the user gets a
         * toast instead of the RAM page (index 0).
         */
        private fun onRamClick(
            activity: GeneralActivity,
            menuItem: MenuItem): Boolean {

            if (BoostState.isRamClean()) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.already_optimized),
                    Toast.LENGTH_SHORT).show()
                return true
            }
            else activity.setFragmentAndStartOptimize(0)

            return true
        }

        /**
         * Unlike the RAM, junk and CPU items, there is no already-done check; it always opens page
         * 3 and optimizes.
         */
        private fun onBatteryClick(
            activity: GeneralActivity,
            menuItem: MenuItem): Boolean {

            activity.setFragmentAndStartOptimize(3)

            return true
        }

        /**
         * Shows a toast when BoostState reports junk already cleaned; otherwise opens the junk
         * page (index 1) and optimizes.
         */
        private fun onJunkClick(
            activity: GeneralActivity,
            menuItem: MenuItem): Boolean {

            if (BoostState.isJunkClean()) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.already_cleared),
                    Toast.LENGTH_SHORT).show()
                return true
            }
            else activity.setFragmentAndStartOptimize(1)
            return true
        }

        /**
         * Shows a toast when BoostState reports the CPU cool enough; otherwise opens the CPU page
         * (index 2) and optimizes.
         */
        private fun onCpuClick(
            activity: GeneralActivity,
            menuItem: MenuItem): Boolean {

            if (BoostState.isCoolEnough()) {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.already_cooled),
                    Toast.LENGTH_SHORT).show()
                return true
            }
            else activity.setFragmentAndStartOptimize(2)
            return true
        }

        /**
         * The app manager is a separate activity, not a pager page.
         */
        private fun onAppManagerClick(
            activity: GeneralActivity,
            menuItem: MenuItem): Boolean {

            activity.startActivity(
                Intent(activity, AppManagerActivity::class.java))

            return true
        }

        private fun onShareClick(
            activity: GeneralActivity,
            menuItem: MenuItem): Boolean {

            return activity.shareAppHelper.shareApp()
        }

        private fun closeDrawer(activity: GeneralActivity, view: View) {
            activity.findViewById<DrawerLayout>(ViewIds.drawerLayout).closeDrawers()
        }

        /**
         * Matches the exact runtime class of each adapter item, with no subclass matching, and
         * stops at the first hit. A null class is ignored. An unmatched class falls back to page
         * 0. For example, if only item 2's class equals the posted class, the pager moves to page
         * 2.
         */
        private fun selectPageByClass(
            activity: GeneralActivity,
            fragmentClass: Class<*>?) {

            fragmentClass?.let {

                var targetPosition = 0
                for (i in 0 until activity.adapter.count) {

                    if (activity.adapter.getItem(i).javaClass == fragmentClass) {
                        targetPosition = i
                        break
                    }
                }
                activity.findViewById<ViewPager>(ViewIds.viewPager)
                    .currentItem = targetPosition
            }
        }

        /**
         * Public entry point to the private updateMenuItemText, used by the layout and drawer
         * listeners.
         */
        fun setMenuMarquee(
            activity: GeneralActivity,
            navMenuView: NavigationMenuView,
            isMarqueeEnabled: Boolean) {

            activity.updateMenuItemText(
                navMenuView,
                isMarqueeEnabled
            )
        }

        private fun showHintBalloon(
            hint: Balloon,
            view: View) {

            // Shows the balloon under the tapped hint button, with its arrow aligned to the
            // button.
            hint.showAlignBottom(view)
        }
    }
}
