/*
 * Builds the popular content details screen: a bar header and bar steps followed by a table header
 * and one row per summary, all in one TableViewModel whose rows link externally. Bar steps are
 * built from the largest percentage among the summaries and limited by DETAILS_SUMMARIES_COUNT,
 * while the table covers every summary.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.popularcontent.PopularContent
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.PopularContentConversionUtils
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.PopularContentViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts the Popular Content data model to a view model.
 */
@Singleton
class PopularContentDetailsConverter @Inject constructor(
    private val stringResolver: StringResolver
) : Converter<PopularContent, PopularContentViewModel> {

    override fun convert(dataModel: PopularContent, timestamp: String?): PopularContentViewModel {
        val summaries = dataModel.summaries
        val maxPercent = PopularContentConversionUtils.getMaxPercentage(summaries)
        val steps = PopularContentConversionUtils.getSteps(
            summaries,
            maxPercent,
            DETAILS_SUMMARIES_COUNT
        )
        // Rows span the whole list, from index 0 up to summaries.size, unlike the capped bar
        // steps.
        val rows = PopularContentConversionUtils.getRows(
            summaries,
            0,
            summaries.size,
            true
        )

        val chartTitle = stringResolver.getString(R.string.pop_table_title)
        val chartTitleUpper = stringResolver.getString(R.string.pageviews_caps)
        val secondaryTitle = stringResolver.getString(R.string.percent)
        val barChartTitle = stringResolver.getString(R.string.popular_content)
        val barChartSubtitle = stringResolver.getString(R.string.pageviews)
        // The empty state applies only when there are neither rows nor bar steps.
        val isEmptyState = rows.isEmpty() && steps.isEmpty()

        val barHeaders = listOf(BarHeaderItemViewModel(barChartTitle, barChartSubtitle))
        val tableHeaders = listOf(
            TableHeaderItemViewModel(
                title = chartTitle,
                valueTitle = chartTitleUpper,
                valueTitle2 = secondaryTitle,
                showSecondColumn = true,
                showChevron = false
            )
        )
        val listItems = barHeaders + steps + tableHeaders + rows
        // EXTERNAL marks the rows as outward links, and the header shows no drilldown chevron.
        val tableModel = TableViewModel(listItems, TableViewModel.LinkType.EXTERNAL, isEmptyState)
        return PopularContentViewModel(tableModel, timestamp)
    }

    companion object {
        /**
         * Number of summaries passed to the bar step builder for the details chart.
         */
        private var DETAILS_SUMMARIES_COUNT = 5
    }
}
