/*
 * Keeps the signed-in account's profile and the currently selected site as individual preference
 * entries. Each property reads or writes its own key through the accessor on every access.
 * setCurrentSite and setAccountData copy fields from a site or account object into those
 * properties, one write per field. Most setters are internal, so code outside the module can read
 * these values. It can change only mode and overviewOrder, whose accessors are deprecated.
 */
package com.lorroza.android.analytics.store

import com.lorroza.android.analytics.internal.PreferenceAccessor
import com.lorroza.android.squarespaceapi.model.MemberAccount
import com.lorroza.android.squarespaceapi.model.Site

class UserStore(val preferenceAccessor: PreferenceAccessor) {

    var siteTitle: String?
        get() = preferenceAccessor.getString(SITE_TITLE)
        /**
         * The internal setter makes this property read-only outside the module, so it changes only
         * through setCurrentSite or other module code.
         */
        internal set(siteTitle) = preferenceAccessor.set(SITE_TITLE, siteTitle)

    var mode: Int
        @Deprecated("Use SiteConfigStore.getMode")
        get() = preferenceAccessor.getInt(MODE)
        @Deprecated("Use SiteConfigStore.setMode")
        set(mode) = preferenceAccessor.set(MODE, mode)

    var accountId: String?
        get() = preferenceAccessor.getString(ACCOUNT_ID)
        internal set(accountId) = preferenceAccessor.set(ACCOUNT_ID, accountId)

    /**
     * Stored under the bare overviewOrder key. SiteConfigStore prefixes the same name with a
     * website id, so the two never read each other's values.
     */
    var overviewOrder: String?
        @Deprecated("Use SiteConfigStore.getOverviewOrder")
        get() = preferenceAccessor.getString(OVERVIEW_ORDER)
        @Deprecated("Use SiteConfigStore.setOverviewOrder")
        set(overviewOrder) = preferenceAccessor.set(OVERVIEW_ORDER, overviewOrder)

    var displayName: String?
        get() = preferenceAccessor.getString(DISPLAY_NAME)
        internal set(displayName) = preferenceAccessor.set(DISPLAY_NAME, displayName)

    var avatarUrl: String?
        get() = preferenceAccessor.getString(AVATAR_URL)
        internal set(avatarUrl) = preferenceAccessor.set(AVATAR_URL, avatarUrl)

    var email: String?
        get() = preferenceAccessor.getString(EMAIL)
        internal set(email) = preferenceAccessor.set(EMAIL, email)

    var primaryDomain: String?
        get() = preferenceAccessor.getString(PRIMARY_DOMAIN)
        internal set(primaryDomain) = preferenceAccessor.set(PRIMARY_DOMAIN, primaryDomain)

    var authenticUrl: String?
        get() = preferenceAccessor.getString(AUTHENTIC_URL)
        internal set(authenticUrl) = preferenceAccessor.set(AUTHENTIC_URL, authenticUrl)

    var siteIdentifier: String?
        get() = preferenceAccessor.getString(SITE_IDENTIFIER)
        internal set(siteIdentifier) = preferenceAccessor.set(SITE_IDENTIFIER, siteIdentifier)

    var websiteId: String?
        get() = preferenceAccessor.getString(WEBSITE_ID)
        internal set(websiteId) = preferenceAccessor.set(WEBSITE_ID, websiteId)

    /**
     * Writes each field through its property setter in turn. siteIdentifier and websiteId come
     * from different fields of the site, identifier and id, and are kept under separate keys.
     */
    fun setCurrentSite(site: Site) {
        siteIdentifier = site.identifier
        primaryDomain = site.primaryDomain
        authenticUrl = site.authenticUrl
        siteTitle = site.title
        websiteId = site.id
    }

    /**
     * Each account field is written separately, and the account's avatarAssetUrl is stored under
     * the avatarUrl key.
     */
    fun setAccountData(memberAccount: MemberAccount) {
        accountId = memberAccount.id
        displayName = memberAccount.displayName
        avatarUrl = memberAccount.avatarAssetUrl
        email = memberAccount.email
    }

    /**
     * Clearing is delegated to the accessor; no per-key removal is done here.
     */
    fun clear() = preferenceAccessor.clear()

    companion object {
        private const val ACCOUNT_ID = "accountID"
        private const val SITE_IDENTIFIER = "siteIdentifier"
        private const val PRIMARY_DOMAIN = "primaryDomain"
        private const val AUTHENTIC_URL = "authenticUrl"
        private const val SITE_TITLE = "siteTitle"
        private const val MODE = "mode"
        private const val OVERVIEW_ORDER = "overviewOrder"
        private const val WEBSITE_ID = "websiteId"
        private const val DISPLAY_NAME = "displayName"
        private const val AVATAR_URL = "avatarUrl"
        private const val EMAIL = "email"
    }

}
