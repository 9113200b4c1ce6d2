/*
 * Decides which overview cards appear for the current site, in what order, and which data models
 * those cards need. getOrder reads the order saved for userStore.websiteId and reconciles it with
 * the cards the site's features allow: stale cards are dropped and new ones go first in default
 * order. It writes that list back, then adds or removes the rate-my-app card based on
 * generalDataStore flags. Saved orders are comma-joined card ids written by serialize and read by
 * deserialize, and setOrder stores an order chosen elsewhere. Both getOrder and
 * overviewSetFromFeatureList derive the allowed cards from mapFeatureToOverviewType.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.model.AnalyticsSettings
import com.lorroza.android.analytics.model.DataModel
import com.lorroza.android.analytics.model.Feature
import com.lorroza.android.analytics.model.Products
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart
import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.model.commerce.CommerceOverview
import com.lorroza.android.analytics.model.conversions.Conversions
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.model.googlesearch.GoogleSearch
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel
import com.lorroza.android.analytics.model.settings.AnalyticsFeature
import com.lorroza.android.analytics.model.settings.FeatureQualifier
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview
import com.lorroza.android.analytics.model.traffic.TrafficOverview
import com.lorroza.android.analytics.model.trafficsources.TrafficSources
import com.lorroza.android.analytics.store.GeneralDataStore
import com.lorroza.android.analytics.store.SiteConfigStore
import com.lorroza.android.analytics.store.UserStore
import com.lorroza.android.commons.util.Logger

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OverviewOrderHelper @Inject constructor(
    private val userStore: UserStore,
    private val siteConfigStore: SiteConfigStore,
    private val generalDataStore: GeneralDataStore
) {

    companion object {

        private const val DELIMITER = ","

        private val LOG = Logger(OverviewOrderHelper::class.java)

        /**
         * Fallback order used for sites with nothing saved and for placing newly allowed cards; it
         * holds every card except RMA, which getOrder handles on its own.
         */
        private val DEFAULT_ORDER = listOf(
                OverviewType.COMMERCE,
                OverviewType.TRAFFIC,
                OverviewType.TRAFFIC_SOURCES,
                OverviewType.TOP_PRODUCTS,
                OverviewType.POPULAR_CONTENT,
                OverviewType.GEOGRAPHY,
                OverviewType.FORM_CONVERSIONS,
                OverviewType.BUTTON_CONVERSIONS,
                OverviewType.PURCHASE_FUNNEL,
                OverviewType.ABANDONED_CART,
                OverviewType.GOOGLE_SEARCH,
                OverviewType.ACTIVITY_LOG,
                OverviewType.SUBSCRIBERS,
                OverviewType.DEVICE_TYPE
        )
    }

    /**
     * Example: saved "1,0,4" and features allowing COMMERCE, TRAFFIC and GEOGRAPHY give missing
     * {TRAFFIC_SOURCES} and new {GEOGRAPHY}, so the result becomes [GEOGRAPHY, TRAFFIC, COMMERCE]
     * and "11,1,0" is saved before RMA handling.
     */
    fun getOrder(featuresList: List<Feature>): List<OverviewType> {
        val currentSiteId = userStore.websiteId
        // deserialize builds a new mutable list, so the in-place edits below change nothing stored
        // until setOverviewOrder is called.
        var result = deserialize(siteConfigStore.getOverviewOrder(currentSiteId))

        val deserializedSet = result.toSet()
        val desiredSet = overviewSetFromFeatureList(featuresList)

        val defaultOrder = getDefaultOrder(desiredSet)
        // desiredSet never holds RMA, so an RMA entry in the saved order lands here and is
        // stripped; it is re-added below if still wanted.
        val missingFromDesired = deserializedSet - desiredSet
        val newFeatures = desiredSet - deserializedSet

        // With nothing saved, or nothing parseable, the default order is used and is not written
        // back, so the next call starts from defaults again.
        if (result.isEmpty()) {
            result = defaultOrder
        } else {
            // Remove features not in desiredSet
            result.removeAll(missingFromDesired)

            // add any new features to the start of the list
            val orderedNew = defaultOrder.filter{newFeatures.contains(it)}
            // Index 0 puts new cards ahead of the user's existing order while keeping their
            // relative default order. If the reconciled list ends up empty, serialize gives null
            // and null is what gets stored.
            result.addAll(0, orderedNew)

            // update list for next time
            siteConfigStore.setOverviewOrder(currentSiteId, serialize(result))
        }

        // Runs after the save, so RMA placement is never persisted by getOrder. The card is
        // removed once rated or when it should not be shown; otherwise it is forced to the front.
        if (generalDataStore.rmaDone || !generalDataStore.shouldShowRma) {
            result.remove(OverviewType.RMA)
        } else {
            maybeAddRma(result)
        }

        return result
    }

    /**
     * Filters DEFAULT_ORDER rather than sorting the set, so output follows default positions; e.g.
     * {GEOGRAPHY, COMMERCE} gives [COMMERCE, GEOGRAPHY].
     */
    private fun getDefaultOrder(overviewTypes: Set<OverviewType>): MutableList<OverviewType> {
        // Order based on default list and filtered list
        return DEFAULT_ORDER.filter { overviewTypes.contains(it) }.toMutableList()
    }

    private fun maybeAddRma(result: MutableList<OverviewType>) {
        // Puts the rate-my-app card first unless it is already in the list.
        if (!result.contains(OverviewType.RMA)) {
            result.add(0, OverviewType.RMA)
        }
    }

    /**
     * Uses exact class equality, so a subclass of a listed model gets false. AnalyticsSettings is
     * needed whatever the cards are, and Conversions is needed if either conversions card is
     * allowed. Any unlisted class gets false.
     */
    fun <T : DataModel> dataTypeAvailableForFeatures(dataType: Class<T>, overviewTypes: Set<OverviewType>): Boolean {
        when {
            dataType == AnalyticsSettings::class.java -> return true
            dataType == CommerceOverview::class.java -> return overviewTypes.contains(OverviewType.COMMERCE)
            dataType == AbandonedCart::class.java -> return overviewTypes.contains(OverviewType.ABANDONED_CART)
            dataType == PurchaseFunnel::class.java -> return overviewTypes.contains(OverviewType.PURCHASE_FUNNEL)
            dataType == PopularContent::class.java -> return overviewTypes.contains(OverviewType.POPULAR_CONTENT)
            dataType == Products::class.java -> return overviewTypes.contains(OverviewType.PURCHASE_FUNNEL)
            dataType == TrafficOverview::class.java -> return overviewTypes.contains(OverviewType.TRAFFIC)
            dataType == TrafficSources::class.java -> return overviewTypes.contains(OverviewType.TRAFFIC_SOURCES)
            dataType == ActivityLog::class.java -> return overviewTypes.contains(OverviewType.ACTIVITY_LOG)
            dataType == Conversions::class.java -> return overviewTypes.contains(OverviewType.BUTTON_CONVERSIONS) || overviewTypes.contains(OverviewType.FORM_CONVERSIONS)
            dataType == SubscribersOverview::class.java -> return overviewTypes.contains(OverviewType.SUBSCRIBERS)
            dataType == GeographyOverview::class.java -> return overviewTypes.contains(OverviewType.GEOGRAPHY)
            dataType == GoogleSearch::class.java -> return overviewTypes.contains(OverviewType.GOOGLE_SEARCH)
            else -> return false
        }
    }

    /**
     * Stores under the current websiteId, replacing what getOrder saved; an empty list serializes
     * to null. The list is stored as given, so an RMA entry is saved too and later stripped by
     * getOrder.
     */
    fun setOrder(types: List<OverviewType>) {
        LOG.debug("Setting list order")
        val s = serialize(types)
        siteConfigStore.setOverviewOrder(userStore.websiteId, s)
    }

    /**
     * Duplicates collapse in the set, features that map to no card add nothing, and RMA can never
     * appear.
     */
    fun overviewSetFromFeatureList(featuresList: List<Feature>) = featuresList.flatMap { mapFeatureToOverviewType(it) }.toSet()

    /**
     * Returns a list because one feature can yield several cards (CONVERSIONS gives two) or none.
     * Sample-data purchase funnels, upgrade-banner abandoned carts, site and other search, and any
     * other feature value yield none.
     */
    private fun mapFeatureToOverviewType(analyticsFeature: Feature): List<OverviewType> = when (analyticsFeature.feature) {
        AnalyticsFeature.SALES_OVERVIEW -> listOf(OverviewType.COMMERCE)
        AnalyticsFeature.TRAFFIC_OVERVIEW -> listOf(OverviewType.TRAFFIC)
        AnalyticsFeature.TRAFFIC_SOURCES -> listOf(OverviewType.TRAFFIC_SOURCES)
        AnalyticsFeature.TOP_PRODUCTS -> listOf(OverviewType.TOP_PRODUCTS)
        AnalyticsFeature.POPULAR_CONTENT -> listOf(OverviewType.POPULAR_CONTENT)
        AnalyticsFeature.GEOGRAPHY -> listOf(OverviewType.GEOGRAPHY)
        AnalyticsFeature.CONVERSIONS -> listOf(OverviewType.FORM_CONVERSIONS, OverviewType.BUTTON_CONVERSIONS)
        AnalyticsFeature.PURCHASE_FUNNEL -> if (analyticsFeature.qualifiers.contains(FeatureQualifier.SAMPLE_DATA)) {
                                                listOf()
                                            } else {
                                                listOf(OverviewType.PURCHASE_FUNNEL)
                                            }
        AnalyticsFeature.ACTIVITY_LOG -> listOf(OverviewType.ACTIVITY_LOG)
        AnalyticsFeature.RSS_SUBSCRIBERS -> listOf(OverviewType.SUBSCRIBERS)
        AnalyticsFeature.DEVICE_TYPE -> listOf(OverviewType.DEVICE_TYPE)
        AnalyticsFeature.SITE_SEARCH -> listOf()
        AnalyticsFeature.GOOGLE_SEARCH -> listOf(OverviewType.GOOGLE_SEARCH)
        AnalyticsFeature.OTHER_SEARCH -> listOf()
        AnalyticsFeature.ABANDONED_CART -> if (analyticsFeature.qualifiers.contains(FeatureQualifier.UPGRADE_BANNER)) {
                                                listOf()
                                            } else {
                                                listOf(OverviewType.ABANDONED_CART)
                                            }
        else -> listOf()
    }

    /**
     * True only when some TRAFFIC_SOURCES feature entry carries the ADD_COMMERCE qualifier; an
     * empty list gives false.
     */
    fun showFullTrafficSources(featuresList: List<Feature>) = featuresList.any { it.feature == AnalyticsFeature.TRAFFIC_SOURCES && it.qualifiers.contains(FeatureQualifier.ADD_COMMERCE) }

    /**
     * Null or empty input gives null rather than an empty string.
     */
    fun serialize(types: List<OverviewType>?): String? {
        if (types.isNullOrEmpty()) {
            return null
        } else {
            val builder = StringBuilder()
            // Appends every id but the last with a trailing comma; for a single card the range
            // 0..-1 is empty. E.g. [COMMERCE, GEOGRAPHY] gives "0,11".
            for (i in 0..types.size - 2) {
                builder.append(types[i].id)
                        .append(DELIMITER)
            }
            builder.append(types[types.size - 1].id)
            return builder.toString()
        }
    }

    /**
     * Keeps the saved order and any duplicates; null or empty input yields an empty list.
     */
    fun deserialize(serialized: String?): MutableList<OverviewType> {
        if (serialized.isNullOrEmpty()) {
            return mutableListOf()
        } else {
            // dropLastWhile drops trailing empty pieces, so "1,0," reads as ["1","0"]; an empty
            // piece in the middle, as in "1,,0", reaches parseInt and is skipped.
            val idStrings = serialized!!.split(DELIMITER.toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val list = mutableListOf<OverviewType>()
            for (idString in idStrings) {
                var oType: OverviewType? = null
                try {
                    // NumberFormatException is a subclass of IllegalArgumentException, so it is
                    // caught first. Bad numbers and unknown ids are both logged and skipped, e.g.
                    // "1,x,99,0" gives [TRAFFIC, COMMERCE].
                    oType = OverviewType.valueOf(Integer.parseInt(idString))
                } catch (e: NumberFormatException) {
                    LOG.error("Error deserializing overview order", e)
                } catch (iae: IllegalArgumentException) {
                    LOG.error("Couldn't find a previously saved overview type", iae)
                }
                if (oType != null) {
                    list.add(oType)
                }
            }
            return list
        }
    }
}
