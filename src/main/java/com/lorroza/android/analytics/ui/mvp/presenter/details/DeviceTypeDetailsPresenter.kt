/*
 * Shows device-type details from traffic overview data. BaseDataPresenter connects the
 * TrafficOverview relay to DeviceTypeDetailsConverter and the view, and this class only adds
 * opening the device-type help article.
 */
package com.lorroza.android.analytics.ui.mvp.presenter.details

import com.lorroza.android.analytics.business.HelpLink
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.repositoryrelay.TrafficOverviewRepositoryRelay
import com.lorroza.android.analytics.ui.conversion.details.DeviceTypeDetailsConverter
import com.lorroza.android.analytics.ui.mvp.presenter.BaseDataPresenter
import com.lorroza.android.analytics.ui.mvp.viewmodel.DeviceTypeDetailsViewModel
import com.lorroza.android.analytics.ui.router.Router
import com.lorroza.android.analytics.ui.views.details.DeviceTypeDetailsView
import javax.inject.Inject

class DeviceTypeDetailsPresenter @Inject constructor(dataRelay: TrafficOverviewRepositoryRelay,
                                                     converter: DeviceTypeDetailsConverter,
                                                     private val router: Router)
    : BaseDataPresenter<DeviceTypeDetailsView, TrafficOverview, DeviceTypeDetailsViewModel>(dataRelay, converter) {

    /**
     * Passes the link of the DEVICE_TYPE help entry to the router's article activity.
     */
    fun onHelpLinkSelected() {
        router.startZendeskArticleActivity(HelpLink.DEVICE_TYPE.link)
    }

}
