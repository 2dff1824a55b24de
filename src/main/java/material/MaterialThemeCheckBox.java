/*
 * A checkbox whose button tint comes either from a buttonTint attribute or from a tint list built
 * from theme colors. The constructor wraps the context in a theme overlay, applies buttonTint when
 * it is present and records the useMaterialThemeColors flag. onAttachedToWindow applies the theme
 * tint only if no tint is set yet. setUseMaterialThemeColors switches between the cached theme
 * tint list and no tint.
 */
package material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

// Checkbox that can tint its button with colors taken from the current theme.
public class MaterialThemeCheckBox extends AppCompatCheckBox {
    /**
     * The default style is passed both to the overlay wrap and to the attribute lookup, so both
     * resolve against the same style.
     */
    private static final int DEFAULT_STYLE = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

    /**
     * A state set matches when all of its entries hold, and a negative value means that state is
     * absent. Rows are tried in order and their indices line up with the colors array: 0 is
     * enabled and checked, 1 is enabled and unchecked, 2 is disabled and checked, 3 is disabled
     * and unchecked.
     */
    private static final int[][] MATERIAL_THEME_STATES = new int[][]{
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Built on the first request and then reused, so colors resolved from the theme at that moment
     * stay for the life of the view.
     */
    private ColorStateList materialThemeTintList;
    private boolean useMaterialThemeColors;

    public MaterialThemeCheckBox(Context context, AttributeSet attrs) {
        // Uses checkboxStyle as the default style attribute.
        this(context, attrs, R.attr.checkboxStyle);
    }

    public MaterialThemeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        // The context passed up comes from MaterialThemeOverlay.wrap. Attributes below are read with
        // getContext(), not the argument.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, DEFAULT_STYLE),
                attrs, defStyleAttr);

        Context themedContext = getContext();
        TypedArray attributes =
                ThemeEnforcement.obtainStyledAttributes(
                        themedContext, attrs, R.styleable.MaterialCheckBox, defStyleAttr, DEFAULT_STYLE);
        if (attributes.hasValue(R.styleable.MaterialCheckBox_buttonTint)) {
            CompoundButtonCompat.setButtonTintList(
                    this,
                    MaterialResources.getColorStateList(
                            themedContext,
                            attributes,
                            R.styleable.MaterialCheckBox_buttonTint));
        }
        useMaterialThemeColors = attributes.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);

        // Every attribute value has already been read, so the TypedArray can be returned to the
        // pool.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int[] colors = new int[MATERIAL_THEME_STATES.length];
            // Each color is a theme color laid over colorSurface at the given alpha. The activated
            // color is fully opaque for checked and enabled; onSurface is at 0.54 for unchecked
            // and enabled, and at 0.38 for both disabled rows.
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            materialThemeTintList = new ColorStateList(MATERIAL_THEME_STATES, colors);
        }
        return materialThemeTintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only when CompoundButtonCompat.getButtonTintList(this) returns null, so a value already
        // given to setButtonTintList from the XML attribute is not replaced.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets a null tint list, which also removes a tint that was applied from
        // buttonTint in XML.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
