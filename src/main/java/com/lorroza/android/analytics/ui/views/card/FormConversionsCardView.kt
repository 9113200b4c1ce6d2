/*
 * Bar chart card backed by an injected FormConversionsCardPresenter, with rendering taken entirely
 * from the base class. The presenter is injected during base construction through injectIfNeeded.
 * The card passes itself to the presenter whenever it is attached to a window and forwards card
 * clicks to it.
 */
package com.lorroza.android.analytics.ui.views.card

import android.content.Context
import android.util.AttributeSet

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.overview.FormConversionsCardPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel
import com.lorroza.android.analytics.ui.views.BaseDataView

import javax.inject.Inject

class FormConversionsCardView : BaseBarChartCardView<BarChartCardViewModel>, BaseDataView<BarChartCardViewModel> {

    /**
     * Has no initializer, so the value set by injection in the base constructor is not replaced
     * once this class's own initialization runs.
     */
    @Inject internal lateinit var presenter: FormConversionsCardPresenter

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
     * Needs a BaseActivity context, because the cast throws for any other context. It runs inside
     * the base constructor, before any onAttachedToWindow call.
     */
    override fun injectIfNeeded() = ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)

    override val titleResource: Int
        get() = R.string.form_conversions
}
