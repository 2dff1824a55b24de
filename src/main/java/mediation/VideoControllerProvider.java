package mediation;

import o3.g1_2;

/**
 * Gives access to the video controller of an ad.
 */
public interface VideoControllerProvider {
  /**
   * Returns an o3.g1_2, not the h3.v_2 held by NativeAdMapper.
   */
  g1_2 getVideoController();
}
