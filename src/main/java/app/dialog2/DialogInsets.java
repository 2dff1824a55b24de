package app.dialog2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import com.google.android.material.internal.o_2;

import app.resources.d_2;
import app.resources.l_2;

public class DialogInsets {
    /**
     * Reads four inset sizes from the style. Any attribute left unset falls back to its dimension
     * resource.
     */
    public static Rect createContentInsets(Context context, int defaultStyle, int defaultstyle) {
        TypedArray typedArray = o_2.h(context, null,
                l_2.o2, defaultStyle,
                defaultstyle);
        int top =
                typedArray.getDimensionPixelSize(
                        l_2.r2,
                        context.getResources().getDimensionPixelSize(d_2.D));
        int start =
                typedArray.getDimensionPixelSize(l_2.s2,
                        context.getResources().getDimensionPixelSize(d_2.E));
        int bottom =
                typedArray.getDimensionPixelSize(l_2.q2,
                        context.getResources().getDimensionPixelSize(d_2.C));
        int end =
                typedArray.getDimensionPixelSize(l_2.p2,
                        context.getResources().getDimensionPixelSize(d_2.B));

        // The TypedArray has to be recycled after the last read. No read may follow this line.
        typedArray.recycle();

        // Layout direction 1 is right-to-left. In that case the first and third values passed to
        // the Rect swap.
        boolean isRtl =
                context.getResources().getConfiguration().getLayoutDirection() == 1;

        return new Rect(
                isRtl ? bottom : top, start, isRtl ? top : bottom, end);
    }

    public static InsetDrawable createInsetDrawable(Drawable backgroundDrawable, Rect insets) {
        return new InsetDrawable(
                backgroundDrawable, insets.left, insets.top, insets.right, insets.bottom);
    }

}
