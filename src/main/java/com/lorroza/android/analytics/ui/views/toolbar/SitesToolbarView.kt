/*
 * A custom toolbar view that inflates its own layout, gets its presenter injected from the hosting
 * activity's component, and hands user actions to that presenter. The presenter is given this view
 * and activated each time the view is attached to a window, and deactivated on detach. The back
 * button and the log-out dialog's confirm action both call into the presenter, and the clearStack
 * flag is stored in the presenter rather than here.
 */
package com.lorroza.android.analytics.ui.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.SitesToolbarPresenter
import com.lorroza.android.analytics.ui.util.DialogUtils
import com.lorroza.android.ui.dialogs.StyledDialog

import javax.inject.Inject

class SitesToolbarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) : LinearLayout(context, attrs, defStyle), BaseView, ToolbarInterface {

    @Inject lateinit var presenter: SitesToolbarPresenter

    init {
        // The cast throws ClassCastException if the view is inflated with any context that is not
        // a BaseActivity, because the component comes from that activity.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)

        // Inflating with attachToRoot true makes the layout's views children of this LinearLayout,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.sites_toolbar, this, true)

        findViewById<ImageView>(R.id.toolbarLeftOption)
                .setOnClickListener(TrackerOnClickListener(View.OnClickListener { onBackClicked() }))

        val toolbar = findViewById<RelativeLayout>(R.id.theToolbar)

        toolbar.elevation = context.resources.getDimension(R.dimen.toolbar_elevation)
    }

    var clearStack: Boolean
        get() = presenter.clearStack
        set(value) {
            presenter.clearStack = value
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is set before activate() on every attach, so the presenter always has a view
        // when it becomes active, including after a re-attach.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    override fun renderTitle(title: String) {
        // This class doesn't have a title
    }

    fun showLogOutDialog() {
        DialogUtils.getLogOutDialog(context,
                StyledDialog.OnClickListener { presenter.logOut() }).show()
    }

    internal fun onBackClicked() {
        presenter.onBackClicked()
    }
}
