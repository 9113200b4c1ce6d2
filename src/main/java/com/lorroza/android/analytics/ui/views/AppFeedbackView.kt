/*
 * App-wide feedback view that differs from the anomaly one only in the presenter type it has
 * injected; everything else comes from the base feedback view.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet

import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.AppFeedbackPresenter

import javax.inject.Inject

/**
 * Feedback view for app-wide feedback
 */
class AppFeedbackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseFeedbackView(context, attrs, defStyleAttr) {

    @Inject
    override lateinit var presenter: AppFeedbackPresenter

    init {
        // This fails with a cast exception unless the view is inflated inside a BaseActivity,
        // whose component is used to build the view component.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component)
                .inject(this)
    }

}
