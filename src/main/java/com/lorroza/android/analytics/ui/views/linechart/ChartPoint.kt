/*
 * A PointF that can also carry the LineChartItem it plots. The two-argument constructor leaves
 * lineChartItem null.
 */
package com.lorroza.android.analytics.ui.views.linechart

import android.graphics.PointF

import com.lorroza.android.analytics.model.LineChartData

class ChartPoint : PointF {
    val lineChartItem: LineChartData.LineChartItem?

    constructor(x: Float, y: Float, lineChartItem: LineChartData.LineChartItem?) : super(x, y) {
        this.lineChartItem = lineChartItem
    }

    constructor(x: Float, y: Float) : super(x, y) {
        this.lineChartItem = null
    }
}
