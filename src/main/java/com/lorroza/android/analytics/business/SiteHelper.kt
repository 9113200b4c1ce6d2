package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.squarespaceapi.model.Site

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SiteHelper @Inject constructor(private val domainHelper: DomainHelper, private val userStore: UserStore) {


    /**
     * siteIdentifier is read with !!, so this throws if authenticUrl and siteIdentifier are both
     * null.
     */
    fun getSiteUrl(): String = userStore.authenticUrl ?: getPrimaryDomain(userStore.siteIdentifier!!)

    fun getPrimaryDomain(site: Site): String = site.primaryDomain ?: getPrimaryDomain(site.identifier)

    private fun getPrimaryDomain(siteIdentifier: String): String {
        return domainHelper.serverScheme + "://" + siteIdentifier + "." + domainHelper.serverUrl
    }
}
