/*
 * Exercises the premium flow with no Play Store present, where the app's BillingProvider cannot
 * connect. One test opens GeneralActivity's premium tab and waits until the PremiumViewModel's
 * scope has no running children, then reads its empty plans. Others call ensureConnected under a
 * timeout, call the private onSubscriptionsQueried through reflection, and start a purchase on a
 * bare activity. The subscribed flag in SharedPrefs links them: it is read back through
 * isAdsRemoved and shouldSkipAds, and it decides how many interstitials AnalyzeActivity's view
 * model delivers.
 */
package com.galmeren.turbocleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.galmeren.turbocleaner.AppManagerTest.idle;
import static com.galmeren.turbocleaner.AppManagerTest.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import app.battery.Result;
import app.billing.BillingProvider;
import app.bluetooth.model.SharedPrefs;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.galmeren.turbocleaner.general.analyze.AnalyzeActivity;
import com.galmeren.turbocleaner.general.base.GeneralActivity;
import com.galmeren.turbocleaner.general.premium.PremiumViewModel;
import com.google.android.material.tabs.TabLayout;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.TimeoutKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import paywall.PremiumFragment;

/**
 * Job 7: the premium page, the real billing client (which answers BILLING_UNAVAILABLE here, with
 * no Play Store) and the subscribed flag that turns interstitials off.
 */
@RunWith(AppRunner.class)
public class PremiumTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void premiumPageShowsNoPlansWhenBillingIsUnavailable() {
    GeneralActivity activity = Robolectric.buildActivity(GeneralActivity.class).setup().get();
    ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(4).select();
    idle();
    // Tab index 4, selected above, must be the premium page, whose toolbar shows the subscription
    // title.
    assertEquals(context.getString(R.string.subscription),
        ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());

    PremiumFragment page = null;
    // Keeps the last PremiumFragment found; the tab switch is expected to have added one.
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof PremiumFragment) page = (PremiumFragment) fragment;
    }
    // Uses the page as owner, so the provider returns the model already held in the page's store
    // rather than a new one.
    PremiumViewModel model = new ViewModelProvider(page).get(PremiumViewModel.class);
    // The page's wait for the billing connection ends (the failed setup answers false) ...
    Job loading = ViewModelKt.getViewModelScope(model).getCoroutineContext().get(Job.Key);
    // Coroutines launched in viewModelScope are children of this Job, so no children left means
    // every load has ended.
    waitUntil(() -> SequencesKt.count(loading.getChildren()) == 0);
    // ... and, with no product details, the page keeps its empty plans and an idle purchase button.
    assertNull(model.getProductDetails().getValue());
    // The empty price texts and the missing click listener below show that nothing was filled in
    // from billing.
    View view = page.requireView();
    assertEquals("", ((TextView) view.findViewById(R.id.monthPriceText)).getText().toString());
    assertEquals("", ((TextView) view.findViewById(R.id.yearPriceText)).getText().toString());
    assertFalse(view.findViewById(R.id.purchaseButton).hasOnClickListeners());
    // A connection failure alone does not set the flag.
    assertFalse(new SharedPrefs(context).isAdsRemoved());
  }

  @Test
  public void subscribedFlagTurnsInterstitialsOff() {
    // One ad by default and none once subscribed; each call builds and destroys its own
    // AnalyzeActivity.
    assertEquals(1, interstitialsDelivered());
    new SharedPrefs(context).setSubscribed(true);
    assertEquals(0, interstitialsDelivered());
  }

  @Test
  public void failedSetupEndsTheWaitWithFalseAndKeepsTheFlag() throws Exception {
    // Set first, so the last assertion shows that a failed setup does not clear it.
    new SharedPrefs(context).setSubscribed(true);
    BillingProvider provider = ((TurboApp) context).getBillingProvider();
    // Bounded: a setup answer that never ends the wait gives null after 5 s.
    Object connected = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, continuation) -> TimeoutKt.withTimeoutOrNull(5_000,
            (inner, wait) -> provider.ensureConnected(inner, wait), continuation));
    // Boolean.FALSE rather than null, so ensureConnected answered before the 5 s limit. The
    // lambdas pass the continuation on, which is how Java calls these suspend functions, and
    // runBlocking holds this thread until the answer arrives.
    assertEquals(Boolean.FALSE, connected);
    assertTrue(new SharedPrefs(context).isAdsRemoved());
  }

  @Test
  public void purchaseQueryAnswersWriteTheSubscribedFlag() throws Exception {
    BillingProvider provider = ((TurboApp) context).getBillingProvider();
    // Private, so it is reached by reflection and called the way the client would call it with
    // query results.
    Method answer = BillingProvider.class.getDeclaredMethod(
        "onSubscriptionsQueried", BillingResult.class, List.class);
    answer.setAccessible(true);
    BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    SharedPrefs prefs = new SharedPrefs(context);

    // purchaseState 0 is PURCHASED, 4 is PENDING.
    answer.invoke(provider, ok, Arrays.asList(purchase(4), purchase(0)));
    // One purchased item among pending ones is enough to set the flag.
    assertTrue(prefs.isAdsRemoved());
    assertTrue(prefs.shouldSkipAds());
    answer.invoke(provider, ok, Collections.singletonList(purchase(4)));
    // Pending purchases alone clear it again.
    assertFalse(prefs.isAdsRemoved());
    // Set again so the empty answer below has a flag to clear.
    prefs.setSubscribed(true);
    answer.invoke(provider, ok, Collections.emptyList());
    // An OK answer listing no purchases turns ad skipping off.
    assertFalse(prefs.shouldSkipAds());
  }

  @Test
  public void purchaseFlowRefusedByTheClientChangesNothing() throws Exception {
    BillingProvider provider = ((TurboApp) context).getBillingProvider();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // Drains the activities started during setup, so the assertion below sees only what the
    // purchase starts.
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }

    Result<?> flow = provider.purchase(activity, yearlyPlan());
    // Runs any main-looper work the purchase posted.
    idle();
    // The flow parameters were built; the client, not connected, refuses to show its screen.
    assertTrue(flow instanceof Result.ResultSuccess);
    // No activity started, so no purchase screen was shown.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    assertFalse(new SharedPrefs(context).isAdsRemoved());
  }

  /** Opens AnalyzeActivity, whose view model loads an interstitial, and counts the ads it gets. */
  private int interstitialsDelivered() {
    ActivityController<AnalyzeActivity> controller =
        Robolectric.buildActivity(AnalyzeActivity.class).create();
    List<Object> ads = new ArrayList<>();
    // Observed before start, so an ad posted while the activity starts or resumes is caught; null
    // values are not counted.
    controller.get().getViewModel().getAdLiveData().observeForever(ad -> {
      if (ad != null) ads.add(ad);
    });
    controller.start().resume().visible();
    idle();
    // Destroyed so the next call starts from a new activity and view model.
    controller.pause().stop().destroy();
    return ads.size();
  }

  private static Purchase purchase(int state) throws Exception {
    // Only purchaseState varies; the library parses the rest of the JSON, and the signature is a
    // fixed string.
    return new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.galmeren.turbocleaner\","
        + "\"productId\":\"year\",\"purchaseState\":" + state + ",\"purchaseToken\":\"token\","
        + "\"acknowledged\":true}", "signature");
  }

  /** A subscription as the store describes it; the library builds these from its JSON. */
  private static ProductDetails yearlyPlan() throws Exception {
    // The String constructor is private, hence reflection; newInstance parses the JSON below.
    Constructor<ProductDetails> parse = ProductDetails.class.getDeclaredConstructor(String.class);
    parse.setAccessible(true);
    // One yearly base plan with one recurring pricing phase: 29 990 000 micros, formatted as
    // $29.99.
    return parse.newInstance("{\"productId\":\"year\",\"type\":\"subs\",\"title\":\"Year\","
        + "\"name\":\"Year\",\"description\":\"\",\"subscriptionOfferDetails\":[{\"basePlanId\":"
        + "\"year\",\"offerIdToken\":\"offer-token\",\"offerTags\":[],\"pricingPhases\":[{"
        + "\"priceAmountMicros\":29990000,\"priceCurrencyCode\":\"USD\",\"formattedPrice\":"
        + "\"$29.99\",\"billingPeriod\":\"P1Y\",\"recurrenceMode\":1,\"billingCycleCount\":0}]}]}");
  }
}
