/*
 * Builds the device-type breakdown for commerce data by handing CommerceTops to
 * BarChartConversionUtils with the division fixed to DEVICE, once for the bar chart and once for
 * the matching table rows.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision;
import com.lorroza.android.analytics.model.commerce.CommerceTops;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel;

import java.util.List;

public class DeviceTypeConversionUtils {

    public static BarChartViewModel getBarChart(CommerceTops tops, AggregationMetric metric,
            String currency, boolean shortChartLabel) {
        // The literal 4 is forwarded unchanged to getBarChart; how it is used is decided in
        // BarChartConversionUtils.
        return BarChartConversionUtils.getBarChart(tops, metric, currency,
                CommerceRankDivision.DEVICE, 4, shortChartLabel);
    }

  public static List<TableItemViewModel> getTableItems(CommerceTops tops, AggregationMetric metric,
           String currency, boolean hasVisibleBars) {
        // Uses the same DEVICE division as the chart, so the rows match the bars.
        return BarChartConversionUtils.getRows(tops, metric, currency,
                CommerceRankDivision.DEVICE, hasVisibleBars);
    }

}
