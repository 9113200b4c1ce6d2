/*
 * Remembers which aggregation metric the user picked for each analytics section, storing the
 * choice as an integer id in SelectedMetricStore. Each getter reads the stored id and maps it back
 * through AggregationMetric.valueOf, or returns the section default when the store gives -1. Each
 * setter writes metric.id. At construction the class subscribes to the site selection relay and
 * clears every stored choice when it emits, so all sections go back to their defaults. The ordered
 * lists set which metrics each section uses and in what order, but only the traffic setter checks
 * its input against a list.
 */
package com.lorroza.android.analytics.business

import com.lorroza.android.analytics.business.AggregationMetric.AOV
import com.lorroza.android.analytics.business.AggregationMetric.AVG_POSITION
import com.lorroza.android.analytics.business.AggregationMetric.CLICKS
import com.lorroza.android.analytics.business.AggregationMetric.CLICK_THROUGH
import com.lorroza.android.analytics.business.AggregationMetric.CONVERSION_RATE
import com.lorroza.android.analytics.business.AggregationMetric.ENGAGEMENTS
import com.lorroza.android.analytics.business.AggregationMetric.IMPRESSIONS
import com.lorroza.android.analytics.business.AggregationMetric.ORDERS
import com.lorroza.android.analytics.business.AggregationMetric.REVENUE
import com.lorroza.android.analytics.business.AggregationMetric.RPV
import com.lorroza.android.analytics.business.AggregationMetric.UNITS
import com.lorroza.android.analytics.business.AggregationMetric.VIEWS
import com.lorroza.android.analytics.business.AggregationMetric.VISITORS
import com.lorroza.android.analytics.business.AggregationMetric.VISITS
import com.lorroza.android.analytics.busrelay.SiteSelectionRelay
import com.lorroza.android.analytics.store.SelectedMetricStore

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Scoped as a singleton, so the relay subscription made in init exists once for the component
 * rather than once per injection.
 */
@Singleton
class MetricHelper @Inject constructor(
        private val selectedMetricStore: SelectedMetricStore,
        siteSelectionRelay: SiteSelectionRelay) {

    // initialization of values
    private val TRAFFIC_SOURCES_DEFAULT = VISITS

    /**
     * These defaults are only returned by the getters when nothing is stored; they are never
     * written to the store.
     */
    private val POPULAR_CONTENT_DEFAULT = VIEWS

    private val COMMERCE_DEFAULT = REVENUE

    private val TRAFFIC_DEFAULT = VIEWS

    private val DEVICE_TYPE_DEFAULT = VISITS

    private val TOP_PRODUCTS_DEFAULT = REVENUE

    private val FORM_CONVERSIONS_DEFAULT = ENGAGEMENTS

    private val BUTTON_CONVERSIONS_DEFAULT = ENGAGEMENTS

    private val GOOGLE_SEARCH_DEFAULT = CLICKS

    /**
     * Holds the same metrics, in the same order, as commerceMetricOrder.
     */
    val topProductsMetricOrder = listOf(REVENUE, UNITS, ORDERS, VISITS, CONVERSION_RATE, AOV, RPV)

    var trafficSourcesMetric: AggregationMetric
        get() {
            val trafficSourcesMetric = selectedMetricStore.getTrafficSourcesMetric()
            // -1 is the store's value for no saved choice; for example, after the store is cleared
            // this getter yields VISITS.
            return if (trafficSourcesMetric == -1) {
                TRAFFIC_SOURCES_DEFAULT
            } else {
                AggregationMetric.valueOf(trafficSourcesMetric)
            }
        }
        set(metric) {
            selectedMetricStore.setTrafficSourcesMetric(metric.id)
        }

    val commerceMetricOrder = listOf(REVENUE, UNITS, ORDERS, VISITS, CONVERSION_RATE, AOV, RPV)

    var commerceMetric: AggregationMetric
        get() {
            val commerceMetric = selectedMetricStore.getCommerceMetric()
            return if (commerceMetric == -1) {
                COMMERCE_DEFAULT
            } else {
                AggregationMetric.valueOf(commerceMetric)
            }
        }
        set(metric) {
            selectedMetricStore.setCommerceMetric(metric.id)
        }

    var trafficMetric: AggregationMetric
        get() {
            val trafficMetric = selectedMetricStore.getTrafficMetric()
            return if (trafficMetric == -1) {
                TRAFFIC_DEFAULT
            } else {
                AggregationMetric.valueOf(trafficMetric)
            }
        }
        set(metric) {
            // Only VISITORS, VISITS or VIEWS pass this check; setting REVENUE, for example, throws
            // IllegalArgumentException before anything is written, so the stored value stays as it
            // was. The getter does not repeat the check on stored ids.
            if (!TRAFFIC_OVERVIEW_DETAILS_METRIC_ORDER.contains(metric)) {
                throw IllegalArgumentException("Unsupported metric for TrafficOverview: " + metric)
            }
            selectedMetricStore.setTrafficMetric(metric.id)
        }

    /**
     * Read-only here, with no setter in this class, unlike the other section metrics.
     */
    val deviceTypeMetric: AggregationMetric
        get() {
            val deviceTypeMetric = selectedMetricStore.getDeviceTypeMetric()
            return if (deviceTypeMetric == -1) {
                DEVICE_TYPE_DEFAULT
            } else {
                AggregationMetric.valueOf(deviceTypeMetric)
            }
        }

    var topProductsMetric: AggregationMetric
        get() {
            val topProductsMetric = selectedMetricStore.getTopProductsMetric()
            return if (topProductsMetric == -1) {
                TOP_PRODUCTS_DEFAULT
            } else {
                AggregationMetric.valueOf(topProductsMetric)
            }
        }
        set(metric) {
            selectedMetricStore.setTopProductsMetric(metric.id)
        }

    var formConversionsMetric: AggregationMetric
        get() {
            val formConversionsMetric = selectedMetricStore.getFormConversionsMetric()
            return if (formConversionsMetric == -1) {
                FORM_CONVERSIONS_DEFAULT
            } else {
                AggregationMetric.valueOf(formConversionsMetric)
            }
        }
        set(metric) {
            selectedMetricStore.setFormConversionsMetric(metric.id)
        }

    var buttonConversionsMetric: AggregationMetric
        get() {
            val buttonConversionsMetric = selectedMetricStore.getButtonConversionsMetric()
            return if (buttonConversionsMetric == -1) {
                BUTTON_CONVERSIONS_DEFAULT
            } else {
                AggregationMetric.valueOf(buttonConversionsMetric)
            }
        }
        set(metric) {
            selectedMetricStore.setButtonConversionsMetric(metric.id)
        }

    var googleSearchMetric: AggregationMetric
        get() {
            val googleSearchMetric = selectedMetricStore.getGoogleSearchMetric()
            // The test is written the other way round from the other getters, but the result is
            // the same: -1 gives CLICKS, and any other id is decoded.
            return if (googleSearchMetric != -1) {
                AggregationMetric.valueOf(googleSearchMetric)
            } else {
                GOOGLE_SEARCH_DEFAULT
            }
        }
        set(metric) {
            selectedMetricStore.setGoogleSearchMetric(metric.id)
        }

    init {
        // The emitted value is ignored: any emission wipes all saved choices, so after a site
        // switch every getter returns its default until a setter runs again.
        siteSelectionRelay
                .relay
                .subscribe { selectedMetricStore.clear() }
    }

    /**
     * With selling true the list has six metrics, starting with VISITS; with false it is just
     * [VISITS]. The stored traffic sources metric is not checked against either list.
     */
    fun getTrafficSourcesMetricOrder(selling: Boolean): List<AggregationMetric> {
        return if (selling)
            listOf(VISITS, REVENUE, ORDERS, CONVERSION_RATE, AOV, RPV)
        else
            listOf(VISITS)
    }

    companion object {
        @JvmField
        val TRAFFIC_OVERVIEW_DETAILS_METRIC_ORDER = listOf(VISITORS, VISITS, VIEWS)

        /**
         * Has the same contents as the details list, kept as a separate list object.
         */
        val TRAFFIC_OVERVIEW_CARD_METRIC_ORDER = listOf(VISITORS, VISITS, VIEWS)

        val CONVERSIONS_METRIC_ORDER = listOf(ENGAGEMENTS, VIEWS, CONVERSION_RATE)

        /**
         * Lists the metrics for the Google search section, led by its default, CLICKS.
         */
        val GOOGLE_SEARCH_METRIC_ORDER = listOf(CLICKS, IMPRESSIONS, CLICK_THROUGH, AVG_POSITION)
    }
}
