/*
 * Keeps the RGB bits and replaces alpha: 0xFF112233 with alpha 128 gives 0x80112233. An alpha
 * outside 0..255 throws IllegalArgumentException.
 */
package app.graphics

import androidx.core.graphics.ColorUtils

object ColorMath {
    /** The color with its alpha channel replaced by alpha (0..255). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
