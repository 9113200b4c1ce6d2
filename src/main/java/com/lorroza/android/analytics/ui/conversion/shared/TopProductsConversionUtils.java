/*
 * Thin wrapper that shows top commerce items at product level. It passes
 * CommerceRankDivision.PRODUCT to BarChartConversionUtils for both the bar chart and the table
 * rows, and forwards every other argument unchanged.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.model.commerce.CommerceRankDivision;
import com.lorroza.android.analytics.model.commerce.CommerceTops;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel;

import java.util.List;

public class TopProductsConversionUtils {

    public static BarChartViewModel getBarChart(CommerceTops commerceTops, AggregationMetric metric,
            String currency, int barLimit, boolean shortChartLabel) {
        // barLimit and shortChartLabel pass straight through, so the bar count and label length
        // are decided by BarChartConversionUtils.
        return BarChartConversionUtils.getBarChart(commerceTops, metric, currency, CommerceRankDivision.PRODUCT,
                barLimit, shortChartLabel);
    }

    public static List<TableItemViewModel> getRows(CommerceTops commerceTops, AggregationMetric metric, String currency,
            boolean showMobileRow) {
        return BarChartConversionUtils.getRows(commerceTops, metric, currency, CommerceRankDivision.PRODUCT, showMobileRow);
    }
}
