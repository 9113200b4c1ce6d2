/*
 * Builds the commerce overview card from a CommerceOverview: it converts the series once into line
 * chart data, then derives revenue, units and orders subcards from the data and that shared chart.
 * The card also records whether any subcard has comparison figures and carries the selected
 * product name. Revenue needs the store currency from the cached settings.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.model.commerce.CommerceComparison;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.CommerceConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubcardViewModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CommerceOverviewCardConverter implements Converter<CommerceOverview, CommerceOverviewCardViewModel>{
    private final SettingsRepository settingsRepository;

    @Inject
    public CommerceOverviewCardConverter(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    @Override
    public CommerceOverviewCardViewModel convert(CommerceOverview data, String selectedProductName) {
        SubcardViewModel revenueModel;
        SubcardViewModel unitsModel;
        SubcardViewModel ordersModel;

        CommerceComparison commerceComparison = data.getComparison();
        // Without comparison data the start time is -1; otherwise the comparison's end date is
        // used as the chart start.
        long chartStartTime = commerceComparison != null ? commerceComparison.getEndDate() : -1;

        LineChartData lineChartData = LineChartConversionUtils.convertLineChart(data.getSeries(), data.getGranularity(), CommerceConversionUtils.LINE_CHART_METRICS, chartStartTime);

        revenueModel = CommerceConversionUtils.convertRevenue(data, lineChartData,
                settingsRepository.getCached().getData().getStoreCurrency());
        unitsModel = CommerceConversionUtils.convertUnits(data, lineChartData);
        ordersModel = CommerceConversionUtils.convertOrders(data, lineChartData);

        // True when at least one of the three subcards has a non-null comparison.
        boolean hasComparisonData = Stream.of(revenueModel, unitsModel, ordersModel)
                .anyMatch((model) -> model.getComparison() != null);

        return new CommerceOverviewCardViewModel(revenueModel, unitsModel, ordersModel, hasComparisonData, selectedProductName);
    }
}
