/*
 * Converts a SubscribersOverview into the subscribers details view model. The result holds a line
 * chart of the SUBSCRIBERS metric, an optional comparison line, legend dates, sorted comparison
 * and granularity choices, and a chart title resource. On every convert call it reads the store
 * currency from the cached settings and the selected time period from TimeHelper. When the
 * overview carries a comparison, the previous overview's series is charted with the same
 * granularity and metric list and ends at the comparison's end date. Without one, the comparison
 * line stays empty and the selected comparison stays null.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import com.lorroza.android.analytics.business.AggregationMetric;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.model.AnalyticsSettings;
import com.lorroza.android.analytics.model.ComparisonType;
import com.lorroza.android.analytics.model.Granularity;
import com.lorroza.android.analytics.model.LineChartData;
import com.lorroza.android.analytics.model.subscribers.SubscribersComparison;
import com.lorroza.android.analytics.model.subscribers.SubscribersOverview;
import com.lorroza.android.analytics.repository.SettingsRepository;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartLegendFormatter;
import com.lorroza.android.analytics.ui.conversion.shared.LineChartTitleFormatter;
import com.lorroza.android.analytics.ui.conversion.shared.SubscribersConversionUtilsKt;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AnomalyViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ComparisonViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.LineChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.SubscribersDetailsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SubscribersDetailsConverter implements Converter<SubscribersOverview, SubscribersDetailsViewModel> {

  /**
   * The one metric used for both the primary and the comparison chart; the singleton list cannot
   * be modified.
   */
  private static final List<AggregationMetric> LINE_CHART_METRICS = Collections
      .singletonList(AggregationMetric.SUBSCRIBERS);

  private final TimeHelper timeHelper;
  private final SettingsRepository settingsRepository;

  @Inject
  public SubscribersDetailsConverter(TimeHelper timeHelper, SettingsRepository settingsRepository) {
    this.timeHelper = timeHelper;
    this.settingsRepository = settingsRepository;
  }

  @Override
  public SubscribersDetailsViewModel convert(SubscribersOverview subscribersOverview, final String dateRangeText) {

    // Cached settings are dereferenced with no null check, and settings.getStoreCurrency()
    // follows. Settings must therefore already be cached before convert runs.
    final AnalyticsSettings settings = settingsRepository.getCached().getData();
    final Granularity granularity = subscribersOverview
        .getGranularity();

    // The primary line's end date is passed through SubscribersConversionUtilsKt.getEndDate, while
    // the comparison line below uses the comparison's end date as given.
    final LineChartData lineChartData = LineChartConversionUtils.convertDetailsLineChart(
        subscribersOverview.getSeries(), timeHelper.getSelectedTimePeriod(), granularity,
        LINE_CHART_METRICS, settings.getStoreCurrency(),
        SubscribersConversionUtilsKt.getEndDate(subscribersOverview.getDateRange().getEndDate()));

    // Starts as an empty chart so getLineChartData receives a real object even when there is no
    // comparison to draw.
    LineChartData comparisonLine = new LineChartData(new ArrayList<>());
    final SubscribersComparison comparison = subscribersOverview.getComparison();
    ComparisonViewModel comparisonViewModel = null;
    final boolean hasComparison = comparison != null;

    String comparisonDate = null;
    ComparisonType selectedComparison = null;
    if (hasComparison) {
      selectedComparison = comparison.getType();
      long compStartDate = comparison.getStartDate();
      long compEndDate = comparison.getEndDate();
      comparisonLine = LineChartConversionUtils.convertDetailsLineChart(
          comparison.getPreviousOverview().getSeries(), timeHelper.getSelectedTimePeriod(),
          granularity, LINE_CHART_METRICS, settings.getStoreCurrency(), compEndDate);
      comparisonDate = LineChartLegendFormatter.Companion.formatLegendDate(
          timeHelper.getSelectedTimePeriod(), compStartDate, compEndDate);
    }

    // Copied before sorting so the overview's own collection is not reordered; Collections.sort
    // uses the natural ordering of ComparisonType.
    List<ComparisonType> comparisons = new ArrayList<>(subscribersOverview.getValidComparisons());
    Collections.sort(comparisons);
    final String primaryDate = LineChartLegendFormatter.Companion.formatLegendDate(
        timeHelper.getSelectedTimePeriod(), subscribersOverview.getDateRange().getStartDate(),
        subscribersOverview.getDateRange().getEndDate());
    // Built in both cases; without a comparison, comparisonDate and selectedComparison are null,
    // but the primary date and the valid choices are still filled in.
    comparisonViewModel = new ComparisonViewModel(primaryDate, comparisonDate, comparisons,
        selectedComparison);

    final LineChartViewModel chartViewModel = LineChartConversionUtils
        .getLineChartData(settings, granularity,
            SubscribersConversionUtilsKt.getEndDate(subscribersOverview.getDateRange().getEndDate()),
            lineChartData, comparisonLine, AggregationMetric.SUBSCRIBERS,
            new AnomalyViewModel(Collections.emptyList()));
    final int chartTitleRes = LineChartTitleFormatter
        .getChartTitleRes(AggregationMetric.SUBSCRIBERS, granularity);

    // Copied and sorted in natural order for the same reason as the comparisons, keeping the
    // overview's list untouched.
    ArrayList<Granularity> granularities = new ArrayList<>(
        subscribersOverview.getValidGranularities());
    Collections.sort(granularities);
    // The second argument is true exactly when the overview had no comparison, the same test that
    // chose between the empty and the charted comparison line.
    return new SubscribersDetailsViewModel(
        chartViewModel,
        !hasComparison,
        chartTitleRes,
        granularities,
        granularity,
        comparisonViewModel,
        dateRangeText);
  }

}
