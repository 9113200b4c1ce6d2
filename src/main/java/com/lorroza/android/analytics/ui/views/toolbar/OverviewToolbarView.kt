/*
 * A toolbar whose left button does one of two things: it closes an open date picker, or it reports
 * a menu click to the host through Callbacks and logs a view event. Dependencies are injected when
 * the view is built, so its Context must be a BaseActivity. The host must call onResume and
 * onPause so the injected presenter is active only while the screen is in the foreground. The base
 * ToolbarView reads the image ids and the presenter from the overrides below.
 */
package com.lorroza.android.analytics.ui.views.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.tracker.trackClick
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.OverviewToolbarPresenter
import com.lorroza.android.analytics.ui.mvp.presenter.toolbar.ToolbarPresenter
import com.lorroza.android.tracker.Tracker
import javax.inject.Inject

class OverviewToolbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ToolbarView(context, attrs, defStyleAttr) {

    /**
     * Filled in by the init block and handed to the base class through getPresenter, so it must be
     * injected before the base class uses it.
     */
    @Inject
    internal lateinit var presenter: OverviewToolbarPresenter


    init {
        // The cast throws ClassCastException if the view is inflated with a Context that is not a
        // BaseActivity, such as a wrapped or application context.
        ComponentBuilder.buildViewComponent(this, (this.context as BaseActivity).component).inject(this)
    }

    /**
     * Must be assigned before the left button is pressed while no date picker is open. Otherwise
     * the click throws UninitializedPropertyAccessException.
     */
    lateinit var callbacks: Callbacks

    override fun getLeftOptionViewOnClickListener(): View.OnClickListener
        = object : View.OnClickListener {
            override fun onClick(view: View) {
                view.trackClick()

                // If the datepicker is open, pressing the left option button dismisses it
                // Otherwise, presses the left option button passes up to the parent view
                // which can decide what to do with it (ie. toggling the side drawer menu visibility)
                if (datePickerRequested) {
                    onDismissDatePickerClicked()
                } else {
                    callbacks.onMenuClicked()
                    // The menu event is logged only on the menu path, never when the press just
                    // closes the date picker.
                    Tracker.track(TrackerHelper.buildViewEvent(context.getString(R.string.menu_event_name)))
                }
            }
        }

    override fun getLeftOptionImageId(): Int
        = R.drawable.menu_to_close

    override fun getLeftOptionSecondaryImageId(): Int
        = R.drawable.close_to_menu

    override fun isLeftOptionImageAnimatable(): Boolean
        = true

    override fun getPresenter(): ToolbarPresenter = presenter

    /**
     * The host must call this from its own onPause; this view does not follow lifecycle itself.
     */
    fun onPause() {
        presenter.deactivate()
    }

    fun onResume() {
        presenter.activate()
    }

    interface Callbacks {
        fun onMenuClicked()
    }
}
