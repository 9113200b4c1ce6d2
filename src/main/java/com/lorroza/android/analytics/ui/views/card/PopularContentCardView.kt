/*
 * Ties a bar-chart card to PopularContentCardPresenter, which is injected through a view component
 * built from the hosting BaseActivity. The presenter is bound when the view is attached to a
 * window and receives card clicks. The card sets its own title and adds no rendering or layout of
 * its own.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.PopularContentCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView

import javax.inject.Inject

class PopularContentCardView : BaseBarChartCardView<BarChartCardViewModel>, BaseDataView<BarChartCardViewModel> {

    @Inject internal lateinit var presenter: PopularContentCardPresenter

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // setView runs on every attach, so a view that is detached and attached again binds to the
        // presenter again.
        presenter.setView(this)
    }

    /**
     * Reading the lateinit presenter before injectIfNeeded has run throws
     * UninitializedPropertyAccessException.
     */
    override fun getPresenter(): BaseDataPresenter<*, *, *> = presenter

    override fun onCardClicked() {
        presenter.onCardClicked()
    }

    override fun injectIfNeeded() {
        // The context must be a BaseActivity, or the cast throws ClassCastException.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
    }

    override val titleResource get() = R.string.popular_content
}
