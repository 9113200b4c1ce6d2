/*
 * Builds the geography bar-chart card from a GeographyOverview. The shared converter first
 * reorders its locations to put unknown entries last. It then turns them into a bar chart with the
 * card limit, and the chart is wrapped with the timestamp.
 */
package com.lorroza.android.analytics.ui.conversion.card

import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GeographyOverviewCardConverter @Inject constructor(
    private val sharedConverter: GeographyOverviewSharedConverter
) : Converter<GeographyOverview, BarChartCardViewModel> {

    override fun convert(
        data: GeographyOverview,
        timestamp: String?
    ): BarChartCardViewModel {
        // Reordering comes before chart building so that the chart receives the reordered list.
        val locations = sharedConverter.moveUnknownToEndOfList(data.locations)
        val barChart = sharedConverter.toBarChartViewModel(locations, CARD_BAR_LIMIT, true)

        return BarChartCardViewModel(barChart, timestamp)
    }

    companion object {
        const val CARD_BAR_LIMIT = 4
    }
}
