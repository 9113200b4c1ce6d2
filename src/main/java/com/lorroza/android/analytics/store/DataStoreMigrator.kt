/*
 * Upgrades stored data step by step to the current schema. It moves loose general values into
 * UserStore, then re-keys the site overview order. Each step relies on the values written by the
 * step before it.
 */
package com.lorroza.android.analytics.store

class DataStoreMigrator(private val generalDataStore: GeneralDataStore, private val userStore: UserStore, private val authStore: AuthStore, private val siteConfigStore: SiteConfigStore) {

    fun migrate() {

        // Returns early when the version is already current, so the migration can be called on
        // every start.
        if (generalDataStore.isLatestVersion) return

        // The version is not bumped between steps, so each check sees the starting version. A
        // store at 0 runs all three steps, and a store at 1 runs only the last two.
        if (generalDataStore.databaseVersion < 1) {
            migrate0to1()
        }
        if (generalDataStore.databaseVersion < 2) {
            migrate1to2()
        }
        if (generalDataStore.databaseVersion < 3) {
            migrate2to3()
        }

        // The version is recorded only after every step has finished, so an exception part way
        // through leaves the old version and the steps run again next time.
        generalDataStore.updateDatabaseVersion()
    }


    private fun migrate0to1() {
        userStore.accountId = generalDataStore.getAndClearString("accountID")
        userStore.avatarUrl = generalDataStore.getAndClearString("avatarUrl")
        userStore.displayName = generalDataStore.getAndClearString("displayName")
        userStore.email = generalDataStore.getAndClearString("email")
        userStore.mode = generalDataStore.getAndClearInt("mode")
        userStore.overviewOrder = generalDataStore.getAndClearString("overviewOrder")
        userStore.siteTitle = generalDataStore.getAndClearString("siteTitle")
        // The site identifier is taken from the current auth id, because migrate1to2 needs it as
        // the key for the order.
        userStore.siteIdentifier = authStore.currentAuthId.getIdentifier()
    }


    private fun migrate1to2() {
        siteConfigStore.setOverviewOrder(userStore.siteIdentifier, userStore.overviewOrder)
    }

    private fun migrate2to3() {
        val overviewOrder = siteConfigStore.getOverviewOrder(userStore.siteIdentifier)
        val websiteId = authStore.currentAuthId.getWebsiteId()

        // Wiping the config drops entries keyed by the old identifier. The order read just above
        // is then saved again under the websiteId.
        siteConfigStore.clear()
        siteConfigStore.setOverviewOrder(websiteId, overviewOrder)

        userStore.websiteId = websiteId
        userStore.authenticUrl = userStore.primaryDomain
    }
}
