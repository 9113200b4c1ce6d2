package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.analytics.R

/**
 * Spaces the carousel's cards a unit apart horizontally. The first card gets no leading gap, so it
 * lines up with the carousel's own padding.
 */
class AnomalyCardItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position == 0) {
            return
        }
        val spacing = parent.resources.getDimensionPixelSize(R.dimen.unit)
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.right = spacing
        } else {
            outRect.left = spacing
        }
    }
}
