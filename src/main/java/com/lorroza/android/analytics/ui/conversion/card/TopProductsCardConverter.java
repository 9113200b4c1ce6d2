/*
 * Turns a commerce overview into a bar chart card of top products. At call time the conversion
 * reads the store currency from the settings repository's cached copy and takes the metric to
 * chart from MetricHelper. It hands both, with the top-products list, to a shared helper that
 * builds the chart, which is then wrapped with the caller's title.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.conversion.shared.TopProductsConversionUtils;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Converts a {@link CommerceOverview} model to a view model.
 *
 */
@Singleton
public class TopProductsCardConverter implements Converter<CommerceOverview, BarChartCardViewModel> {

    private final MetricHelper metricHelper;

    private final SettingsRepository settingsRepository;

    @Inject
    public TopProductsCardConverter(MetricHelper metricHelper, SettingsRepository settingsRepository) {
        this.metricHelper = metricHelper;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public BarChartCardViewModel convert(CommerceOverview data, String title) {
        // The currency comes from cached settings. Without cached settings an empty code is
        // passed: count metrics still format, money metrics still fail the conversion.
        AnalyticsSettings settings = settingsRepository.getCached().getData();
        String storeCurrency = settings != null ? settings.getStoreCurrency() : "";
        // The 4 and true pass through unchanged to getBarChart, the same two values the traffic
        // sources card gives its own helper, so the two cards request charts with matching
        // arguments.
        BarChartViewModel chartModel = TopProductsConversionUtils.getBarChart(
                data.getTop(), metricHelper.getTopProductsMetric(), storeCurrency, 4, true);

        return new BarChartCardViewModel(chartModel, title);
    }
}
