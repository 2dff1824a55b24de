package com.galmeren.turbocleaner.misc.managers

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

// Pads the RecyclerView so that the first and the last item can sit in the center
open class CenterLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) : LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Assigned in G0; if A0 runs before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView

    override fun A0(child: View, dimension: Int, parent: Int) {
        val position: Int = (child.layoutParams as RecyclerView.LayoutParams).a()
        super.A0(child, dimension, parent)

        // A single-item list matches both conditions, so that item pads both edges.
        if (position == 0 || position == Y() - 1) {
            when (l2()) {
                HORIZONTAL -> {
                    // An o0() of 1080 and a child 400 wide give 340. A child wider than o0() gives
                    // a negative offset, which is clamped to 0.
                    var startOffset: Int = (o0() - child.measuredWidth) / 2
                    if (startOffset < 0) startOffset = 0
                    // When m2() is true the edges swap: item 0 pads the end and the last item pads
                    // the start.
                    if (!m2()) {
                        if (position == 0) {
                            // setPaddingRelative sets all four sides, so the other three are
                            // passed back as they are to keep earlier padding.
                            recyclerView.setPaddingRelative(startOffset, recyclerView.paddingTop, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }
                        if (position == Y() - 1) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, startOffset, recyclerView.paddingBottom)
                        }
                    } else {
                        if (position == 0) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, startOffset, recyclerView.paddingBottom)
                        }
                        if (position == Y() - 1) {
                            recyclerView.setPaddingRelative(startOffset, recyclerView.paddingTop, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }
                    }
                }
                VERTICAL -> {
                    // This is the same centering on the other axis: a W() of 1920 and a child 600
                    // tall give 660.
                    var startOffset = (W() - child.measuredHeight) / 2
                    if (startOffset < 0) startOffset = 0
                    if (!m2()) {
                        if (position == 0) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, startOffset, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }
                        if (position == Y() - 1) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd, startOffset)
                        }
                    } else {
                        if (position == 0) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, recyclerView.paddingTop, recyclerView.paddingEnd, startOffset)
                        }
                        if (position == Y() - 1) {
                            recyclerView.setPaddingRelative(recyclerView.paddingStart, startOffset, recyclerView.paddingEnd, recyclerView.paddingBottom)
                        }
                    }
                }
            }
        }
    }

    override fun G0(view: RecyclerView) {
        recyclerView = view
        super.G0(view)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (J() == 0 && state.b() > 0) {
            // measure the first item before the first layout so its centering padding is applied
            val view: View = recycler.getViewForPosition(0)
            A0(view, 0, 0)
            recycler.B(view)
        }
        super.onLayoutChildren(recycler, state)
    }
}
