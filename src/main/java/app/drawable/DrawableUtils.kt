/*
 * Resolves a drawable resource against the given context, so theme attributes inside it use that
 * context's theme. The result is nullable, and callers handle null.
 */
package app.drawable

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

object DrawableUtils {
    // AppCompatResources also inflates vector drawables on every API level.
    fun getDrawable(context: Context, @DrawableRes resId: Int): Drawable? {
        return AppCompatResources.getDrawable(context, resId)
    }
}
