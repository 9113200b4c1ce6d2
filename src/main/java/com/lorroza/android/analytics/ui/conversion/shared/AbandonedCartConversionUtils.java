/*
 * Builds funnel view models from abandoned-cart checkout counts, using only getCheckouts() from
 * each metrics object and delegating percentage maths and formatting to shared helpers.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import androidx.annotation.StringRes;

import com.lorroza.android.analytics.model.abandonedcart.AbandonedCartMetrics;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelTransitionViewModel;

public class AbandonedCartConversionUtils {

    public static FunnelStepViewModel getStep(AbandonedCartMetrics metrics, int maxChecks, @StringRes int strLabel) {
        return FunnelConversionUtils.getStep(metrics.getCheckouts(), maxChecks, strLabel);
    }

    /**
     * The gain string compares the second step's checkouts against the first, e.g. 200 then 50
     * formats calcPercentage(50, 200). Both bar ratios use totalTopChecks as the common base, so
     * every transition is scaled against the same top count.
     */
    public static FunnelTransitionViewModel getTransition(AbandonedCartMetrics first, AbandonedCartMetrics second, int totalTopChecks) {
        int firstChecks = first.getCheckouts();
        int secondChecks = second.getCheckouts();
        String gainString = FormatUtils.formatPercentage(PercentageUtil.calcPercentage(secondChecks, firstChecks));
        Float ratio1 = PercentageUtil.calcPercentage(firstChecks, totalTopChecks);
        Float ratio2 = PercentageUtil.calcPercentage(secondChecks, totalTopChecks);
        return new FunnelTransitionViewModel(gainString, ratio1, ratio2);
    }

}
