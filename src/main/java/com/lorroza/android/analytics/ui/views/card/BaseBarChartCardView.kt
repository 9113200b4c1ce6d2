/*
 * Abstract card that inflates its layout, has the subclass inject its dependencies, binds views
 * and sets a fixed title, then renders a bar chart view model. Data shows the subtitle and the
 * chart, while the empty and error states clear and hide both before the base card's own handling.
 * The footer follows the model's timestamp, and the inherited shouldAnimate flag lets only the
 * first of consecutive data renders animate.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import butterknife.ButterKnife

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.ui.mvp.viewmodel.BaseBarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.analytics.ui.views.bar.BarChartCardView

abstract class BaseBarChartCardView<V : BaseBarChartCardViewModel> : BaseOverviewCardView<V>, BaseDataView<V> {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Runs from every constructor, so injectIfNeeded runs before any subclass constructor body.
     * Inflation must come first, because ButterKnife.bind and the card_title lookup both need the
     * inflated views.
     */
    private fun init(context: Context) {
        LayoutInflater.from(context).inflate(layoutResource, this, true)
        injectIfNeeded()
        ButterKnife.bind(this)
        super.init(this)
        findViewById<TextView>(R.id.card_title).setText(titleResource)
    }

    /**
     * Resets the views first so nothing from an earlier state stays visible. isEmpty then chooses
     * between renderEmpty and drawing the chart with the current animation flag.
     */
    override fun render(renderable: V) {
        super.resetViews()
        if (renderable.isEmpty) {
            renderEmpty()
        } else {
            subtitle?.visibility = View.VISIBLE
            subtitle?.setText(renderable.chart.metricLabel)
            findViewById<BarChartCardView>(R.id.barChart).visibility = View.VISIBLE
            findViewById<BarChartCardView>(R.id.barChart).renderViewModel(renderable.chart, shouldAnimate)
        }

        if (renderable.timestamp != null) {
            showFooter(renderable.timestamp)
        } else {
            hideFooter()
        }
        // Later data renders draw the chart without animation until a loading, error or empty state
        // sets this back to true.
        if (!renderable.isEmpty) shouldAnimate = false
    }

    override fun renderEmpty() {
        findViewById<BarChartCardView>(R.id.barChart).renderEmpty()
        findViewById<BarChartCardView>(R.id.barChart).visibility = View.GONE
        subtitle?.visibility = View.GONE
        super.renderEmpty()
    }

    /**
     * Clears and hides the chart and subtitle the same way renderEmpty does, then hands off to the
     * base error state.
     */
    override fun renderError() {
        findViewById<BarChartCardView>(R.id.barChart).renderEmpty()
        findViewById<BarChartCardView>(R.id.barChart).visibility = View.GONE
        subtitle?.visibility = View.GONE
        super.renderError()
    }

    abstract fun injectIfNeeded()

    @get:StringRes
    abstract val titleResource : Int

    /**
     * Subclasses may override this to inflate another layout, which must still contain views with
     * the card_title and barChart ids.
     */
    open val layoutResource : Int
        get() = R.layout.view_bar_card
}
