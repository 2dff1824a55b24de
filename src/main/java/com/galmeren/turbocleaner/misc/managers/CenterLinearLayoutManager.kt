package com.galmeren.turbocleaner.misc.managers

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Pads the RecyclerView so that the first and the last item can sit in the center
open class CenterLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Assigned in onAttachedToWindow; if measureChildWithMargins runs before that, reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        val position: Int = (child.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        super.measureChildWithMargins(child, widthUsed, heightUsed)

        // A single-item list matches both conditions, so that item pads both edges.
        if (position == 0 || position == itemCount - 1) {
            when (orientation) {
                HORIZONTAL -> {
                    // A width of 1080 and a child 400 wide give 340. A child wider than the width
                    // gives a negative offset, which is clamped to 0.
                    var startOffset: Int = (width - child.measuredWidth) / 2
                    if (startOffset < 0) startOffset = 0
                    // When reverseLayout is true the edges swap: item 0 pads the end and the last
                    // item pads the start.
                    if (!reverseLayout) {
                        if (position == 0) {
                            // setPaddingRelative sets all four sides, so the other three are
                            // passed back as they are to keep earlier padding.
                            recyclerView.setPaddingRelative(startOffset, recyclerView.paddingTop, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }
                        if (position == itemCount - 1) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, startOffset, recyclerView.paddingBottom)
                        }
                    } else {
                        if (position == 0) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, startOffset, recyclerView.paddingBottom)
                        }
                        if (position == itemCount - 1) {
                            recyclerView.setPaddingRelative(startOffset, recyclerView.paddingTop, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }
                    }
                }
                VERTICAL -> {
                    // This is the same centering on the other axis: a height of 1920 and a child
                    // 600 tall give 660.
                    var startOffset = (height - child.measuredHeight) / 2
                    if (startOffset < 0) startOffset = 0
                    if (!reverseLayout) {
                        if (position == 0) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, startOffset, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }
                        if (position == itemCount - 1) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd, startOffset)
                        }
                    } else {
                        if (position == 0) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd, startOffset)
                        }
                        if (position == itemCount - 1) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, startOffset, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        recyclerView = view
        super.onAttachedToWindow(view)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (childCount == 0 && state.itemCount > 0) {
            // measure the first item before the first layout so its centering padding is applied
            val view: View = recycler.getViewForPosition(0)
            measureChildWithMargins(view, 0, 0)
            recycler.recycleView(view)
        }
        super.onLayoutChildren(recycler, state)
    }
}
