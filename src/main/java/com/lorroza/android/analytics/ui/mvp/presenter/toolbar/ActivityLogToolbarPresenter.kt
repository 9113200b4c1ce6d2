/*
 * Handles the activity log toolbar's two actions: back closes the current screen through Router,
 * and the tutorial button opens the help article linked by HelpLink.ACTIVITY_LOG.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.toolbar

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.ui.mvp.presenter.BasePresenter
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.toolbar.ActivityLogToolbarView
import javax.inject.Inject

class ActivityLogToolbarPresenter @Inject constructor(private val router: Router)
    : BasePresenter<ActivityLogToolbarView>() {

    fun onBackClicked() {
        router.closeScreen()
    }

    fun onTutorialButtonClicked() {
        router.startZendeskArticleActivity(HelpLink.ACTIVITY_LOG.link)
    }
}
