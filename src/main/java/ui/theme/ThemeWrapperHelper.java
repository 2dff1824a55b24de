/*
 * Wraps a context in the materialThemeOverlay style found in a view's attributes or default
 * styles, then reapplies the view's own theme attribute on top of it. When no overlay is found, or
 * the context already carries that style, the input context is returned unchanged.
 */
package ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeWrapperHelper {

    /**
     * Returns the android:theme of the attributes, or the app theme attribute when android:theme is not set.
     */
    private static int resolveThemeStyle(Context context, AttributeSet attrs) {
        int[] themeAttrs = {
                android.R.attr.theme, // index 0
                R.attr.theme // index 1
        };
        TypedArray a = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeId = a.getResourceId(0, 0);
        int appThemeId = a.getResourceId(1, 0);
        a.recycle();
        return androidThemeId == 0 ? appThemeId : androidThemeId;
    }

    private static int resolveStyleResource(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int[] overlayAttrs = { R.attr.materialThemeOverlay };
        // Searches the attribute set and the default style attribute or resource for the overlay;
        // 0 means none was found.
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int styleId = a.getResourceId(0, 0);
        a.recycle();
        return styleId;
    }

    public static Context createThemedContext(Context src, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = resolveStyleResource(src, attrs, defStyleAttr, defStyleRes);
        // Comparing the wrapper's theme resource with the overlay avoids wrapping the same overlay
        // twice.
        boolean wrapped = (src instanceof ContextThemeWrapper) && (((ContextThemeWrapper) src).getThemeResId() == styleId);
        if (styleId != 0 && !wrapped) {
            // a style resource is found AND the context is not already wrapped with the style
            Context themed = new ContextThemeWrapper(src, styleId);
            int themeStyleId = resolveThemeStyle(src, attrs);
            if (themeStyleId != 0) {
                // Passing force as true lets the view's theme values override those from the
                // overlay.
                themed.getTheme().applyStyle(themeStyleId, true);
            }
            return themed;
        }
        return src;
    }
}
