package mediation;

import java.util.Map;

/**
 * Data of a native mediation ad request.
 */
@Deprecated
public interface NativeMediationAdData extends s3.e_2 {

  /**
   * Returns a k3.d_2, not the k3.c_2 that NativeAdMapper uses.
   */
  @Deprecated
  k3.d_2 getIcon();

  Map getCustomAssets();

  boolean hasVideoContent();

  v3.d_2 getVideoController();

  boolean isOverridingClickHandling();
}
