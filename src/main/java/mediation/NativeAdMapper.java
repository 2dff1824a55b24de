package mediation;

import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Mutable holder of the assets of a native ad, filled in by a mediation adapter.
 */
public abstract class NativeAdMapper {

  /**
   * Starts as an empty Bundle and has no setter, so it is never null. getExtras hands out this
   * same instance, so callers add entries directly.
   */
  private Bundle extras = new Bundle();
  private String headline;
  private List<k3.c_2> images;
  private String body;
  private k3.c_2 icon;
  private String callToAction;
  private String advertiser;
  private h3.v_2 videoController;
  private String store;
  private String price;
  /**
   * Boxed, so it stays null until setStarRating is called. The other unset fields start as null,
   * false or 0.
   */
  private Double starRating;
  private boolean overrideImpressionRecording;
  private boolean hasVideoContent;
  /**
   * aspectRatio, overrideClickHandling, mediaView and adChoicesContent have no setter, so here
   * they stay 0, false and null. Their getters are not final, so a subclass supplies these values
   * by overriding them.
   */
  private float aspectRatio;
  private boolean overrideClickHandling;
  private View mediaView;
  private View adChoicesContent;
  private Object overrideClickObject;

  /**
   * Called with the view that shows the ad; does nothing by default.
   */
  public void prepareForDisplay(final View displayView) {
  }

  public boolean isOverrideClickHandling() {
    return overrideClickHandling;
  }

  public final boolean isOverrideImpressionRecording() {
    return overrideImpressionRecording;
  }

  /**
   * Registers the ad's view together with its clickable and non-clickable asset views, keyed by
   * asset name.
   */
  public abstract void trackViews(
          View view, Map<String, View> clickableAssetViews, Map<String, View> nonClickableAssetViews);

  /**
   * Unregisters a tracked view; does nothing by default.
   */
  public void untrackView(View view) {
  }

  public final k3.c_2 getIcon() {
    return icon;
  }

  /**
   * Returns the list exactly as stored by setImages, or null if that was never called.
   */
  public final List<k3.c_2> getImages() {
    return images;
  }

  public final String getHeadline() {
    return headline;
  }

  public final String getBody() {
    return body;
  }

  public final String getCallToAction() {
    return callToAction;
  }

  public final String getAdvertiser() {
    return advertiser;
  }

  public final String getStore() {
    return store;
  }

  public final String getPrice() {
    return price;
  }

  public final Double getStarRating() {
    return starRating;
  }

  public final h3.v_2 getVideoController() {
    return videoController;
  }

  public final boolean hasVideoContent() {
    return hasVideoContent;
  }

  public final View getMediaView() {
    return mediaView;
  }

  public View getAdChoicesContent() {
    return adChoicesContent;
  }

  /**
   * getDuration and getCurrentTime report 0 unless a subclass overrides them.
   */
  public float getDuration() {
    return 0.0F;
  }

  public float getCurrentTime() {
    return 0.0F;
  }

  public float getAspectRatio() {
    return aspectRatio;
  }

  /**
   * Releases resources; does nothing by default.
   */
  public void cleanup() {
  }

  public final Bundle getExtras() {
    return extras;
  }

  public final void setIcon(k3.c_2 icon) {
    this.icon = icon;
  }

  public final void setImages(List<k3.c_2> images) {
    this.images = images;
  }

  public final void setHeadline(String headline) {
    this.headline = headline;
  }

  public final void setBody(String body) {
    this.body = body;
  }

  public final void setCallToAction(String callToAction) {
    this.callToAction = callToAction;
  }

  public final void setAdvertiser(String advertiser) {
    this.advertiser = advertiser;
  }

  public final void setStore(String store) {
    this.store = store;
  }

  public final void setPrice(String price) {
    this.price = price;
  }

  public final void setStarRating(Double starRating) {
    this.starRating = starRating;
  }

  public final void setHasVideoContent(boolean hasVideoContent) {
    this.hasVideoContent = hasVideoContent;
  }

  public final void setVideoController(h3.v_2 videoController) {
    this.videoController = videoController;
  }

  public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
    this.overrideImpressionRecording = overrideImpressionRecording;
  }

  /**
   * Holds any object, stored and returned unchanged.
   */
  public final Object getOverrideClickObject() {
    return overrideClickObject;
  }

  public final void setOverrideClickObject(Object object) {
    overrideClickObject = object;
  }
}
