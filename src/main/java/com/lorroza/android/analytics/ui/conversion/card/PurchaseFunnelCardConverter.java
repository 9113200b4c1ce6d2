/*
 * Builds a purchase funnel card from the funnel totals. Each step and transition view model comes
 * from a shared helper that is given the same totals and the visits count. The results keep a
 * fixed order, four steps and the three transitions between them. They are combined into a funnel
 * view model, which is then wrapped with the caller's title.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.model.purchasefunnel.FunnelValues;
import com.lorroza.android.analytics.model.purchasefunnel.PurchaseFunnel;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.conversion.shared.PurchaseFunnelConversionUtils;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelTransitionViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.PurchaseFunnelCardViewModel;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Converts a {@link PurchaseFunnel} model to a view model.
 *
 */
@Singleton
public class PurchaseFunnelCardConverter implements Converter<PurchaseFunnel, PurchaseFunnelCardViewModel> {

    @Inject
    public PurchaseFunnelCardConverter() { }

    @Override
    public PurchaseFunnelCardViewModel convert(PurchaseFunnel funnel, String title) {
        FunnelValues values = funnel.getTotals();
        // Visits are the reference passed to all seven helpers, so every step and transition is
        // measured against the same number, and a zero visit count reaches each helper unchanged.
        int highestValue = values.getVisits();
        // Arrays.asList gives a fixed-size list, so the order here is the display order of the
        // steps, and any later add or remove on it throws.
        List<FunnelStepViewModel> steps = Arrays.asList(
                PurchaseFunnelConversionUtils.getFirstStep(values, highestValue),
                PurchaseFunnelConversionUtils.getSecondStep(values, highestValue),
                PurchaseFunnelConversionUtils.getThirdStep(values, highestValue),
                PurchaseFunnelConversionUtils.getFourthStep(values, highestValue)
        );

        List<FunnelTransitionViewModel> transitions = Arrays.asList(
                PurchaseFunnelConversionUtils.getFirstTransition(values, highestValue),
                PurchaseFunnelConversionUtils.getSecondTransition(values, highestValue),
                PurchaseFunnelConversionUtils.getThirdTransition(values, highestValue)
        );

        FunnelCardViewModel cardViewModel = new FunnelCardViewModel(steps, transitions);
        return new PurchaseFunnelCardViewModel(cardViewModel, title);
    }
}
