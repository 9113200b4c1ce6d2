/*
 * Shows whether push alerts are on for one site and lets the user turn them on or off with a
 * switch. Switch changes, the back button and pull-to-refresh all go to the injected presenter.
 * The presenter is bound and activated each time the view is attached and deactivated when it is
 * detached. The render methods move the screen between content, loading, error, empty and
 * no-permission states. `renderRegistration` turns a registration status into the switch's enabled
 * and checked state and shows a snackbar on failure. Every change to the switch made from code
 * goes through `setSwitchState`, so it is never reported back to the presenter as a user toggle.
 */
package com.lorroza.android.analytics.ui.views.push

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.model.push.PushRegistrationStatus
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.extensions.fadeIn
import com.lorroza.android.analytics.ui.extensions.fadeOut
import com.lorroza.android.analytics.ui.mvp.presenter.push.SingleSitePushSettingsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SingleSitePushSettingsViewModel
import com.lorroza.android.analytics.ui.util.showSnackbar
import com.lorroza.android.analytics.ui.views.BaseDataView
import com.lorroza.android.commons.util.Logger
import javax.inject.Inject
import kotlinx.android.synthetic.main.view_single_site_push_settings.view.*

class SingleSitePushSettingsView : CoordinatorLayout, BaseDataView<SingleSitePushSettingsViewModel> {

    // Injected in `init`, so it is set before any click, refresh or attach callback can reach it.
    @Inject lateinit var presenter: SingleSitePushSettingsPresenter

    // Kept as a field so that `setSwitchState` can detach this same listener and attach it again.
    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked -> presenter.onPushToggled(isChecked) }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        View.inflate(context, R.layout.view_single_site_push_settings, this)
        // The hosting context must be a `BaseActivity`, or this cast throws while the view is
        // being constructed.
        ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
        backButton.setOnClickListener { presenter.onBackClicked() }
        refresherLayout.setOnRefreshListener { presenter.requestRefresh() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is handed over before `activate`, and again on every attach, so the presenter
        // always has a view to render into.
        presenter.setView(this)
        presenter.activate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.deactivate()
    }

    override fun renderViewModel(renderable: SingleSitePushSettingsViewModel) {
        resetViews()
        anomalyDetectionContainer.fadeIn()
        // Goes through `setSwitchState` so that showing the stored value does not call
        // `onPushToggled`.
        setSwitchState(renderable.isPushEnabled)
        // Tapping anywhere on the row flips the switch, which fires the listener and so reaches
        // the presenter just like a direct tap.
        anomalyDetectionContainer.setOnClickListener { pushSwitch.toggle() }
    }

    override fun renderError() {
        refresherLayout.isRefreshing = false
        detail_failed.fadeIn()
    }

    override fun renderLoading() {
        // Only turns the spinner on when it is off, so a pull-to-refresh that is already showing
        // is left alone.
        if (!refresherLayout.isRefreshing) {
            refresherLayout.isRefreshing = true
        }
    }

    private fun resetViews() {
        hideLoadingView()
        detail_failed.fadeOut()
        detail_empty.fadeOut()
        detail_no_permission.fadeOut()
    }

    private fun hideLoadingView() {
        refresherLayout.isRefreshing = false
    }


    // Unlike `renderError`, this also hides the settings row, so only the empty message stays
    // visible.
    fun renderEmpty() {
        hideLoadingView()
        detail_no_permission.fadeOut()
        anomalyDetectionContainer.fadeOut()
        detail_empty.fadeIn()
    }

    override fun renderNoPermission() {
        refresherLayout.isRefreshing = false
        detail_no_permission.fadeIn()
    }

    fun setSiteTitle(title: String) {
        siteTitle.text = title
    }

    // For example, `REGISTER_PENDING` shows the switch checked but disabled while the request
    // runs. `REGISTER_FAILURE` re-enables it and unchecks it, back to the state before the toggle.
    fun renderRegistration(renderable: PushRegistrationStatus) {
        when (renderable.status) {
            PushRegistrationStatus.Status.REGISTER_PENDING -> updateSwitch(switchEnabled = false, switchState = true)
            PushRegistrationStatus.Status.REGISTER_SUCCESS -> updateSwitch(switchEnabled = true, switchState = true)
            PushRegistrationStatus.Status.REGISTER_FAILURE -> updateSwitch(switchEnabled = true, switchState = false)

            PushRegistrationStatus.Status.UNREGISTER_PENDING -> updateSwitch(switchEnabled = false, switchState = false)
            PushRegistrationStatus.Status.UNREGISTER_SUCCESS -> updateSwitch(switchEnabled = true, switchState = false)
            PushRegistrationStatus.Status.UNREGISTER_FAILURE -> updateSwitch(switchEnabled = true, switchState = true)
        }

        // A snackbar appears only for the two failure statuses, and the switch has already been
        // reverted above.
        when (renderable.status) {
            PushRegistrationStatus.Status.REGISTER_FAILURE -> showSnackbar(this, R.string.push_notification_register_failed)
            PushRegistrationStatus.Status.UNREGISTER_FAILURE -> showSnackbar(this, R.string.push_notification_unregister_failed)
            else -> {}
        }
    }

    private fun updateSwitch(switchEnabled: Boolean, switchState: Boolean) {
        pushSwitch.isEnabled = switchEnabled
        // The row's clickability follows the switch, so a tap on the row cannot toggle it while a
        // request is pending.
        anomalyDetectionContainer.isClickable = switchEnabled
        setSwitchState(switchState)
    }

    private fun setSwitchState(toggledOn: Boolean) {
        // Without detaching first, setting `isChecked` would call `presenter.onPushToggled` and
        // send a new registration request for a change the user never made.
        pushSwitch.setOnCheckedChangeListener(null)
        pushSwitch.isChecked = toggledOn
        pushSwitch.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    companion object {
        private val LOG = Logger(SingleSitePushSettingsView::class)
    }
}
