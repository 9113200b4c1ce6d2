/*
 * Builds the four steps of a purchase funnel (visits, views, inserts, purchases) and the three
 * transitions between neighbouring steps from one FunnelValues. Each step is delegated to
 * FunnelConversionUtils.getStep with its own string resource. Each transition pairs a conversion
 * label, which is the later count as a share of the earlier one, with the bar levels of both ends
 * as shares of maxSteps.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.model.purchasefunnel.FunnelValues;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelTransitionViewModel;

public class PurchaseFunnelConversionUtils {

    public static FunnelStepViewModel getFirstStep(FunnelValues funnelValues, int maxSteps) {
        int visits = funnelValues.getVisits();
        return FunnelConversionUtils.getStep(visits, maxSteps, R.string.funnel_visits);
    }

    public static FunnelStepViewModel getSecondStep(FunnelValues funnelValues, int maxSteps) {
        int views = funnelValues.getViews();
        return FunnelConversionUtils.getStep(views, maxSteps, R.string.funnel_views);
    }

    public static FunnelStepViewModel getThirdStep(FunnelValues funnelValues, int maxSteps) {
        int inserts = funnelValues.getInserts();
        return FunnelConversionUtils.getStep(inserts, maxSteps, R.string.funnel_inserts);
    }

    public static FunnelStepViewModel getFourthStep(FunnelValues funnelValues, int maxSteps) {
        int purchases = funnelValues.getPurchases();
        return FunnelConversionUtils.getStep(purchases, maxSteps, R.string.funnel_purchases);
    }

    public static FunnelTransitionViewModel getFirstTransition(FunnelValues funnelValues, int maxSteps) {
        // The label is views divided by visits, so 50 views from 200 visits gives 0.25 before
        // FormatUtils.formatPercentage renders it. Zero views give 0.
        String conversionLabel = FormatUtils.formatPercentage(PercentageUtil.calcPercentage(funnelValues.getViews(),
                funnelValues.getVisits()).floatValue());
        // Both ends are scaled against maxSteps: with maxSteps 200, visits 200 and views 50, the
        // transition runs from 1.0 to 0.25.
        float fromPercentage = PercentageUtil.calcPercentage(funnelValues.getVisits(), maxSteps);
        float toPercentage = PercentageUtil.calcPercentage(funnelValues.getViews(), maxSteps);
        return new FunnelTransitionViewModel(conversionLabel, fromPercentage, toPercentage);
    }

    public static FunnelTransitionViewModel getSecondTransition(FunnelValues funnelValues, int maxSteps) {
        // Same scheme as the first transition, with inserts measured against views.
        String conversionLabel = FormatUtils.formatPercentage(PercentageUtil.calcPercentage(funnelValues.getInserts(),
                funnelValues.getViews()).floatValue());
        float fromPercentage = PercentageUtil.calcPercentage(funnelValues.getViews(), maxSteps);
        float toPercentage = PercentageUtil.calcPercentage(funnelValues.getInserts(), maxSteps);
        return new FunnelTransitionViewModel(conversionLabel, fromPercentage, toPercentage);
    }

    public static FunnelTransitionViewModel getThirdTransition(FunnelValues funnelValues, int maxSteps) {
        // Same scheme again, with purchases measured against inserts.
        String conversionLabel = FormatUtils.formatPercentage(PercentageUtil.calcPercentage(funnelValues.getPurchases(),
                funnelValues.getInserts()).floatValue());
        float fromPercentage = PercentageUtil.calcPercentage(funnelValues.getInserts(), maxSteps);
        float toPercentage = PercentageUtil.calcPercentage(funnelValues.getPurchases(), maxSteps);
        return new FunnelTransitionViewModel(conversionLabel, fromPercentage, toPercentage);
    }
}
