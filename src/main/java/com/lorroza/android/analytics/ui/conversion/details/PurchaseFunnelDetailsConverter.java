/*
 * Turns a PurchaseFunnel into the model for the purchase funnel details screen. It reads the
 * funnel totals and labels the funnel with the product selected in the filtered funnel cache, or
 * the localized "All" when none is selected. It then builds four funnel portions from
 * PurchaseFunnelConversionUtils, each from the totals and the total visit count. The label and
 * portions go into a FunnelDetailViewModel, which is wrapped with the caller's date range text.
 * The label comes from the cache at the moment convert runs, so it follows the current selection
 * rather than the funnel object.
 */
package com.lorroza.android.analytics.ui.conversion.details;

import android.content.res.Resources;
import android.text.TextUtils;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.model.purchasefunnel.FunnelValues;
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel;
import com.lorroza.android.analytics.store.FilteredPurchaseFunnelCache;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.conversion.shared.PurchaseFunnelConversionUtils;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelDetailViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelDetailsViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PurchaseFunnelDetailsConverter implements
    Converter<PurchaseFunnel, PurchaseFunnelDetailsViewModel> {

  private final FilteredPurchaseFunnelCache purchaseFunnelCache;
  private final Resources resources;

  @Inject
  public PurchaseFunnelDetailsConverter(FilteredPurchaseFunnelCache purchaseFunnelCache, Resources resources) {
    this.purchaseFunnelCache = purchaseFunnelCache;
    this.resources = resources;
  }

  @Override
  public PurchaseFunnelDetailsViewModel convert(PurchaseFunnel purchaseFunnel, final String dateRangeText) {

    // Every helper call below gets the same totals and the same visit count, so all four portions
    // are derived from one common base.
    final FunnelValues totals = purchaseFunnel.getTotals();
    final int prooductVisits = totals.getVisits();

    final String selectedProduct = purchaseFunnelCache.getSelectedProductName();
    final String productName;
    // TextUtils.isEmpty is true for both null and "", so either value means no product filter and
    // falls back to the generic label.
    if (TextUtils.isEmpty(selectedProduct)) {

      // Get localized string resource for "All"
      productName = resources.getString(R.string.all);

    } else {
      productName = selectedProduct;
    }

    final List<FunnelDetailViewModel.FunnelPortion> funnelStepList = new ArrayList<>();

    funnelStepList
        .add(new FunnelDetailViewModel.FunnelPortion(
            PurchaseFunnelConversionUtils.getFirstStep(totals, prooductVisits),
            PurchaseFunnelConversionUtils.getFirstTransition(totals, prooductVisits)));
    funnelStepList
        .add(new FunnelDetailViewModel.FunnelPortion(
            PurchaseFunnelConversionUtils.getSecondStep(totals, prooductVisits),
            PurchaseFunnelConversionUtils.getSecondTransition(totals, prooductVisits)));
    funnelStepList
        .add(new FunnelDetailViewModel.FunnelPortion(
            PurchaseFunnelConversionUtils.getThirdStep(totals, prooductVisits),
            PurchaseFunnelConversionUtils.getThirdTransition(totals, prooductVisits)));
    // The fourth step ends the funnel, so it has no outgoing transition and its portion carries
    // null where the first three carry a transition.
    funnelStepList.add(new FunnelDetailViewModel.FunnelPortion(
        PurchaseFunnelConversionUtils.getFourthStep(totals, prooductVisits), null));


    return new PurchaseFunnelDetailsViewModel(
        new FunnelDetailViewModel(productName, funnelStepList),
        dateRangeText);
  }
}
