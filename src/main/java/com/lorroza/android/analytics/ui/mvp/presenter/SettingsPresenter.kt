/*
 * Drives the settings screen. On activation it renders the user's name, avatar and theme choice,
 * then listens to the settings relay to toggle the push notifications entry. The other methods
 * turn menu actions into navigation, stored preferences or logout. The relay subscription lives in
 * a composite that deactivation clears, so activate and deactivate must be paired.
 */
package com.lorroza.android.analytics.ui.mvp.presenter

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.LogOutHelper
import com.lorroza.android.analytics.business.feedback.FeedbackOption
import com.lorroza.android.analytics.extensions.addToComposite
import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.model.settings.AnalyticsFeature
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.tracker.TrackerHelper
import com.lorroza.android.analytics.ui.mvp.viewmodel.SettingsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.SettingsView
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.tracker.Tracker

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class SettingsPresenter
@Inject
constructor(private val userStore: UserStore,
            private val router: Router,
            private val logOutHelper: LogOutHelper,
            private val generalDataStore: GeneralDataStore,
            private val settingsRepositoryRelay: SettingsRepositoryRelay)
    : BasePresenter<SettingsView>() {

    // Holds the relay subscription made on each activation. clear() drops it while leaving the
    // container usable for the next activation.
    private val compositeDisposable = CompositeDisposable()

    override fun activate() {
        super.activate()

        // A missing display name is rendered as an empty string rather than passed on as null.
        val name = userStore.displayName ?: ""
        val viewModel = SettingsViewModel(name,
                                          userStore.avatarUrl,
                                          generalDataStore.darkThemeEnabled)
        doIfViewNotNull {
            it.render(viewModel)
        }

        settingsRepositoryRelay.relay
                .subscribe { state ->
                    val settings = state.dataModel
                    // States without a data model are skipped, so the push item keeps its current
                    // visibility until settings arrive.
                    if (settings != null) {
                        handleSettings(settings)
                    }
                }.addToComposite(compositeDisposable)
    }

    override fun deactivate() {
        super.deactivate()
        compositeDisposable.clear()
    }

    private fun handleSettings(settings: AnalyticsSettings) {
        // The push notifications menu item is shown only when the settings include the anomaly
        // detection feature.
        val hasPushFeature: Boolean = settings.hasFeature(AnalyticsFeature.ANOMALY_DETECTION)
        nullableView?.showPushNotificationsMenuItem(hasPushFeature)

    }

    fun onSwitchSitesRequested() {
        router.startSiteChooserScreen(clearBackStack = false)
    }

    fun onTOSRequested() {
        router.showTOS()
    }

    fun onHelpRequested() {
        router.startZendeskActivity()
    }

    fun onThirdPartyLibrariesRequested() {
        router.showThirdPartyLibraries()
    }

    fun onGlossaryClicked() {
        router.showGlossary()
    }

    fun onPrivacyRequested() {
        router.showPrivacyPolicy()
    }

    // The logout event is tracked before the logout helper runs, and the welcome screen is opened
    // last.
    fun logOut() {
        Tracker.track(TrackerHelper.buildLogOutEvent())
        logOutHelper.logOut()
        router.startWelcomeScreen()
    }

    fun onFeedbackRequested() {
        // Records that feedback came from the menu before opening the feedback screen with the
        // matching label.
        generalDataStore.feedbackOption = FeedbackOption.MENU.code
        router.startAppFeedbackActivity(R.string.feedback_from_menu)
    }

    fun onReportBugRequested() {
        router.startZendeskContactUsActivity()
    }

    fun onThemeChanged(darkEnabled: Boolean) {
        // The preference is saved before the activity restart is requested.
        generalDataStore.darkThemeEnabled = darkEnabled
        router.restartActivity()
    }

    fun onPushClicked() {
        router.startPushSettingsActivity()
    }

    companion object {
        private val LOG = Logger(SettingsPresenter::class.java)
    }
}
