/*
 * Turns a Sites model into a SiteListViewModel, building one SiteViewModel per site in input order
 * and marking the site whose identifier matches the one held by UserStore.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.business.SiteHelper
import com.lorroza.android.analytics.model.Sites
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.analytics.ui.mvp.viewmodel.SiteListViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.SiteViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SiteConverter @Inject constructor(
    val userStore: UserStore,
    val siteHelper: SiteHelper) :
        Converter<Sites, SiteListViewModel> {

    override fun convert(data: Sites, timestamp: String?): SiteListViewModel {
        val convertedSites = ArrayList<SiteViewModel>()

        for (site in data.sites) {
            // When the primary domain is null, the authentic URL is used as the displayed domain.
            var domain: String? = site.primaryDomain
            if (domain == null) {
                domain = site.authenticUrl
            }

            convertedSites.add(
                SiteViewModel(site,
                    site.title,
                    domain,
                    userStore.siteIdentifier == site.identifier
                )
            )
        }

        // An empty site list yields a view model with an empty list.
        return SiteListViewModel(convertedSites)
    }
}
