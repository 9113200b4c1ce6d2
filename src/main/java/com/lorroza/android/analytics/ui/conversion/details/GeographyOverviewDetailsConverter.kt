/*
 * Turns a geography overview into the details table for three drilldown levels: world, country and
 * region. The three public entry points differ only in titles, link type, date picker, level and
 * timestamp, and all pass through convertLocations. convertLocations reorders the locations with
 * the shared converter, builds a capped bar chart and one table row per location. Each row gets
 * its link from getLinkAndType: either a deeper drilldown by location id or, at region level, an
 * external map centred on the location's coordinates.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.AggregationMetric
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.geography.GeographyMetricsByLocation
import com.lorroza.android.analytics.model.geography.GeographyOverview
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.GeographyOverviewSharedConverter
import com.lorroza.android.analytics.ui.conversion.shared.MetricLabeler
import com.lorroza.android.analytics.ui.conversion.shared.PercentageUtil
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.DrilldownLevel
import com.lorroza.android.analytics.ui.mvp.viewmodel.GeographyOverviewDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts [GeographyOverview] data model to view model.
 */
@Singleton
class GeographyOverviewDetailsConverter @Inject constructor(
    private val stringResolver: StringResolver,
    private val sharedConverter: GeographyOverviewSharedConverter
) : Converter<GeographyOverview, GeographyOverviewDetailsViewModel> {

    /**
     * World-level entry: titles come from string resources, rows drill down, the date picker is on
     * and the given timestamp reaches the view model.
     */
    override fun convert(data: GeographyOverview, timestamp: String?): GeographyOverviewDetailsViewModel {
        return convertLocations(
            totalVisits = data.totals.visits,
            locations = data.locations,
            toolbarTitle = stringResolver.getString(R.string.geography_overview),
            chartTitle = stringResolver.getString(R.string.country),
            linkType = TableViewModel.LinkType.DRILLDOWN,
            datePickerEnabled = true,
            drilldownLevel = DrilldownLevel.WORLD,
            timestamp = timestamp
        )
    }

    /**
     * Country-level entry: the caller's title serves as both toolbar and chart title, rows still
     * drill down, the date picker is off and the timestamp stays null.
     */
    fun convertCountryData(data: GeographyOverview, chartTitle: String): GeographyOverviewDetailsViewModel {
        return convertLocations(
            totalVisits = data.totals.visits,
            locations = data.locations,
            toolbarTitle = chartTitle,
            chartTitle = chartTitle,
            linkType = TableViewModel.LinkType.DRILLDOWN,
            datePickerEnabled = false,
            drilldownLevel = DrilldownLevel.COUNTRY
        )
    }

    /**
     * Region-level entry: rows link out to a map instead of drilling further, the date picker is
     * off and the timestamp stays null.
     */
    fun convertRegionData(data: GeographyOverview, chartTitle: String): GeographyOverviewDetailsViewModel {
        return convertLocations(
            totalVisits = data.totals.visits,
            locations = data.locations,
            toolbarTitle = chartTitle,
            chartTitle = chartTitle,
            linkType = TableViewModel.LinkType.EXTERNAL,
            datePickerEnabled = false,
            drilldownLevel = DrilldownLevel.REGION
        )
    }

    /**
     * The level's link type picks the branch, and a row falls back to NONE with an empty link
     * whenever it has nothing to point at.
     */
    private fun getLinkAndType(location: GeographyMetricsByLocation, levelLinkType: TableViewModel.LinkType): Pair<TableViewModel.LinkType, String> {
        // At the external level this branch always returns, so the location id is never consulted
        // for region rows.
        if (levelLinkType == TableViewModel.LinkType.EXTERNAL) {
            location.let { itLocation ->
                return when {
                    // Both coordinates are required; lat 48.8 and long 2.3 give a map centred on
                    // "48.8,2.3" at zoom 12, while a location missing either gets no link.
                    itLocation.lat != null && itLocation.long != null -> {
                        Pair(TableViewModel.LinkType.EXTERNAL, "https://www.google.com/maps/@?api=1&map_action=map&center=" + itLocation.lat + "," + itLocation.long + "&zoom=12")
                    }
                    else -> {
                        Pair(TableViewModel.LinkType.NONE, "")
                    }
                }
            }
        }

        location.let { itLocation ->
            return when {
                // A null id or the shared "others" bucket id cannot be drilled into, so such rows
                // are not clickable.
                itLocation.locationId == null || itLocation.locationId == GeographyOverviewSharedConverter.OTHERS_LOCATION_ID -> {
                    Pair(TableViewModel.LinkType.NONE, "")
                }
                else -> {
                    // Otherwise the row carries the level's link type, DRILLDOWN for world and
                    // country, with the location id as its link.
                    return Pair(levelLinkType, itLocation.locationId)
                }
            }
        }
    }

    private fun convertLocations(
        totalVisits: Int,
        locations: List<GeographyMetricsByLocation>,
        toolbarTitle: String,
        chartTitle: String,
        linkType: TableViewModel.LinkType,
        datePickerEnabled: Boolean,
        drilldownLevel: DrilldownLevel,
        timestamp: String? = null
    ): GeographyOverviewDetailsViewModel {
        val sortedLocations = sharedConverter.moveUnknownToEndOfList(locations)
        // Only the chart is capped, at BAR_LIMIT entries; the table below lists every location, in
        // the same reordered sequence.
        val barChartModel = sharedConverter.toBarChartViewModel(
            sortedPlaces = sortedLocations,
            barLimit = BAR_LIMIT,
            forCard = false
        )

        val title = stringResolver.getString(R.string.visits)
        // The table header uses upper-cased chart and visits titles, while the bar header keeps
        // the original casing.
        val chartTitleUpper = chartTitle.toUpperCase()
        val titleUpper = title.toUpperCase()
        val secondaryTitle = stringResolver.getString(R.string.percent)

        val listItems = sortedLocations.map {
            toTableItem(
                location = it,
                total = totalVisits,
                linkType = linkType,
                showSecondColumn = true
            )
        }
        val barHeaders = listOf(BarHeaderItemViewModel(
            title = chartTitle,
            subtitle = title
        ))
        // The chevron appears only when rows drill down, matching the link type chosen for the
        // level.
        val tableHeaders = listOf(
            TableHeaderItemViewModel(
                title = chartTitleUpper,
                valueTitle = titleUpper,
                valueTitle2 = secondaryTitle,
                showSecondColumn = true,
                showChevron = linkType == TableViewModel.LinkType.DRILLDOWN
            )
        )
        // The empty state applies only when there are neither chart steps nor rows.
        val isEmptyState = barChartModel.steps.isEmpty() && listItems.isEmpty()
        val tableModel = TableViewModel(
            items = barHeaders + barChartModel.steps + tableHeaders + listItems,
            tableLinkType = linkType,
            isEmpty = isEmptyState
        )
        return GeographyOverviewDetailsViewModel(
            toolbarTitle = toolbarTitle,
            tableViewModel = tableModel,
            datePickerEnabled = datePickerEnabled,
            drilldownLevel = drilldownLevel,
            timestamp = timestamp
        )
    }

    private fun toTableItem(
        location: GeographyMetricsByLocation,
        total: Int,
        linkType: TableViewModel.LinkType,
        showSecondColumn: Boolean
    ): TableItemViewModel {
        // Each row's percentage compares its visits with the overall total visits from the data's
        // totals, not with the sum of the listed rows.
        val linkAndType = getLinkAndType(location, linkType)
        val percentage = PercentageUtil.calcPercentage(location.visits, total)
        // calcPercentage can yield null, in which case the second column value is left null
        // instead of being formatted.
        val percentageString = percentage?.let { FormatUtils.formatPercentage(it) }
        return TableItemViewModel(
            label = location.name,
            value = MetricLabeler.getValueString(location.visits, AggregationMetric.VISITS, ""),
            secondValue = percentageString,
            linkType = linkAndType.first,
            link = linkAndType.second,
            showSecondColumn = showSecondColumn
        )
    }

    companion object {
        private const val BAR_LIMIT = 6
    }
}
