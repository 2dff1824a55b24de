/*
 * Turns the Material alert dialog's background inset attributes into pixel insets and applies them
 * to a drawable. createContentInsets reads start, top, end and bottom from the style, falling back
 * to the library's default dimensions for any that are unset. It then maps start and end onto left
 * and right according to the layout direction. createInsetDrawable uses the resulting Rect as
 * left, top, right and bottom padding around the background.
 */
package app.dialog2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

public class DialogInsets {
    public static Rect createContentInsets(Context context, int defStyleAttr, int defStyleRes) {
        // Passing a null attribute set means only the theme and the given default style attribute
        // and resource supply values.
        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(context, null,
                R.styleable.MaterialAlertDialog, defStyleAttr,
                defStyleRes);
        int start =
                typedArray.getDimensionPixelSize(
                        R.styleable.MaterialAlertDialog_backgroundInsetStart,
                        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int top =
                typedArray.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop,
                        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int end =
                typedArray.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd,
                        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int bottom =
                typedArray.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom,
                        context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));

        // Recycled only after all four reads, since the TypedArray must not be used once it is
        // returned to the pool.
        typedArray.recycle();

        // In a right-to-left layout the first and third values passed to the Rect swap.
        boolean isRtl =
                context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        // For example, start 24 and end 16 give left 24 and right 16 in a left-to-right layout,
        // but left 16 and right 24 in a right-to-left one.
        return new Rect(
                isRtl ? end : start, top, isRtl ? start : end, bottom);
    }

    public static InsetDrawable createInsetDrawable(Drawable backgroundDrawable, Rect insets) {
        // The Rect fields are pixel distances by which the background is shrunk on each side.
        return new InsetDrawable(
                backgroundDrawable, insets.left, insets.top, insets.right, insets.bottom);
    }

}
