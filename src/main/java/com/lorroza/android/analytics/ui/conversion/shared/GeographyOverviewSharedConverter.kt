package com.lorroza.android.analytics.ui.conversion.shared

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.geography.GeographyMetricsByLocation
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeographyOverviewSharedConverter @Inject constructor(private val stringResolver: StringResolver) {

    /**
     * Compared against locationId so the 'Others' entry never gets a flag emoji.
     */
    companion object {
        // Location id of the 'Others' entry
        val OTHERS_LOCATION_ID = "Others"
    }

    /**
     * Moves the first Unknown location (one without a locationId) to the end of the
     * [List] of [GeographyMetricsByLocation].
     * */
    fun moveUnknownToEndOfList(locations: List<GeographyMetricsByLocation>): List<GeographyMetricsByLocation> {
        // Works on a copy, so the caller's list is left unchanged.
        val mutableList = locations.toMutableList()
        // Only the first entry with a null locationId is moved. Any later unknowns and all other
        // entries keep their order.
        val pos = mutableList.indexOfFirst { it.locationId == null }
        if (pos >= 0) {
            val unknown = mutableList.removeAt(pos)
            mutableList.add(unknown)
        }
        return mutableList
    }


    /**
     * Converts a [List] of [GeographyMetricsByLocation] to [BarChartViewModel] limiting the result size.
     * [barLimit] is used to limit the number of entries of the [BarChartViewModel]
     *
     * [forCard] switches on a country emoji display
     */
    fun toBarChartViewModel(sortedPlaces: List<GeographyMetricsByLocation>, barLimit: Int, forCard: Boolean): BarChartViewModel {
        // bars are scaled relative to the visits of the first entry
        val maxValue = if (sortedPlaces.isNotEmpty()) sortedPlaces[0].visits else 0
        // The scale comes from the first entry, so callers must pass places already sorted by
        // visits in descending order. An empty list yields an empty chart.
        val barStepItems = sortedPlaces.take(barLimit).map { toBarStepItem(it, maxValue, forCard) }
        return BarChartViewModel(R.string.visits, barStepItems)
    }


    /**
     * Returns a [BarStepItemViewModel] based on [GeographyMetricsByLocation]
     * If [forCard] the label may start with a country emoji
     */
    private fun toBarStepItem(geographyMetricsByLocation: GeographyMetricsByLocation, maxValue: Int, forCard: Boolean): BarStepItemViewModel {
        return BarStepItemViewModel(
                label = getDisplayNameString(geographyMetricsByLocation, forCard),
                valueText = MetricLabeler.getValueString(geographyMetricsByLocation.visits, AggregationMetric.VISITS, ""),
                fillPercentage = PercentageUtil.calcPercentage(geographyMetricsByLocation.visits, maxValue)
        )
    }


    /**
     * If [forCard] this allows prepending an emoji for country flag when String from locationId is not null.
     * If location id is OTHERS_LOCATION_ID no emoji will be added
     */
    private fun getDisplayNameString(geographyMetricsByLocation: GeographyMetricsByLocation, forCard: Boolean): String {
        // Flags are shown only on cards, and only for real country ids, not for unknown or
        // 'Others'.
        return if (forCard && geographyMetricsByLocation.locationId != null && geographyMetricsByLocation.locationId != OTHERS_LOCATION_ID) {
            val countryEmoji = FormatUtils.getCountryEmoji(geographyMetricsByLocation.locationId)
            // If no emoji can be made for the id, the plain name is used instead.
            if (countryEmoji != null) {
                stringResolver.getString(R.string.geography_card_name_placeholder, countryEmoji, geographyMetricsByLocation.name)
            } else {
                geographyMetricsByLocation.name
            }

        } else {
            geographyMetricsByLocation.name
        }

    }

}
