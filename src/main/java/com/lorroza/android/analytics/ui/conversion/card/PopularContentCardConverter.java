/*
 * Turns popular-content data into a bar chart card. The summaries go through two shared helper
 * calls: the first finds the largest percentage and the second takes that maximum to build the
 * step items. The steps are then wrapped in a chart labelled with the page-views string, and that
 * chart goes into a card carrying the caller's title.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.model.popularcontent.PopularContent;
import com.lorroza.android.analytics.model.popularcontent.PopularContentSummary;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.conversion.shared.PopularContentConversionUtils;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Converts a {@link PopularContent} model to a view model.
 *
 */
@Singleton
public class PopularContentCardConverter implements Converter<PopularContent, BarChartCardViewModel> {

    @Inject
    public PopularContentCardConverter() { }

    @Override
    public BarChartCardViewModel convert(PopularContent data, String cardTitle) {
        List<PopularContentSummary> summaries = data.getSummaries();
        // Computed first because getSteps takes this maximum as an input, so both calls must see
        // the same summaries list.
        float max = PopularContentConversionUtils.getMaxPercentage(summaries);
        List<BarStepItemViewModel> models = PopularContentConversionUtils.getSteps(summaries, max, 4);
        BarChartViewModel chart = new BarChartViewModel(R.string.pageviews, models);
        return new BarChartCardViewModel(chart, cardTitle);
    }
}
