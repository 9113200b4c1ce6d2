/*
 * Converts a ranked list of popular-content summaries into table rows and horizontal bar steps.
 * Rows show a slice of the list. Bars show the leading entries, each sized relative to a maximum
 * percentage. getMaxPercentage computes that maximum on the same 0..1 scale that getPercentage
 * produces from the summaries' display strings.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.model.popularcontent.PopularContentSummary;
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableItemViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.TableViewModel;

import java.util.ArrayList;
import java.util.List;

public class PopularContentConversionUtils {

    public static List<TableItemViewModel> getRows(List<PopularContentSummary> popList, int start, int end, boolean showMobileRow) {
        List<TableItemViewModel> rows = new ArrayList<>();

        // A start past the end gives an empty list, and an end beyond the size is cut off by the
        // loop. For example, start 5 and end 10 on seven items give rows for indexes 5 and 6.
        if (start >= popList.size())
            return rows;

        for (int i = start; i < popList.size() && i < end; i++) {
            PopularContentSummary pop = popList.get(i);
            TableItemViewModel model = new TableItemViewModel(pop.getPage(), FormatUtils.formatLongWithRules(pop.getCount()),
                    pop.getPercentage(), TableViewModel.LinkType.EXTERNAL, pop.getPath(), showMobileRow);
            rows.add(model);
        }
        return rows;
    }

    public static List<BarStepItemViewModel> getSteps(List<PopularContentSummary> popList, float maxPoint, int barLimit) {
        List<BarStepItemViewModel> steps = new ArrayList<>();

        for (int i = 0; i < popList.size() && i < barLimit; i++) {
            PopularContentSummary pop = popList.get(i);
            String label = pop.getPage();
            String displayPercentage = pop.getPercentage();
            String countText = FormatUtils.formatLongWithRules(pop.getCount());
            float percentage = getPercentage(displayPercentage);
            // Bar width is the entry's ratio divided by maxPoint: "20%" parses to 0.2, and with
            // maxPoint 0.4 the width is 0.5. A zero percentage gives 0, and a zero maxPoint with a
            // nonzero percentage gives null.
            Float percentageBarWidth = PercentageUtil.calcPercentage(percentage, maxPoint);
            BarStepItemViewModel step = new BarStepItemViewModel(label, countText, percentageBarWidth);
            steps.add(step);
        }
        return steps;
    }

    public static float getMaxPercentage(List<PopularContentSummary> popList) {
        // Starting at 0 means an empty list returns 0.
        float maxPercentage = 0f;

        for (PopularContentSummary pop : popList) {
            maxPercentage = Math.max(getPercentage(pop.getPercentage()), maxPercentage);
        }

        return maxPercentage;
    }

    // Parses a display percentage such as "12.5%" into a ratio.
    private static float getPercentage(String percentage) {
        // A missing percentage counts as 0.
        if (percentage == null) {
            return 0f;
        }

        // Only '%' signs are stripped, so any other non-numeric text makes Float.valueOf throw
        // NumberFormatException.
        return Float.valueOf(percentage.replace("%", "")) / 100;
    }
}
