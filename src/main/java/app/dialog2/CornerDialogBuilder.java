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

import androidx.core.view.x_2;

import app.resources.k_2;

import k.d_2;

import w5.g_2;

/**
 * Builder that draws the dialog background with rounded corners inside insets taken from the
 * style. The return-type overrides below only narrow the type for chaining, and each cast relies
 * on the superclass returning this same builder.
 */
public class CornerDialogBuilder extends androidx.appcompat.app.c_2.a_2 {
    private static final int themeAttr =
            e5.b_2.t;
    private static final int defaultAttr =
            e5.b_2.a;
    private static final int defaultStyle =
            k_2.b;

    private final Rect insets;

    private Drawable background;

    public CornerDialogBuilder(Context context) {
        // A theme id of 0 means the theme is taken from the themeAttr attribute of the context.
        this(context, 0);
    }

    public CornerDialogBuilder(Context context, int themeResId) {
        // The context is wrapped before the superclass receives it, so the theme reads below go
        // through the themed wrapper rather than the caller's context.
        super(wrapContext(context), resolveStyleId(context, themeResId));

        Context context2 = b();
        Resources.Theme theme = context2.getTheme();
        insets = DialogInsets.createContentInsets(context2, defaultAttr, defaultStyle);

        int color = k5.a_2.c(context2, e5.b_2.m, this.getClass().getCanonicalName());

        g_2 backgroundDrawable = new g_2(context2, null,
                defaultAttr, defaultStyle);
        backgroundDrawable.O(context2);
        backgroundDrawable.Z(ColorStateList.valueOf(color));
        // dialogCornerRadius exists only from API 28, so older devices keep the drawable's default
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // If the style provides a corner radius, we should use it instead of the default.
            TypedValue value = new TypedValue();
            theme.resolveAttribute(android.R.attr.dialogCornerRadius, value, true);
            float dialogCornerRadius =
                    value.getDimension(b().getResources().getDisplayMetrics());
            // getDimension on a value that is not a dimension gives a meaningless number, so the
            // type is checked first. A negative radius is also ignored, which keeps the default.
            if (value.type == TypedValue.TYPE_DIMENSION && dialogCornerRadius >= 0) {
                backgroundDrawable.W(dialogCornerRadius);
            }
        }

        background = backgroundDrawable;

    }

    private static Context wrapContext(Context context) {
        int themeId = resolveThemeId(context);

        Context wrappedContext = x5.a_2.c(context, null, defaultAttr,
                defaultStyle);

        // With no theme id from the attribute, the wrapped context is returned without a further
        // theme layer.
        return themeId == 0 ? wrappedContext : new d_2(wrappedContext, themeId);
    }

    private static int resolveThemeId(Context context) {
        TypedValue value = t5.b_2.a(context, themeAttr);
        // Returns 0 when the attribute is absent, and callers treat 0 as no theme.
        return value == null ? 0 : value.data;
    }

    private static int resolveStyleId(Context context, int resId) {
        // An explicit non-zero id always wins over the theme attribute.
        return resId == 0 ? resolveThemeId(context) : resId;
    }

    @Override
    public CornerDialogBuilder i(
            CharSequence text, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.i(text, listener);
    }

    @Override
    public CornerDialogBuilder j(
            CharSequence text, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.j(text, listener);
    }

    @Override
    public CornerDialogBuilder k(DialogInterface.OnKeyListener onKeyListener) {
        return (CornerDialogBuilder) super.k(onKeyListener);
    }

    public CornerDialogBuilder setNegativeButton(
            int textId, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.l(textId, listener);
    }

    @Override
    public CornerDialogBuilder m(
            CharSequence text, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.m(text, listener);
    }

    @Override
    public CornerDialogBuilder n(
            ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.n(adapter, checkedItem, listener);
    }

    public CornerDialogBuilder setMessage(int messageId) {
        return (CornerDialogBuilder) super.o(messageId);
    }

    @Override
    public CornerDialogBuilder p(CharSequence text) {
        return (CornerDialogBuilder) super.p(text);
    }

    @Override
    public androidx.appcompat.app.c_2 a() {

        androidx.appcompat.app.c_2 dialog = super.a();
        Window window = dialog.getWindow();
        View decorView = window.getDecorView();

        if (background instanceof g_2) {
            g_2 materialShapeDrawable = (g_2) background;
            materialShapeDrawable.Y(x_2.y(decorView));
        }

        // The window background is replaced only after the dialog is built. The inset drawable and
        // the touch listener share the one insets Rect computed in the constructor.
        Drawable insetDrawable = DialogInsets.createInsetDrawable(background, insets);
        window.setBackgroundDrawable(insetDrawable);
        decorView.setOnTouchListener(new DialogInsetTouchListener(dialog, insets));

        return dialog;

    }

    @Override
    public CornerDialogBuilder c(
            ListAdapter adapter, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.c(adapter, listener);
    }

    @Override
    public CornerDialogBuilder d(View view) {
        return (CornerDialogBuilder) super.d(view);
    }

    @Override
    public CornerDialogBuilder e(Drawable icon) {
        return (CornerDialogBuilder) super.e(icon);
    }

    public CornerDialogBuilder setTitle(int titleId) {
        return (CornerDialogBuilder) super.f(titleId);
    }

    @Override
    public CornerDialogBuilder g(CharSequence text) {
        return (CornerDialogBuilder) super.g(text);
    }

    public CornerDialogBuilder setNeutralButton(
            int textId, DialogInterface.OnClickListener listener) {
        return (CornerDialogBuilder) super.h(textId, listener);
    }
}
