/*
 * Builds one funnel step view model from a string resource, the compact total from
 * FormatUtils.formatLongWithRules, and the share computed by PercentageUtil.calcPercentage.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import androidx.annotation.StringRes;

import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel;

public class FunnelConversionUtils {
  public static FunnelStepViewModel getStep(int totalValue, int value, @StringRes int step) {
    return new FunnelStepViewModel(
        step,
        FormatUtils.formatLongWithRules(totalValue),
        PercentageUtil.calcPercentage(totalValue, value));
  }
}
