/*
 * Traffic sources bar chart card built on BaseBarChartCardView. The base class calls back into
 * this class for injection, the title resource, the presenter and card clicks. On every window
 * attach, the view gives itself to the presenter.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.TrafficSourcesCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView

import javax.inject.Inject

/**
 * Bar chart card for traffic sources, on the inherited bar card layout.
 */
class TrafficSourcesCardView : BaseBarChartCardView<BarChartCardViewModel>, BaseDataView<BarChartCardViewModel> {

    /**
     * Set by injectIfNeeded; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject internal lateinit var presenter: TrafficSourcesCardPresenter

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs after the base attach work, so each attach hands this view to the presenter again.
        presenter.setView(this)
    }

    /**
     * Exposed as the wildcard-typed base presenter so shared card code can use it without knowing
     * its concrete type.
     */
    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    /**
     * Card taps go straight to the presenter, with no throttling here.
     */
    override fun onCardClicked() = presenter.onCardClicked()

    /**
     * Throws ClassCastException during construction unless the view's context is a BaseActivity.
     */
    override fun injectIfNeeded() = ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)

    /**
     * The base card reads this to set its title; it always resolves to the traffic sources string.
     */
    override val titleResource: Int
        get() = R.string.traffic_sources
}
