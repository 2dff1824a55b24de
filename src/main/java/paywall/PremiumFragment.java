/*
 * Paywall tab that shows a monthly and a yearly subscription offer and starts the purchase of the
 * chosen one. Once the view is created, it sets up the privacy link and observes the view model's
 * mode and product details. A success result fills both offers and arms the purchase button with
 * the year product, while an error shows a no-internet message. Choosing an offer sets the view
 * model mode, which restyles both offer backgrounds, and also rebinds the purchase button and the
 * recurring-billing text to that offer. Views are looked up through a cache that is emptied in
 * onDestroyView.
 */
package paywall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.billing.BillingProvider;

import com.android.billingclient.api.ProductDetails;
import com.galmeren.turbocleaner.R;
import com.galmeren.turbocleaner.general.premium.PremiumViewModel;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.di.ViewIds;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.battery.BillingData;
import app.battery.BillingPeriod;
import app.battery.Resource;

import app.ads.TabItem;

public final class PremiumFragment extends HiltFragmentBase implements TabItem {
    /**
     * The store is taken from this fragment through FragmentOwnerProvider, not from its activity.
     * The creation extras are this fragment's too, and the null factory means its default one.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(PremiumViewModel.class), new ViewModelStoreProvider(new FragmentOwnerProvider(this)),
            this::getDefaultViewModelCreationExtras, null);

    /**
     * Keyed by view id. clearViewCache empties it from onDestroyView; entries left behind would
     * point into a previous view hierarchy.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Set by BillingProviderInjector. getBillingProvider passes the field name to
     * Intrinsics.throwUninitializedPropertyAccessException when it is unset.
     */
    public BillingProvider billingProvider;

    public PremiumFragment() {
        // The layout id goes to the Fragment constructor, so Fragment inflates it without an
        // onCreateView override.
        super(R.layout.fragment_premium);
    }

    private final PremiumViewModel getViewModel() {
        // The first call creates the view model or gets it from this fragment's store; later calls
        // reuse the same instance.
        return (PremiumViewModel) viewModel.getValue();
    }

    /**
     * Fills the month texts, shows the month plan layout and makes it clickable. If any step
     * throws, for example a null view from findCachedView, the remaining steps are skipped and the
     * exception goes to Crashlytics.
     */
    private final void showMonthlyOffer(BillingData billingData) {
        try {
            Log.d("DevDebug", "init month");
            int trialPeriodDays = billingData.getTrialPeriodDays();
            ((TextView) findCachedView(ViewIds.monthTrialText)).setText(getString(R.string.days_trial, trialPeriodDays));
            ((TextView) findCachedView(ViewIds.monthPriceText)).setText(getString(R.string.then_price_per_month, billingData.getPrice()));
            ConstraintLayout monthlyFrame = (ConstraintLayout) findCachedView(ViewIds.monthPlanLayout);
            monthlyFrame.setVisibility(View.VISIBLE);

            // The listener captures this billingData; the next success result installs a new
            // listener with fresh data.
            monthlyFrame.setOnClickListener(v -> onMonthlyOfferClicked(PremiumFragment.this, billingData, v));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Setting the mode triggers onModeChanged through the observer. The purchase button is rebound
     * to the monthly product and the terms text shows the monthly price.
     */
    private static final void onMonthlyOfferClicked(PremiumFragment fragment, BillingData billingData, View view) {
        Intrinsics.checkNotNullParameter(billingData, "$billingData");
        Log.d("TAG_PAYWALL", "Clicked MONTH!");
        fragment.getViewModel().setMode(BillingPeriod.MONTH);
        fragment.setPurchaseClickListener(billingData.getProductDetails());
        TextView termsView = (TextView) fragment.findCachedView(ViewIds.recurringBillingText);
        termsView.setText(fragment.getString(R.string.recurring_billing, billingData.getPrice(), "month"));
    }

    /**
     * Reuses the month trial text for the message and hides the year plan, terms and purchase
     * button. The month plan layout keeps its visibility.
     */
    private final void showNoInternetState() {
        Log.d("DevDebug", "No internet connection");
        ((TextView) findCachedView(ViewIds.monthTrialText)).setText(getString(R.string.no_internet_connection));
        ((ConstraintLayout) findCachedView(ViewIds.yearPlanLayout)).setVisibility(View.GONE);
        ((TextView) findCachedView(ViewIds.recurringBillingText)).setVisibility(View.GONE);
        ((Button) findCachedView(ViewIds.purchaseButton)).setVisibility(View.GONE);
    }

    private final void setupPrivacyLink() {
        String description = getString(R.string.privacy_policy);
        SpannableString spanned = new SpannableString(description);
        UnderlineSpan underlineSpan = new UnderlineSpan();
        // The span covers the whole text, from 0 to its length.
        spanned.setSpan(underlineSpan, 0, spanned.length(), 0);
        TextView privacyPolicyView = (TextView) findCachedView(ViewIds.privacyPolicyText);
        privacyPolicyView.setText(spanned);
        privacyPolicyView.setOnClickListener(v -> openPrivacyPolicy(PremiumFragment.this, v));
    }

    private static final void openPrivacyPolicy(PremiumFragment fragment, View view) {
        try {
            // If no activity can handle the view intent, startActivity throws; the exception is
            // caught and logged instead of ending the app.
            Uri uriUrl = Uri.parse("https://privacy.example/policy");
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, uriUrl));
        } catch (Exception e) {
            Log.e("TAG_PAYWALL", "Error message: " + e.getMessage());
        }
    }

    /**
     * Replaces any earlier listener, so the most recent offer chosen decides which product is
     * bought.
     */
    private final void setPurchaseClickListener(ProductDetails productDetails) {
        ((Button) findCachedView(ViewIds.purchaseButton)).setOnClickListener(v -> launchBillingFlow(PremiumFragment.this, productDetails, v));
    }

    private static final void launchBillingFlow(
            PremiumFragment fragment,
            ProductDetails productDetails,
            View it) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(productDetails, "$productDetails");
        // getBillingProvider throws if the injector has not set the field yet.
        BillingProvider billingProvider = fragment.getBillingProvider();
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        billingProvider.purchase(activity, productDetails);
    }

    /**
     * Needs at least two entries, with the month at index 0 and the year at index 1. A shorter
     * list throws IndexOutOfBoundsException here, outside the offer methods' try blocks.
     */
    private final void showPlans(final List<BillingData> billingDataList) {
        showMonthlyOffer(billingDataList.get(0));
        showYearlyOffer(billingDataList.get(1));
    }

    private final void showYearlyOffer(BillingData billingData) {
        try {
            Log.d("DevDebug", "init year");
            int trialPeriodDays = billingData.getTrialPeriodDays();
            ((TextView) findCachedView(ViewIds.yearTrialText)).setText(getString(R.string.days_trial, trialPeriodDays));
            ((TextView) findCachedView(ViewIds.yearPriceText)).setText(getString(R.string.then_price_per_year, billingData.getPrice()));
            ((TextView) findCachedView(ViewIds.recurringBillingText)).setText(getString(R.string.recurring_billing, billingData.getPrice(), "year"));
            ConstraintLayout yearlyOffer = (ConstraintLayout) findCachedView(ViewIds.yearPlanLayout);
            // The year layout is made visible here, which undoes the GONE set by
            // showNoInternetState after a later success.
            yearlyOffer.setVisibility(View.VISIBLE);
            yearlyOffer.setOnClickListener(v -> onYearlyOfferClicked(PremiumFragment.this, billingData, v));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private static final void onYearlyOfferClicked(PremiumFragment fragment, BillingData billingData, View view) {
        Intrinsics.checkNotNullParameter(billingData, "$billingData");
        fragment.getViewModel().setMode(BillingPeriod.YEAR);
        fragment.setPurchaseClickListener(billingData.getProductDetails());
        TextView termsView = (TextView) fragment.findCachedView(ViewIds.recurringBillingText);
        termsView.setText(fragment.getString(R.string.recurring_billing, billingData.getPrice(), "year"));
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_no_ads;
    }

    @Override
    public int getTitle() {
        return R.string.subscription;
    }

    private final void observeViewModel() {
        // The observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        getViewModel().getMode().observe(getViewLifecycleOwner(), mode -> {
            PremiumFragment.onModeChanged(PremiumFragment.this, mode);
        });
        getViewModel().getProductDetails().observe(getViewLifecycleOwner(), resource -> {
            PremiumFragment.onUiStateChanged(PremiumFragment.this, resource);
        });
    }

    private static final void onModeChanged(PremiumFragment fragment, BillingPeriod mode) {
        // A null mode is ignored. MONTH highlights the month layout, while YEAR and any other
        // value fall to the default branch, which highlights the year layout.
        if (mode == null) return;

        switch(mode) {
            case MONTH:
                ((ConstraintLayout)fragment.findCachedView(ViewIds.monthPlanLayout)).setBackground(ContextCompat
                        .getDrawable(fragment.requireContext(), R.drawable.bg_button_paywall_active));
                ((ConstraintLayout)fragment.findCachedView(ViewIds.yearPlanLayout)).setBackground(ContextCompat
                        .getDrawable(fragment.requireContext(), R.drawable.bg_button_paywall_inactive));
                return;
            case YEAR:
            default:
                ((ConstraintLayout)fragment.findCachedView(ViewIds.yearPlanLayout)).setBackground(ContextCompat
                        .getDrawable(fragment.requireContext(), R.drawable.bg_button_paywall_active));
                ((ConstraintLayout)fragment.findCachedView(ViewIds.monthPlanLayout)).setBackground(ContextCompat
                        .getDrawable(fragment.requireContext(), R.drawable.bg_button_paywall_inactive));
        }
    }

    private static final void onUiStateChanged(PremiumFragment fragment, Resource resource) {
        Log.d("BillingTag", "UiState: " + resource);
        // Resources other than ResourceSuccess and ResourceError change nothing.
        if (resource instanceof Resource.ResourceSuccess) {
            fragment.showPlans((List) ((Resource.ResourceSuccess) resource).getData());
            // Index 1 again: after showPlans, the purchase button defaults to the year product
            // until an offer is clicked.
            fragment.setPurchaseClickListener(((BillingData) ((List) ((Resource.ResourceSuccess) resource).getData()).get(1)).getProductDetails());
        } else if (resource instanceof Resource.ResourceError) {
            fragment.showNoInternetState();
        }
    }

    private final void initEmptyState() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared once the view is gone, so the next view hierarchy fills it again.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        Log.d(PremiumFragment.class.getSimpleName(), "onViewCreated");

        setupPrivacyLink();
        observeViewModel();
        initEmptyState();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view, or else finds it in the current root view and caches it. It returns
     * null before the view exists or when the id is missing, and such misses are not cached. For
     * example, the first lookup of monthTrialText calls findViewById, and the second is served
     * from the map.
     */
    public View findCachedView(int id) {
        Integer key = id;
        View view = viewCache.get(key);
        if (view == null) {
            View fragmentView = getView();
            if (fragmentView != null) {
                View result = fragmentView.findViewById(id);
                if (result != null) {
                    viewCache.put(key, result);
                    view = result;
                }
            }
        }

        return view;
    }

    /**
     * The null return is reached only if Intrinsics.throwUninitializedPropertyAccessException
     * returns normally.
     */
    public final BillingProvider getBillingProvider() {
        BillingProvider billingProvider = this.billingProvider;
        if (billingProvider != null) {
            return billingProvider;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("billingProvider");
            return null;
        }
    }
}
