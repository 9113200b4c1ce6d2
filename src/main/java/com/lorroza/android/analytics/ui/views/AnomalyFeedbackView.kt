/*
 * Feedback view for anomalies: the base view handles layout, input and presenter lifecycle, and
 * this subclass only supplies an injected AnomalyFeedbackPresenter.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet

import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.AnomalyFeedbackPresenter

import javax.inject.Inject

/**
 * Feedback view to get feedback on anomalies
 */
class AnomalyFeedbackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFeedbackView(context, attrs, defStyleAttr) {

    @Inject
    override lateinit var presenter : AnomalyFeedbackPresenter

    init {
        // The context must be a BaseActivity or this cast throws; injection fills presenter here,
        // before the base view first uses it on attach.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component)
                .inject(this)
    }
}
