/*
 * Turns traffic source data into a bar chart card of channel breakdowns. At call time it reads the
 * store currency from the cached settings and the metric from MetricHelper. It passes them, with
 * the breakdowns, to a shared helper that builds the chart, and the chart is then wrapped with the
 * caller's title.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.trafficsources.TrafficSources;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.conversion.shared.TrafficSourcesConversionUtils;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Converts a {@link TrafficSources} model to a view model.
 *
 */
@Singleton
public class TrafficSourcesCardConverter implements Converter<TrafficSources, BarChartCardViewModel> {

    private final MetricHelper metricHelper;

    private final SettingsRepository settingsRepository;

    @Inject
    public TrafficSourcesCardConverter(MetricHelper metricHelper, SettingsRepository settingsRepository) {
        this.metricHelper = metricHelper;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public BarChartCardViewModel convert(TrafficSources data, String title) {
        // The currency comes from cached settings. Without cached settings an empty code is
        // passed: count metrics still format, money metrics still fail the conversion.
        AnalyticsSettings settings = settingsRepository.getCached().getData();
        String storeCurrency = settings != null ? settings.getStoreCurrency() : "";
        // The chain data.getChannels().getBreakdowns() needs channels to be present, because a
        // null channels object throws a NullPointerException before the helper runs.
        BarChartViewModel chartModel = TrafficSourcesConversionUtils.getBar(
                data.getChannels().getBreakdowns(), metricHelper.getTrafficSourcesMetric(),
                storeCurrency, 4, true);

        // The title plays no part in building the chart and only labels the card.
        return new BarChartCardViewModel(chartModel, title);
    }
}
