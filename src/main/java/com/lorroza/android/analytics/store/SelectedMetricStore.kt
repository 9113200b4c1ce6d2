/*
 * Persists the user's chosen metric, as an Int, for eight analytics panels: commerce, traffic,
 * traffic sources, device type, top products, form conversions, button conversions and Google
 * search. Each getter reads, and each setter writes, one fixed key from the companion object
 * through the injected accessor. Nothing is held in the class itself, so two instances built on
 * the same accessor see the same selections.
 */
package com.lorroza.android.analytics.store

import com.lorroza.android.analytics.internal.PreferenceAccessor

class SelectedMetricStore(
    private val preferenceAccessor: PreferenceAccessor
) {
    /**
     * Clearing goes to the accessor as a whole rather than removing these eight keys one by one.
     */
    fun clear() = preferenceAccessor.clear()

    fun getCommerceMetric(): Int = preferenceAccessor.getInt(COMMERCE_METRIC)

    fun setCommerceMetric(selected: Int) =
        preferenceAccessor.set(COMMERCE_METRIC, selected)

    fun getTrafficMetric(): Int = preferenceAccessor.getInt(TRAFFIC_METRIC)

    fun setTrafficMetric(selected: Int) =
        preferenceAccessor.set(TRAFFIC_METRIC, selected)

    fun getTrafficSourcesMetric(): Int = preferenceAccessor.getInt(TRAFFIC_SOURCES_METRIC)

    fun setTrafficSourcesMetric(selected: Int) =
        preferenceAccessor.set(TRAFFIC_SOURCES_METRIC, selected)

    fun getDeviceTypeMetric(): Int = preferenceAccessor.getInt(DEVICE_TYPE)

    fun setDeviceTypeMetric(metric: Int) =
        preferenceAccessor.set(DEVICE_TYPE, metric)

    fun getTopProductsMetric(): Int = preferenceAccessor.getInt(TOP_PRODUCTS)

    fun setTopProductsMetric(metric: Int) =
        preferenceAccessor.set(TOP_PRODUCTS, metric)

   fun getFormConversionsMetric(): Int = preferenceAccessor.getInt(FORM_CONVERSIONS)

   fun setFormConversionsMetric(metric: Int) =
       preferenceAccessor.set(FORM_CONVERSIONS, metric)

    fun getButtonConversionsMetric(): Int = preferenceAccessor.getInt(BUTTON_CONVERSIONS)

    fun setButtonConversionsMetric(metric: Int) =
        preferenceAccessor.set(BUTTON_CONVERSIONS, metric)

    fun getGoogleSearchMetric(): Int = preferenceAccessor.getInt(GOOGLE_SEARCH_METRIC)

    fun setGoogleSearchMetric(metric: Int) =
        preferenceAccessor.set(GOOGLE_SEARCH_METRIC, metric)

    /**
     * These strings are the keys actually stored. Renaming any of them would leave previously
     * saved selections under the old key, and getters would no longer find them.
     */
    companion object {
        private const val COMMERCE_METRIC = "commerceMetric"
        private const val TRAFFIC_METRIC = "trafficMetric"
        private const val TRAFFIC_SOURCES_METRIC = "trafficSourcesMetric"
        private const val DEVICE_TYPE = "deviceType"
        private const val TOP_PRODUCTS = "topProdcuts"
        private const val FORM_CONVERSIONS = "formConversions"
        private const val BUTTON_CONVERSIONS = "buttonConversions"
        private const val GOOGLE_SEARCH_METRIC = "googleSearchMetric"
    }
}
