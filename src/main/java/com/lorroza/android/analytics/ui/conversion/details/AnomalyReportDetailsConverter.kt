/*
 * Turns an AnomalyReport into the anomaly details screen model: a toolbar plus one flat list of
 * table items. The drill-down back stack, a deque of source names, picks which nested level of
 * changes is shown. An empty stack is the top level, which puts a total-visits summary and, when
 * there are page views, a pages summary ahead of the table. Table rows come from walking the
 * nested changes by the names in stack order. Wording such as "today" versus past tense depends on
 * the current time when convert runs.
 */
package com.lorroza.android.analytics.ui.conversion.details

import androidx.annotation.StringRes

import com.lorroza.android.analytics.R
import com.lorroza.android.analytics.business.SiteHelper
import com.lorroza.android.analytics.business.TimePeriodUtils
import com.lorroza.android.analytics.extensions.isSameDay
import com.lorroza.android.analytics.extensions.asHyperlink
import com.lorroza.android.analytics.internal.StringResolver
import com.lorroza.android.analytics.model.traffic.AnomalyChanges
import com.lorroza.android.analytics.model.traffic.AnomalyPageViews
import com.lorroza.android.analytics.model.traffic.AnomalyReport
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.conversion.shared.FormatUtils
import com.lorroza.android.analytics.ui.conversion.shared.PercentageUtil
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyFeedbackItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyPagesItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyReportDetailsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyReportToolbarViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableHeaderItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableItemsViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel.LinkType
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel.LinkType.DRILLDOWN
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTableViewModel.LinkType.NONE
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyTotalItemViewModel
import com.lorroza.android.analytics.ui.util.DateFormatUtils

import java.util.Deque

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.HttpUrl

import org.joda.time.format.DateTimeFormat

/**
 * The converter keeps no mutable state beyond its injected resolvers, so one shared instance
 * serves every call.
 */
@Singleton
class AnomalyReportDetailsConverter @Inject constructor(
        private val stringResolver: StringResolver,
        private val siteHelper: SiteHelper
) : Converter<AnomalyReport, AnomalyReportDetailsViewModel> {

    /**
     * The generic Converter entry point always throws; callers must use the three-argument
     * convert, which needs the drill-down stack and the spike/drop flag.
     */
    override fun convert(data: AnomalyReport, timestamp: String): AnomalyReportDetailsViewModel =
            throw NotImplementedError("Default convert() not implemented for this converter")

    /**
     * Always uses the spike/drop title, whatever the drill-down depth.
     */
    fun convertTopLevelToolbar(isAnomalyPositive: Boolean, date: Long): AnomalyReportToolbarViewModel {
        val toolbarTitle = getToolbarTitle(isAnomalyPositive)
        val reportDate = DateFormatUtils.formatSingleDate(TimePeriodUtils.toDateTime(date), TimePeriodUtils.now())
        return AnomalyReportToolbarViewModel(toolbarTitle, reportDate)
    }

    private fun convertToolbar(
            isAnomalyPositive: Boolean,
            date: Long,
            isTopLevel: Boolean,
            drillDownBackStack: Deque<String>
    ): AnomalyReportToolbarViewModel {
        val toolbarTitle = if (isTopLevel) {
            getToolbarTitle(isAnomalyPositive)
        } else {
            // The stack is non-empty here because isTopLevel is false. Its last element in
            // iteration order is the deepest level reached by getNextDrillDownList, so the toolbar
            // shows the current source name.
            drillDownBackStack.last()
        }
        val reportDate = DateFormatUtils.formatSingleDate(TimePeriodUtils.toDateTime(date), TimePeriodUtils.now())
        return AnomalyReportToolbarViewModel(toolbarTitle, reportDate)
    }

    fun convert(
            data: AnomalyReport,
            drillDownBackStack: Deque<String>,
            isAnomalyPositive: Boolean
    ): AnomalyReportDetailsViewModel {

        val isTopLevel = drillDownBackStack.isEmpty()

        val itemList = mutableListOf<AnomalyTableItemsViewModel>()

        if (isTopLevel) {
            itemList.addAll(listOf(getAnomalyVisits(isAnomalyPositive, data)))

            if (data.pageViews.isNotEmpty()) {
                // The pages item is added only when pageViews is non-empty, and its wording uses
                // the present tense when the report date is today.
                itemList.addAll(listOf(getAnomalyPages(
                        TimePeriodUtils.toDateTime(data.date).isSameDay(TimePeriodUtils.now()), data)))
            }
        }

        val tableRows = getTableRows(data, drillDownBackStack)
        // If any single row is drillable, the header and the whole table are marked DRILLDOWN.
        val tableLinkType = if (tableRows.any { it.linkType == DRILLDOWN }) DRILLDOWN else NONE
        // Item order is fixed: the top-level summaries, then the header, then the rows, and the
        // feedback item always last.
        val allItems = itemList +
                listOf(getAnomalyTableHeader(tableLinkType)) +
                tableRows +
                listOf(AnomalyFeedbackItemViewModel)

        val table = AnomalyTableViewModel(
                allItems,
                tableLinkType
        )

        val toolbar = convertToolbar(isAnomalyPositive, data.date, isTopLevel, drillDownBackStack)
        return AnomalyReportDetailsViewModel(toolbar, table)
    }

    /**
     * --------------------------------------------------------------------
     * Private helper functions
     * --------------------------------------------------------------------
     */

    private fun getToolbarTitle(isAnomalyPositive: Boolean): String {
        return if (isAnomalyPositive) {
            stringResolver.getString(R.string.traffic_alerts_traffic_spike)
        } else {
            stringResolver.getString(R.string.traffic_alerts_traffic_drop)
        }
    }

    private fun getAnomalyVisits(isAnomalyPositive: Boolean, data: AnomalyReport) =
            AnomalyTotalItemViewModel(getTotalValueDescription(isAnomalyPositive, data))

    private fun getTotalValueDescription(
            isAnomalyPositive: Boolean,
            data: AnomalyReport
    ): String {
        // There are four possible strings: spike or drop, each in a present form (report date is
        // today) or a past form. All take totalValue and the formatted date as arguments.
        val stringId = if (isAnomalyPositive) {
            getTrafficSpikeDescription(data.date)
        } else {
            getTrafficDropDescription(data)
        }

        return stringResolver.getString(
                stringId,
                data.totalValue,
                formatTotalAnomalyDate(data.date)
        )
    }

    @StringRes
    private fun getTrafficSpikeDescription(date: Long): Int {
        return if (TimePeriodUtils.toDateTime(date).isSameDay(TimePeriodUtils.now())) {
            R.string.traffic_alerts_report_total_higher_present
        } else {
            R.string.traffic_alerts_report_total_higher_past
        }
    }

    @StringRes
    private fun getTrafficDropDescription(data: AnomalyReport): Int =
            if (TimePeriodUtils.toDateTime(data.date).isSameDay(TimePeriodUtils.now())) {
                R.string.traffic_alerts_report_total_lower_present
            } else {
                R.string.traffic_alerts_report_total_lower_past
            }

    private fun getAnomalyPages(isToday: Boolean, anomalyReport: AnomalyReport): AnomalyPagesItemViewModel {
        val description = if (isToday) {
            R.plurals.anomaly_detection_pages_description_present
        } else {
            R.plurals.anomaly_detection_pages_description_past
        }

        val pagesList = getPagesList(
                anomalyReport.pageViews,
                siteHelper.getSiteUrl(),
                anomalyReport.totalViews
        )

        return AnomalyPagesItemViewModel(anomalyReport.pageViews.size, pagesList, description)
    }

    /**
     * Each page adds two consecutive entries to the flat list: a hyperlink to the site URL plus
     * the page path, labelled with the page name, followed by that page's share of totalViews. Two
     * pages therefore give four entries.
     */
    private fun getPagesList(pages: List<AnomalyPageViews>, primaryDomain: String, total: Int) =
            pages.flatMap {
                listOf(
                        HttpUrl.parse(primaryDomain + it.path).asHyperlink(it.name),
                        it.value.toPagePercentage(total)
                )
            }

    private fun Int.toPagePercentage(total: Int): String {
        // If calcPercentage returns null, the share is shown as 0.
        return FormatUtils.formatPercentage(PercentageUtil.calcPercentage(this, total) ?: 0F)
    }

    private fun getAnomalyTableHeader(tableLinkType: LinkType): AnomalyTableHeaderItemViewModel {
        return AnomalyTableHeaderItemViewModel(tableLinkType)
    }

    private fun getTableRows(
            data: AnomalyReport,
            drillDownBackStack: Deque<String>
    ): List<AnomalyTableItemViewModel> {

        // A null changes list becomes empty, so a report without changes yields no rows, only the
        // header and the feedback item.
        val currentSources: List<AnomalyChanges> = getNextDrillDownList(data.changes ?: emptyList(), drillDownBackStack)

        val itemList = mutableListOf<AnomalyTableItemViewModel>()
        // mapTo fills the mutable list, and toList returns a read-only copy.
        currentSources.mapTo(itemList) {
            val name = it.name
            val value = it.value
            val change = it.change
            // A null nested list becomes empty, which makes the row non-drillable in toRowItems.
            val changes = it.changes ?: emptyList()
            toRowItems(name, value, change, changes)
        }

        return itemList.toList()
    }

    private fun formatTotalAnomalyDate(timestamp: Long): String {
        // The date is formatted even for today, but in that case it is then discarded.
        val date = FormatUtils.formatDate(TOTAL_VISITS_DATE_FORMAT, timestamp)

        return if (TimePeriodUtils.toDateTime(timestamp).isSameDay(TimePeriodUtils.now())) {
            // The first letter is lowercased so "today" reads correctly in the middle of the
            // description sentence.
            stringResolver.getString(R.string.today).decapitalize()
        } else {
            date
        }
    }

    private fun getNextDrillDownList(
            changesList: List<AnomalyChanges>,
            drillDownBackStack: Deque<String>
    ): List<AnomalyChanges> {

        var currentList = changesList
        // Each name in head-to-tail order descends one level. For example, the stack ["search",
        // "web"] first takes the children of "search", then the children of its "web" child. Only
        // the first match counts when names repeat, and first throws NoSuchElementException if a
        // name is absent.
        drillDownBackStack.forEach {
            // Cannot find anything in the backstack that doesn't exist
            currentList = currentList.first { referrer -> referrer.name == it }.changes ?: emptyList()
        }
        return currentList
    }

    private fun toRowItems(sources: String, visits: Int, changeValue: Int, changesList: List<AnomalyChanges>)
            : AnomalyTableItemViewModel {
        // The percentage uses visits minus changeValue as the base. For example, visits 150 and
        // change 50 give calcPercentage(50, 100).
        val percentChange = percentChange(visits, changeValue)
        val change = FormatUtils.formatPercentage(percentChange, true)
        // A row offers drill-down only when it has nested changes.
        val linkType = if (changesList.isNotEmpty()) DRILLDOWN else NONE
        return AnomalyTableItemViewModel(
                sources,
                visits.toString(),
                change,
                percentChange >= 0,
                linkType
        )
    }

    /**
     * If calcPercentage returns null, the change falls back to 0f, which the row then treats as a
     * positive change.
     */
    private fun percentChange(visits: Int, changeValue: Int) =
            PercentageUtil.calcPercentage(changeValue.toFloat(), (visits - changeValue).toFloat()) ?: 0f

    companion object {
        /**
         * The pattern gives an abbreviated weekday, an abbreviated month, the day without padding
         * and a four-digit year. It is used for report dates that are not today.
         */
        private val TOTAL_VISITS_DATE_FORMAT = DateTimeFormat.forPattern("EEE, MMM d, yyyy")
    }
}
