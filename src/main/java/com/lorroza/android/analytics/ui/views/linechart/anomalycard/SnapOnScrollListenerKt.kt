/*
 * Returns the adapter position of the view the SnapHelper would snap to, or
 * RecyclerView.NO_POSITION when there is no layout manager or no snap view.
 */
@file:JvmName("SnapOnScrollListenerKt")

package com.lorroza.android.analytics.ui.views.linechart.anomalycard

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

internal fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}
