/*
 * Shows a brief, fade-animated snackbar anchored to the given view, shrunk to fit its content and
 * centered at the bottom, with the icon drawn left of its centered text.
 */
package app.cleaner

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.galmeren.turbocleaner.R

object SnackbarHelper {
    fun showSnackbar(view: View, context: Context, textRes: Int, iconRes: Int) {
        // A positive duration is taken as milliseconds, so the snackbar stays up for about 0.6
        // seconds.
        val snackbar = Snackbar.make(
            view,
            context.getString(textRes),
            600
        )
        snackbar.setAnchorView(view)
        snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)

        val snackbarView = snackbar.view
        snackbarView.layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT
        (snackbarView.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        val textView = snackbarView.findViewById<TextView>(R.id.snackbar_text)
        textView.gravity = Gravity.CENTER
        // The icon resource goes on the left; the zeros leave the top, right and bottom without a
        // drawable.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        textView.compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen._5sdp)
        snackbar.show()
    }
}
