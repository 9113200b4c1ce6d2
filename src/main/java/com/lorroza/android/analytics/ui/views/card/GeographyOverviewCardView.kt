/*
 * Bar chart card for the geography overview, fed by an injected GeographyOverviewCardPresenter.
 * injectIfNeeded performs injection while the base class is being constructed. Attaching to a
 * window registers the view with the presenter, clicks go to the presenter, and all rendering
 * comes from the base card.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.GeographyOverviewCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView

import javax.inject.Inject

class GeographyOverviewCardView : BaseBarChartCardView<BarChartCardViewModel>, BaseDataView<BarChartCardViewModel> {

    /**
     * lateinit with no initializer, so the presenter injected from the base constructor is kept
     * after this class finishes its own initialization.
     */
    @Inject internal lateinit var presenter: GeographyOverviewCardPresenter

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        presenter.setView(this)
    }

    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    override fun onCardClicked() = presenter.onCardClicked()

    /**
     * The hosting context must be a BaseActivity, since the cast throws otherwise. The view
     * component built from that activity's component fills in the presenter.
     */
    override fun injectIfNeeded() = ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)

    override val titleResource: Int
        get() = R.string.geography_overview
}
