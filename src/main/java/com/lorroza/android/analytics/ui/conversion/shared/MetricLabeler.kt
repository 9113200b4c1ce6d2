/*
 * Maps each AggregationMetric to Android string resource ids for the different places a metric is
 * shown: short and long subtitles, column headers, tab and card titles, and event names. It also
 * turns a numeric value into display text for a given metric. All functions sit in the companion
 * object, hold no state and can be called in any order. Each label lookup supports its own subset
 * of metrics and throws IllegalArgumentException for the rest, so callers must pass only metrics
 * that the particular lookup accepts. getValueString is the exception and has a branch for every
 * metric.
 */
package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric

class MetricLabeler {

    /**
     * Members are called on the class itself, e.g. MetricLabeler.getTabLabel(metric), with no
     * instance needed.
     */
    companion object {

        /**
         * Accepts ten metrics and throws for any other, such as CLICKS or ENGAGEMENTS. Its ids
         * match getLongLabel except for CONVERSION_RATE, AOV and RPV, where getLongLabel returns
         * the _all_ variants.
         */
        fun getTruncatedLabel(metric: AggregationMetric): Int {
            return when (metric) {
                AggregationMetric.VISITS -> R.string.visits_subtitle
                AggregationMetric.REVENUE -> R.string.revenue_subtitle
                AggregationMetric.CONVERSION_RATE -> R.string.conversion_subtitle
                AggregationMetric.AOV -> R.string.aov_subtitle
                AggregationMetric.RPV -> R.string.rpv_subtitle
                AggregationMetric.ORDERS -> R.string.orders_subtitle
                AggregationMetric.UNITS -> R.string.units_subtitle
                AggregationMetric.VISITORS -> R.string.visitors_subtitle
                AggregationMetric.VIEWS -> R.string.view_subtitle
                AggregationMetric.SUBSCRIBERS -> R.string.subscribers
                else -> throw IllegalArgumentException("Unsupported Metric: $metric")
            }
        }

        /**
         * Also accepts CLICKS, IMPRESSIONS, CLICK_THROUGH and AVG_POSITION on top of the ten
         * metrics that getTruncatedLabel supports; ENGAGEMENTS still reaches the else branch and
         * throws.
         */
        fun getLongLabel(metric: AggregationMetric): Int {
            return when (metric) {
                AggregationMetric.VISITS -> R.string.visits_subtitle
                AggregationMetric.REVENUE -> R.string.revenue_subtitle
                AggregationMetric.CONVERSION_RATE -> R.string.conversion_all_subtitle
                AggregationMetric.AOV -> R.string.aov_all_subtitle
                AggregationMetric.RPV -> R.string.rpv_all_subtitle
                AggregationMetric.ORDERS -> R.string.orders_subtitle
                AggregationMetric.UNITS -> R.string.units_subtitle
                AggregationMetric.VISITORS -> R.string.visitors_subtitle
                AggregationMetric.VIEWS -> R.string.view_subtitle
                AggregationMetric.SUBSCRIBERS -> R.string.subscribers
                AggregationMetric.CLICKS -> R.string.clicks
                AggregationMetric.IMPRESSIONS -> R.string.impressions
                AggregationMetric.CLICK_THROUGH -> R.string.click_rate
                AggregationMetric.AVG_POSITION -> R.string.avg_position
                else -> throw IllegalArgumentException("Unsupported Metric: $metric")
            }
        }

        /**
         * SUBSCRIBERS and ENGAGEMENTS reach the else branch and throw, so a column for either
         * metric cannot take its header from here.
         */
        fun getColumnLabel(metric: AggregationMetric): Int {
            return when (metric) {
                AggregationMetric.VISITS -> R.string.visits_caps
                AggregationMetric.REVENUE -> R.string.revenue_caps
                AggregationMetric.CONVERSION_RATE -> R.string.conv_rate_caps
                AggregationMetric.AOV -> R.string.aov_caps
                AggregationMetric.RPV -> R.string.rpv_caps
                AggregationMetric.ORDERS -> R.string.orders_caps
                AggregationMetric.UNITS -> R.string.units_caps
                AggregationMetric.VISITORS -> R.string.visitors_caps
                AggregationMetric.VIEWS -> R.string.pageviews_caps
                AggregationMetric.CLICKS -> R.string.clicks
                AggregationMetric.IMPRESSIONS -> R.string.impressions
                AggregationMetric.CLICK_THROUGH -> R.string.click_rate
                AggregationMetric.AVG_POSITION -> R.string.avg_position
                else -> throw IllegalArgumentException("Unsupported Metric: $metric")
            }
        }

        /**
         * getCardLabel delegates here, so changing an entry changes both tab and card titles.
         * CLICKS, IMPRESSIONS, CLICK_THROUGH, AVG_POSITION and ENGAGEMENTS throw.
         * MetricSelectorConverter calls this for every tab it builds, so every metric it is given
         * must be one of these ten.
         */
        fun getTabLabel(metric: AggregationMetric): Int {
            return when (metric) {
                AggregationMetric.VISITS -> R.string.visits
                AggregationMetric.REVENUE -> R.string.revenue
                AggregationMetric.CONVERSION_RATE -> R.string.conv_rate
                AggregationMetric.AOV -> R.string.aov_label
                AggregationMetric.RPV -> R.string.rpv_label
                AggregationMetric.ORDERS -> R.string.orders_label
                AggregationMetric.UNITS -> R.string.units_label
                AggregationMetric.VISITORS -> R.string.visitors
                AggregationMetric.VIEWS -> R.string.views
                AggregationMetric.SUBSCRIBERS -> R.string.subscribers
                else -> throw IllegalArgumentException("Unsupported Metric: $metric")
            }
        }

        //same as tab label
        fun getCardLabel(metric: AggregationMetric): Int = getTabLabel(metric)

        /**
         * Converts the raw Number to the type each formatter expects: Long for counts, Float for
         * rates and average position, and Double plus the currency code for money. The when has no
         * else branch, so it must cover every metric, and a new metric will not compile until it
         * gets a branch here. Only the money branch reads currencyCode.
         */
        fun getValueString(value: Number, metric: AggregationMetric, currencyCode: String): String {
            return when (metric) {
                // Counts are converted directly to Long. The fraction is dropped
                // (12.9 shows as 12).
                AggregationMetric.VISITS, AggregationMetric.ORDERS, AggregationMetric.UNITS, AggregationMetric.VIEWS, AggregationMetric.VISITORS, AggregationMetric.SUBSCRIBERS, AggregationMetric.ENGAGEMENTS, AggregationMetric.CLICKS, AggregationMetric.IMPRESSIONS -> FormatUtils.formatLongWithRules(value.toLong())
                AggregationMetric.CONVERSION_RATE, AggregationMetric.CLICK_THROUGH -> FormatUtils.formatPercentage(value.toFloat(), true)
                // Money stays a Double, so 1234.56 keeps its cents here, unlike the count branch.
                AggregationMetric.AOV, AggregationMetric.RPV, AggregationMetric.REVENUE -> FormatUtils.formatMoneyWithRules(value.toDouble(), currencyCode)
                AggregationMetric.AVG_POSITION -> FormatUtils.formatDecimal(value.toFloat())
            }
        }

        /**
         * Covers ENGAGEMENTS and the click metrics, which the label lookups reject. SUBSCRIBERS,
         * however, reaches the else branch and throws.
         */
        fun getEventName(metric: AggregationMetric): Int {
            return when (metric) {
                AggregationMetric.VISITS -> R.string.visits_event
                AggregationMetric.ORDERS -> R.string.orders_event
                AggregationMetric.UNITS -> R.string.units_event
                AggregationMetric.VIEWS -> R.string.views_event
                AggregationMetric.VISITORS -> R.string.visitors_event
                AggregationMetric.CONVERSION_RATE -> R.string.conv_event
                AggregationMetric.AOV -> R.string.aov_event
                AggregationMetric.RPV -> R.string.rpv_event
                AggregationMetric.REVENUE -> R.string.revenue_event
                AggregationMetric.ENGAGEMENTS -> R.string.engagements_event
                AggregationMetric.CLICKS -> R.string.clicks_event
                AggregationMetric.IMPRESSIONS -> R.string.impressions_event
                AggregationMetric.CLICK_THROUGH -> R.string.click_through_event
                AggregationMetric.AVG_POSITION -> R.string.avg_position_event
                else -> throw java.lang.IllegalArgumentException("Unsupported Metric: $metric")
            }
        }
    }
}
