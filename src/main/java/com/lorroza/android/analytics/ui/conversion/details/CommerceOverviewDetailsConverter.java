/*
 * Turns a CommerceOverview into the view model for the commerce details screen. The public convert
 * hands off to a private overload, which reads the selected metric and metric order from
 * MetricHelper, the cached settings from SettingsRepository, and the selected period and end time
 * from TimeHelper. From these it builds the current line chart, an optional comparison chart
 * trimmed to the length of the current series, the legend dates, a metric selector with percentage
 * changes, and the chart title. Everything is packed, together with the sorted valid
 * granularities, into one CommerceOverviewDetailsViewModel.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.business.MetricHelper;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.model.commerce.CommerceComparison;
import com.lorroza.android.analytics.model.commerce.CommerceOverview;
import com.lorroza.android.analytics.model.commerce.CommerceOverviewMetricSeriesDataPoint;
import com.lorroza.android.analytics.model.commerce.CommercePercentageChanges;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.CommerceConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartLegendFormatter;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartTitleFormatter;
import com.lorroza.android.analytics.ui.conversion.shared.MetricSelectorConverterKt;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.CommerceOverviewDetailsViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ComparisonViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.MetricSelectorViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * One instance is shared within its Dagger component, so it keeps no per-call state; every result
 * is built from locals inside convert.
 */
@Singleton
public class CommerceOverviewDetailsConverter
    implements Converter<CommerceOverview, CommerceOverviewDetailsViewModel> {

  private final TimeHelper timeHelper;
  private final MetricHelper metricHelper;
  /**
   * Source of the cached AnalyticsSettings; convert dereferences getCached().getData() directly,
   * so the cached settings must already be present when it runs.
   */
  private final SettingsRepository settingsRepository;

  @Inject
  public CommerceOverviewDetailsConverter(
      TimeHelper timeHelper,
      MetricHelper metricHelper,
      SettingsRepository settingsRepository
  ) {
    this.timeHelper = timeHelper;
    this.metricHelper = metricHelper;
    this.settingsRepository = settingsRepository;
  }

  @Override
  public CommerceOverviewDetailsViewModel convert(
      CommerceOverview overview,
      String currentFilter) {
    return convert(overview, timeHelper, currentFilter);
  }

  @SuppressWarnings("CyclomaticComplexity")
  private CommerceOverviewDetailsViewModel convert(
      CommerceOverview overview,
      TimeHelper timeHelper,
      String currentFilter
  ) {
    // Both values go to the metric selector; the selected metric also drives the chart view model
    // and the title resource.
    List<AggregationMetric> commerceMetricOrder = metricHelper.getCommerceMetricOrder();
    AggregationMetric selectedMetric = metricHelper.getCommerceMetric();
    AnalyticsSettings settings = settingsRepository.getCached().getData();
    Granularity granularity = overview.getGranularity();
    List<CommerceOverviewMetricSeriesDataPoint> series = overview.getSeries();

    // The current series is charted against the selected end time, using the selected period, the
    // overview's granularity and the store currency from settings.
    LineChartData lineChartData = LineChartConversionUtils.convertDetailsLineChart(series,
        timeHelper.getSelectedTimePeriod(),
        granularity,
        CommerceConversionUtils.LINE_CHART_METRICS,
        settings.getStoreCurrency(),
        timeHelper.getSelectedEndLong());
    // Defaults for the no-comparison case: an empty chart, no comparison date, no percentages and
    // no comparison type, which the view models below receive as they are.
    LineChartData chartComparisonData = new LineChartData(new ArrayList<>());
    String comparisonDate = null;

    Map<AggregationMetric, Float> comparisonPercentages = null;
    CommerceComparison comparison = overview.getComparison();
    ComparisonType comparisonType = null;

    boolean hasComparison = comparison != null;
    if (hasComparison) {
      List<CommerceOverviewMetricSeriesDataPoint> comparisonSeries = comparison.getSeries();

      // Trim the comparison series to the length of the current series
      if (comparisonSeries.size() > series.size()) {
        // For example, a 40-point comparison series against a 30-point current series keeps points
        // 0 to 29, so both charts span the same number of points; a shorter comparison series is
        // left unchanged.
        comparisonSeries = comparisonSeries.subList(0, series.size());
      }

      comparisonType = comparison.getType();
      long comparisonStartDate = comparison.getStartDate();
      long comparisonEndDate = comparison.getEndDate();

      // The comparison chart is anchored at the comparison end date instead of the selected end
      // time, but it shares the selected period, granularity and metrics with the current chart.
      chartComparisonData = LineChartConversionUtils.convertDetailsLineChart(
          comparisonSeries,
          timeHelper.getSelectedTimePeriod(),
          granularity,
          CommerceConversionUtils.LINE_CHART_METRICS,
          settings.getStoreCurrency(),
          comparisonEndDate);

      comparisonPercentages = CommerceConversionUtils.buildChangesMap(overview);
      // The comparison legend date is formatted for the same selected period as the current
      // range's legend below, so the two labels line up.
      comparisonDate = LineChartLegendFormatter.Companion.formatLegendDate(
          timeHelper.getSelectedTimePeriod(),
          comparisonStartDate,
          comparisonEndDate
      );
    }

    // Sort the valid comparison periods
    ArrayList<ComparisonType> validComparisons = new ArrayList<>(overview.getValidComparisons());
    // Sorted by ComparisonType's natural ordering; sorting the copy leaves the overview's own list
    // unchanged.
    Collections.sort(validComparisons);

    String currentDate = LineChartLegendFormatter.Companion.formatLegendDate(
        timeHelper.getSelectedTimePeriod(),
        overview.getDateRange().getStartDate(),
        overview.getDateRange().getEndDate());
    final ComparisonViewModel comparisonViewModel =
        new ComparisonViewModel(currentDate, comparisonDate, validComparisons, comparisonType);
    MetricSelectorViewModel metricSelectorViewModel = MetricSelectorConverterKt.getTabMetrics(
        overview.getTotals(),
        selectedMetric,
        commerceMetricOrder,
        settings,
        comparisonType,
        comparisonPercentages);

    // An empty anomaly list is passed, so this chart carries no anomalies.
    LineChartViewModel lineChartViewModel = LineChartConversionUtils.getLineChartData(settings,
        granularity,
        overview.getDateRange().getEndDate(),
        lineChartData,
        chartComparisonData,
        selectedMetric,
        new AnomalyViewModel(Collections.emptyList()));

    boolean hasPercentageChanges = false;
    if (hasComparison) {
      CommercePercentageChanges percentageChanges =
          overview.getComparison().getCommercePercentageChanges();

      // True when at least one of the seven percentage changes is non-null; for example, a
      // comparison with only revenue set still counts as having changes.
      hasPercentageChanges = Stream.of(
          percentageChanges.getAov(), percentageChanges.getConvRate(), percentageChanges.getOrders(),
          percentageChanges.getRevenue(), percentageChanges.getRpv(), percentageChanges.getUnits(),
          percentageChanges.getVisits()
      ).anyMatch(o -> o != null);
    }

    int title =
        LineChartTitleFormatter.getChartTitleRes(selectedMetric, granularity);

    ArrayList<Granularity> validGranularities = new ArrayList<>(overview.getValidGranularities());
    Collections.sort(validGranularities);
    // The third argument is the inverse flag: it is true when no percentage change exists, which
    // includes the no-comparison case, where hasPercentageChanges stays false.
    return new CommerceOverviewDetailsViewModel(
        metricSelectorViewModel,
        lineChartViewModel,
        !hasPercentageChanges,
        title,
        validGranularities,
        overview.getGranularity(),
        comparisonViewModel,
        currentFilter
    );
  }

}
