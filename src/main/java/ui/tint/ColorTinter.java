/*
 * Tints colours that equal the theme surface colour, ignoring alpha, by an amount that grows with
 * a float value. maybeTint gates on the enabled flag and the surface match, applyTint does the
 * blending, and computeLogFactor turns the value into a blend fraction scaled by screen density.
 */
package ui.tint;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ColorTinter {
    /**
     * Rounds to 5, the alpha applied to the accent overlay colour.
     */
    private static final int OVERLAY_ALPHA = ((int) Math.round(5.1000000000000005d));
    private final boolean enabled;
    private final int tintColor;
    private final int overlayColor;
    private final int surfaceColor;
    private final float density;

    /**
     * Unset theme attributes give a disabled tinter with all colours 0.
     */
    public ColorTinter(Context context) {
        this(
                MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false),
                MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
                MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
                MaterialColors.getColor(context, R.attr.colorSurface, 0),
                context.getResources().getDisplayMetrics().density
        );
    }

    public ColorTinter(boolean enabled, int tintColor, int overlayColor, int surfaceColor, float density) {
        this.enabled = enabled;
        this.tintColor = tintColor;
        this.overlayColor = overlayColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    private boolean isSurfaceColor(int color) {
        return ColorUtils.setAlphaComponent(color, 255) == this.surfaceColor;
    }

    public float computeLogFactor(float value) {
        float density = this.density;
        // Zero or negative density or value gives no tint at all.
        if (density <= 0.0f || value <= 0.0f) {
            return 0.0f;
        }
        // With density 2 and value 8: ln(1 + 4) ≈ 1.609, so (2 + 7.24) / 100 ≈ 0.092; the result
        // is capped at 1.
        return Math.min((2.0f + (4.5f * ((float) Math.log1p(value / density)))) / 100.0f, 1.0f);
    }

    public int applyTint(int color, float value) {
        float factor = computeLogFactor(value);
        int alpha = Color.alpha(color);
        // Blending runs on the opaque colour, and the caller's original alpha is put back at the
        // end.
        int blend = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), this.tintColor, factor);
        // The accent overlay is added only when some tint was applied and an accent colour is set.
        if (factor > 0.0f && this.overlayColor != 0) {
            blend = MaterialColors.layer(blend, ColorUtils.setAlphaComponent(this.overlayColor, OVERLAY_ALPHA));
        }
        return ColorUtils.setAlphaComponent(blend, alpha);
    }

    public int maybeTint(int color, float value) {
        if (this.enabled && isSurfaceColor(color)) {
            return applyTint(color, value);
        }
        return color;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
