/*
 * Bar chart card that gets its data from an injected ButtonConversionsCardPresenter and inherits
 * all of its rendering. Injection runs inside the base constructor through injectIfNeeded. The
 * view registers itself with the presenter on each window attach, and card clicks are forwarded to
 * the presenter.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.ButtonConversionsCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView

import javax.inject.Inject

class ButtonConversionsCardView : BaseBarChartCardView<BarChartCardViewModel>, BaseDataView<BarChartCardViewModel> {

    /**
     * lateinit with no initializer, so this class's own initialization does not overwrite the
     * value injected during the base constructor.
     */
    @Inject internal lateinit var presenter: ButtonConversionsCardPresenter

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
     * Builds a view component from the hosting activity's component. The card must be created with
     * a BaseActivity context, otherwise the cast throws.
     */
    override fun injectIfNeeded() = ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)

    override val titleResource: Int
        get() = R.string.button_conversions
}
