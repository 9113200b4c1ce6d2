/*
 * Drawer settings panel: it inflates its layout, injects a router and presenter, and wires each
 * menu row so that a click goes through a tracking listener and then the router's throttle before
 * reaching the presenter. The presenter is bound and activated when the view attaches to a window,
 * and deactivated when it detaches. State flows back the other way: the presenter's view calls
 * render with a view model to fill the name, avatar and theme switch, and
 * showPushNotificationsMenuItem shows or hides the push row.
 */
package com.lorroza.android.analytics.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.britevex.kandroid.setVisible
import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.di.component.ComponentBuilder
import com.lorroza.android.analytics.tracker.TrackerOnClickListener
import com.lorroza.android.analytics.ui.activities.BaseActivity
import com.lorroza.android.analytics.ui.mvp.BaseView
import com.lorroza.android.analytics.ui.mvp.presenter.SettingsPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SettingsViewModel
import com.lorroza.android.analytics.ui.router.ActionRouter
import com.lorroza.android.analytics.ui.supplementary.CircleTransform
import com.lorroza.android.analytics.ui.util.DialogUtils
import com.lorroza.android.analytics.util.AndroidUtils
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.ui.dialogs.StyledDialog
import com.squareup.picasso.Picasso
import io.reactivex.functions.Action
import javax.inject.Inject

/**
 * View for drawer menu.  Add any items to be displayed on the drawer menu here.
 */
class SettingsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), BaseView {

  companion object {
    private val LOG = Logger(SettingsView::class.java)
  }

  @Inject internal lateinit var actionRouter: ActionRouter

  @Inject internal lateinit var presenter: SettingsPresenter

  init {
    inflate(context, R.layout.view_settings_drawer, this)
    // Injection runs before any listener is set because every click lambda reads actionRouter and
    // presenter; the cast means this view can only be built with a BaseActivity context, otherwise
    // construction throws ClassCastException.
    ComponentBuilder.buildViewComponent(this, (context as BaseActivity).component).inject(this)
    val version = findViewById<View>(R.id.aboutVersion) as TextView
    version.text = context.getString(R.string.about_version, AndroidUtils.getAppLabel(context), AndroidUtils.getVersionText())

    // Every row uses the same chain: TrackerOnClickListener wraps a plain listener, whose body
    // hands an Action to actionRouter.throttle instead of calling the presenter directly.
    findViewById<View>(R.id.accountHeader).setOnClickListener(TrackerOnClickListener(OnClickListener({
      actionRouter.throttle(Action { presenter.onSwitchSitesRequested() })
    })))

    findViewById<View>(R.id.drawerTos).setOnClickListener(TrackerOnClickListener(OnClickListener({
      actionRouter.throttle(Action { presenter.onTOSRequested() })
    })))

    findViewById<View>(R.id.drawerFeedback).setOnClickListener(TrackerOnClickListener(OnClickListener({
      actionRouter.throttle(Action { presenter.onFeedbackRequested() })
    })))

    findViewById<View>(R.id.drawerReportBug).setOnClickListener(TrackerOnClickListener(OnClickListener({
      actionRouter.throttle(Action { presenter.onReportBugRequested() })
    })))

    findViewById<View>(R.id.drawerHelp).setOnClickListener(TrackerOnClickListener(OnClickListener({
      actionRouter.throttle(Action { presenter.onHelpRequested() })
    })))

    findViewById<View>(R.id.drawerLogout).setOnClickListener(TrackerOnClickListener(OnClickListener({
      // Logout is the one row that does not go straight to the presenter; it opens a confirmation
      // dialog first.
      actionRouter.throttle(Action { showLogOutDialog() })
    })))
    findViewById<View>(R.id.drawerThirdParty).setOnClickListener(TrackerOnClickListener(OnClickListener({
      actionRouter.throttle(Action { presenter.onThirdPartyLibrariesRequested() })
    })))

    findViewById<View>(R.id.drawerGlossary).setOnClickListener(TrackerOnClickListener(OnClickListener({
      actionRouter.throttle(Action { presenter.onGlossaryClicked() })
    })))

    findViewById<View>(R.id.drawerPush).setOnClickListener(TrackerOnClickListener(OnClickListener {
      actionRouter.throttle(Action { presenter.onPushClicked() })
    }))
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // setView must come before activate so the presenter already has a target if activation leads
    // to a render call.
    presenter.setView(this)
    presenter.activate()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    presenter.deactivate()
  }

  fun render(settingsViewModel: SettingsViewModel) {
    val tvUserName = findViewById<View>(R.id.accountName) as TextView
    tvUserName.text = settingsViewModel.displayName
    setupProfileImage(settingsViewModel.avatarUrl)

    // only bind onto listener after checked:
    findViewById<SwitchCompat>(R.id.themeSwitch).isChecked = settingsViewModel.darkThemeEnabled
    // Setting isChecked before attaching the listener keeps the model's own value from being
    // echoed back through onThemeChanged; each render call attaches a fresh listener, replacing
    // the previous one.
    findViewById<SwitchCompat>(R.id.themeSwitch).setOnCheckedChangeListener { buttonView, isChecked ->
      presenter.onThemeChanged(isChecked)
    }
    // Tapping anywhere in the row toggles the switch, which fires the checked-change listener
    // above, so the row and the switch report through the same path.
    findViewById<LinearLayout>(R.id.themeContainer).setOnClickListener {
      findViewById<SwitchCompat>(R.id.themeSwitch).toggle()
    }

  }

  fun showPushNotificationsMenuItem(show: Boolean) {
    findViewById<TextView>(R.id.drawerPush).setVisible(show)
  }

  private fun setupProfileImage(profileImageUrl: String?) {
    // A null or empty URL falls back to the bundled user drawable; both branches apply the same
    // circular transform into the same ImageView.
    if (profileImageUrl == null || profileImageUrl.isEmpty()) {
      Picasso.with(context).load(R.drawable.user).transform(CircleTransform()).into(findViewById<View>(R.id.accountImage) as ImageView)
    } else {
      Picasso.with(context).load(profileImageUrl).transform(CircleTransform()).into(findViewById<View>(R.id.accountImage) as ImageView)
    }
  }

  internal fun showLogOutDialog() {
    // presenter.logOut runs only from the dialog's click callback, and the dialog is dismissed
    // after it returns.
    DialogUtils.getLogOutDialog(context, StyledDialog.OnClickListener { dialog ->
      presenter.logOut()
      dialog.dismiss()
    }).show()
  }
}
