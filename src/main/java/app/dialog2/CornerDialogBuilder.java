/*
 * Builds Material-styled alert dialogs whose window background is a rounded, inset surface shape
 * instead of the plain AppCompat background. The constructor themes the context, reads the
 * background insets through DialogInsets, and prepares a MaterialShapeDrawable filled with the
 * theme's surface color. On API 28 and later it takes its corner size from the theme's
 * dialogCornerRadius. create() then matches that drawable's elevation to the window, wraps it in
 * the insets and installs it on the window. The setter overrides only narrow the return type so
 * that call chains keep this builder's methods.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.InsetDialogOnTouchListener;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public class CornerDialogBuilder extends AlertDialog.Builder {
    /**
     * The theme attribute can name a dedicated dialog theme. The style attribute and fallback
     * style feed the theme overlay, the inset lookup and the shape drawable alike, so all three
     * read one style.
     */
    private static final int themeAttr =
            R.attr.materialAlertDialogTheme;
    private static final int defaultAttr =
            R.attr.alertDialogStyle;
    private static final int defaultStyle =
            R.style.MaterialAlertDialog_MaterialComponents;

    /**
     * Computed once per builder and reused by every create() call, both for the inset background
     * and for the touch listener, so the drawn area and the touch area match.
     */
    private final Rect insets;

    private Drawable background;

    public CornerDialogBuilder(Context context) {
        this(context, 0);
    }

    public CornerDialogBuilder(Context context, int themeResId) {
        // The context must be wrapped and the style id resolved before super runs, because
        // getContext() afterwards returns the themed context that every attribute lookup below
        // depends on.
        super(wrapContext(context), resolveStyleId(context, themeResId));

        Context themedContext = getContext();
        Resources.Theme theme = themedContext.getTheme();
        insets = DialogInsets.createContentInsets(themedContext, defaultAttr, defaultStyle);

        int color = MaterialColors.getColor(themedContext, R.attr.colorSurface, this.getClass().getCanonicalName());

        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable(themedContext, null,
                defaultAttr, defaultStyle);
        backgroundDrawable.initializeElevationOverlay(themedContext);
        backgroundDrawable.setFillColor(ColorStateList.valueOf(color));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // If the style provides a corner radius, we should use it instead of the default.
            TypedValue value = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, value, true);
            float dialogCornerRadius =
                    value.getDimension(getContext().getResources().getDisplayMetrics());
            // Only a dimension value of zero or more replaces the style's corner size; a missing
            // or non-dimension attribute leaves it unchanged. For example, 28dp at a density of
            // 2.0 gives 56 pixels.
            if (value.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
                backgroundDrawable.setCornerSize(dialogCornerRadius);
            }
        }

        background = backgroundDrawable;

    }

    /**
     * Applies the overlay declared by the default style first. The result is wrapped again in the
     * dialog theme only when the theme attribute resolves to a non-zero id.
     */
    private static Context wrapContext(Context context) {
        int themeId = resolveThemeId(context);

        Context wrappedContext = MaterialThemeOverlay.wrap(context, null, defaultAttr,
                defaultStyle);

        return themeId == 0 ? wrappedContext : new ContextThemeWrapper(wrappedContext, themeId);
    }

    private static int resolveThemeId(Context context) {
        // A null result means the attribute is absent from the theme, which maps to 0, meaning no
        // theme.
        TypedValue value = MaterialAttributes.resolve(context, themeAttr);
        return value == null ? 0 : value.data;
    }

    private static int resolveStyleId(Context context, int resId) {
        // An explicit id wins. With 0 the id falls back to the theme attribute, which may itself
        // be 0.
        return resId == 0 ? resolveThemeId(context) : resId;
    }

    /**
     * These overrides call the base setter and cast its result back, so chained calls return
     * CornerDialogBuilder rather than AlertDialog.Builder.
     */
    @Override
    public CornerDialogBuilder setNegativeButton(
            CharSequence text, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.setNegativeButton(text, listener);
    }

    @Override
    public CornerDialogBuilder setNeutralButton(
            CharSequence text, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.setNeutralButton(text, listener);
    }

    @Override
    public CornerDialogBuilder setOnKeyListener(DialogInterface.OnKeyListener onKeyListener) {
        return (CornerDialogBuilder) super.setOnKeyListener(onKeyListener);
    }

    public CornerDialogBuilder setNegativeButton(
            int textId, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.setNegativeButton(textId, listener);
    }

    @Override
    public CornerDialogBuilder setPositiveButton(
            CharSequence text, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.setPositiveButton(text, listener);
    }

    @Override
    public CornerDialogBuilder setSingleChoiceItems(
            ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.setSingleChoiceItems(adapter, checkedItem, listener);
    }

    public CornerDialogBuilder setMessage(int messageId) {
        return (CornerDialogBuilder) super.setMessage(messageId);
    }

    @Override
    public CornerDialogBuilder setTitle(CharSequence text) {
        return (CornerDialogBuilder) super.setTitle(text);
    }

    @Override
    public AlertDialog create() {

        // super.create() must run first, because the window and decor view exist only once the
        // dialog does.
        AlertDialog dialog = super.create();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();

        // Giving the shape the decor view's elevation lets its elevation overlay tint the surface
        // color to suit that height. Any other drawable type is left as it is.
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            materialShapeDrawable.setElevation(ViewCompat.getElevation(decorView));
        }

        Drawable insetDrawable = DialogInsets.createInsetDrawable(background, insets);
        window.setBackgroundDrawable(insetDrawable);
        // The listener receives the same insets, so it treats the same rectangle as the dialog's
        // visible area.
        decorView.setOnTouchListener(new InsetDialogOnTouchListener(dialog, insets));

        return dialog;

    }

    @Override
    public CornerDialogBuilder setAdapter(
            ListAdapter adapter, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.setAdapter(adapter, listener);
    }

    @Override
    public CornerDialogBuilder setCustomTitle(View view) {
        return (CornerDialogBuilder) super.setCustomTitle(view);
    }

    @Override
    public CornerDialogBuilder setIcon(Drawable icon) {
        return (CornerDialogBuilder) super.setIcon(icon);
    }

    public CornerDialogBuilder setTitle(int titleId) {
        return (CornerDialogBuilder) super.setTitle(titleId);
    }

    @Override
    public CornerDialogBuilder setMessage(CharSequence text) {
        return (CornerDialogBuilder) super.setMessage(text);
    }

    public CornerDialogBuilder setPositiveButton(
            int textId, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.setPositiveButton(textId, listener);
    }
}
