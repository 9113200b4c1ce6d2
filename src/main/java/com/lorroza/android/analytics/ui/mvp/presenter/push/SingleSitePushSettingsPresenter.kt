/*
 * Backs the push settings screen for one site, whose identifier and title come from the screen
 * params. Data from the push settings relay is converted by the base presenter through the
 * overridden convert, which narrows the composite to this site. On activate the presenter also
 * subscribes to registration status updates. The push toggle sends register or unregister requests
 * for this site to the same relay.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.push

import com.lorroza.android.analytics.model.push.PushSettingsComposite
import com.lorroza.android.analytics.repositoryrelay.PushSettingsRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.push.SingleSitePushSettingsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.SingleSitePushSettingsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.util.Params
import com.lorroza.android.analytics.ui.views.push.SingleSitePushSettingsView
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject

class SingleSitePushSettingsPresenter
@Inject constructor(
        private val pushSettingsRepositoryRelay: PushSettingsRepositoryRelay,
        private val pushSettingsConverter: SingleSitePushSettingsConverter,
        private val router: Router,
        private val params: Params) : BaseDataPresenter<SingleSitePushSettingsView, PushSettingsComposite, SingleSitePushSettingsViewModel>(pushSettingsRepositoryRelay, pushSettingsConverter) {

    // This is read once at construction. A missing or non-String value under this key makes the
    // cast throw, so the screen must be opened with it.
    private val siteIdentifier = params.values["siteIdentifier"] as String

    override fun activate() {
        super.activate()

        // The title is pushed only when a view is attached. It is not kept in a field, so it is
        // set again on each activate.
        doIfViewNotNull { it.setSiteTitle(params.values["siteTitle"] as String) }

        // The relay carries status for every site, so only events whose siteIdentifier matches
        // this screen reach the view.
        val disposable = pushSettingsRepositoryRelay.registrationRelay
                .filter { it.siteIdentifier == siteIdentifier }
                .subscribe({ status ->
                    doIfViewNotNull {
                        it.renderRegistration(status)
                    }
                }, { e ->
                    LOG.error("Error on push register/unregister", e)
                })

        // The subscription is handed to the base presenter's composite, which leaves its disposal
        // to the base class.
        disposable.addToComposite()

    }

    fun requestRefresh() {
        pushSettingsRepositoryRelay.requestRefresh()
    }

    fun onBackClicked() {
        router.closeScreen()
    }

    // The timestamp is ignored. The converter gets the whole composite plus this site's identifier
    // to build the view model.
    override fun convert(data: PushSettingsComposite, timestamp: String?): SingleSitePushSettingsViewModel {
        return pushSettingsConverter.convertViewModel(data, siteIdentifier)
    }

    fun onPushToggled(toggledOn: Boolean) {
        pushSettingsRepositoryRelay.let {
            if (toggledOn) {
                it.registerForPush(siteIdentifier)
            } else {
                it.unregisterFromPush(siteIdentifier)
            }
        }
    }

    companion object {
        internal val LOG = Logger(SingleSitePushSettingsPresenter::class)
    }
}
