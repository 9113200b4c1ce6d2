/*
 * Acts as a pull-to-refresh container controlled by an injected RefresherPresenter. Each pull
 * tells the presenter and records a tracking event that carries the current screen name. The
 * presenter receives this view and is activated on attach, then deactivated on detach.
 * showRefreshError stops the spinner.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.tracker.TrackerUiUtil
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.RefresherPresenter
import com.lorroza.android.tracker.Tracker
import javax.inject.Inject

class RefresherLayout : SwipeRefreshLayout, BaseView {

  @Inject
  internal lateinit var presenter: RefresherPresenter

  constructor(context: Context) : super(context) {
    init(context)
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(context)
  }

  private fun init(context: Context) {
    // The context must be a BaseActivity for this cast to succeed.
    ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
    setOnRefreshListener {
      presenter.onRefreshRequested()
      // The screen name comes from this view's context, so the event names the screen that hosts
      // the layout.
      Tracker.track(TrackerHelper.buildPullToRefreshEvent(TrackerUiUtil.getScreenName(this.context)))
    }
  }

  public override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    presenter.setView(this)
    presenter.activate()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    presenter.deactivate()
  }

  fun showRefreshError() {
    // This only hides the refresh indicator and shows the user no error message.
    isRefreshing = false
  }
}
