package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;
import androidx.core.widget.d_2;

import com.google.android.material.internal.o_2;

import app.resources.b_2;
import app.resources.k_2;
import app.resources.l_2;

import t5.c_2;

// Checkbox that can tint its button with colors taken from the current theme.
public class MaterialThemeCheckBox extends t_2 {
    private static final int DEFAULT_STYLE = k_2.v;

    /**
     * Row i pairs with colors[i]. ColorStateList uses the first row matching the view's state, and
     * a negated attribute means that state is absent.
     */
    private static final int[][] MATERIAL_THEME_STATES = new int[][]{
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    private ColorStateList materialThemeTintList;
    private boolean useMaterialThemeColors;

    public MaterialThemeCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, b_2.E);
    }

    public MaterialThemeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context passed up comes from x5.a_2.c. Attributes below are read with getContext(),
        // not the argument.
        super(x5.a_2.c(context, attrs, defStyleAttr, DEFAULT_STYLE),
                attrs, defStyleAttr);

        Context themedContext = getContext();
        TypedArray obtainTypedArray =
                o_2.h(
                        themedContext, attrs, l_2.C3, defStyleAttr, DEFAULT_STYLE);
        if (obtainTypedArray.hasValue(l_2.D3)) {
            d_2.c(
                    this,
                    c_2.a(
                            themedContext,
                            obtainTypedArray,
                            l_2.D3));
        }
        // Defaults to false when the attribute is absent.
        useMaterialThemeColors = obtainTypedArray.getBoolean(l_2.E3, false);

        // Every read from the array must happen before this recycle.
        obtainTypedArray.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached, so colors read from the theme on first use are kept for the
        // view's lifetime.
        if (materialThemeTintList == null) {
            int colorControlActivated = k5.a_2.d(this, b_2.h);
            int colorSurface = k5.a_2.d(this, b_2.j);
            int colorControlNormal = k5.a_2.d(this, b_2.m);
            int[] colors = new int[MATERIAL_THEME_STATES.length];
            // Factors: enabled-checked 1.0, enabled-unchecked 0.54, and both disabled states 0.38,
            // so a disabled box looks the same checked or not.
            colors[0] = k5.a_2.g(colorControlNormal, colorControlActivated, 1.0f);
            colors[1] = k5.a_2.g(colorControlNormal, colorSurface, 0.54f);
            colors[2] = k5.a_2.g(colorControlNormal, colorSurface, 0.38f);
            colors[3] = k5.a_2.g(colorControlNormal, colorSurface, 0.38f);
            materialThemeTintList = new ColorStateList(MATERIAL_THEME_STATES, colors);
        }
        return materialThemeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only when d_2.b(this) returns null, so a value already given to d_2.c from the XML
        // attribute is not replaced.
        if (useMaterialThemeColors && d_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        d_2.c(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
