/*
 * Draws a horizontal divider drawable below each visible child of a RecyclerView except the last
 * one shown, spanning the list width minus a fixed inset on each side. It paints in onDraw, which
 * runs before the item views are drawn, so the dividers sit underneath the items.
 */
package ui.decor

import android.graphics.Canvas
import android.graphics.drawable.Drawable

import androidx.recyclerview.widget.RecyclerView

class DividerDecoration(private val divider: Drawable?) : RecyclerView.ItemDecoration() {
    private val dividerWidth = divider?.intrinsicWidth
    private val dividerHeight = divider?.intrinsicHeight
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.adapter != null) {
            // Fixed horizontal inset on both sides, in pixels.
            val dividerLeft = 32
            // With a 1080 px wide list, the divider spans x = 32 to 1048.
            val dividerRight = parent.width - dividerLeft
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                // This skips the last on-screen child, not the last adapter item.
                if (i != parent.childCount - 1) {
                    val child = parent.getChildAt(i)
                    val params = child.layoutParams as RecyclerView.LayoutParams
                    // For a child bottom of 200 and a bottom margin of 8, the divider covers 208
                    // to 208 plus its intrinsic height.
                    val dividerTop = child.bottom + params.bottomMargin
                    val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)
                    divider?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                    divider?.draw(c)
                }
            }
        }
    }
}
