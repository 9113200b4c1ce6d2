/*
 * Turns an abandoned-cart report into a funnel card: four steps (all carts, abandoned, emailed,
 * recovered) and three transitions between neighbouring steps, each measured against the checkout
 * count of the total. It also flags whether the selected time range is anything other than today,
 * reading the current selection from the injected TimeHelper on each convert call.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.business.TimeHelper;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCart;
import com.lorroza.android.analytics.model.abandonedcart.AbandonedCartValues;
import com.lorroza.android.analytics.model.datepicker.DayOption;
import com.lorroza.android.analytics.ui.conversion.shared.AbandonedCartConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.AbandonedCartCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelCardViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelStepViewModel;
import com.lorroza.android.analytics.ui.mvp.viewmodel.FunnelTransitionViewModel;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AbandonedCartCardConverter  implements Converter<AbandonedCart, AbandonedCartCardViewModel> {
    private final TimeHelper timeHelper;

    @Inject
    public AbandonedCartCardConverter(TimeHelper timeHelper) {
        this.timeHelper = timeHelper;
    }

    @Override
    public AbandonedCartCardViewModel convert(AbandonedCart data, String selectedProductName) {
        FunnelCardViewModel funnelModel;

        AbandonedCartValues values = data.getTotals();
        // The total's checkout count is the shared base for every step and transition, so all four
        // stages are scaled against the same number.
        int cartsTotal = values.getTotal().getCheckouts();
        // Only a DAY period with the TODAY option counts as not custom; DAY with any other option,
        // or any other period, gives true.
        boolean isCustomPeriod = (timeHelper.getSelectedTimePeriod() != TimePeriod.DAY) || (timeHelper.getSelectedTimeOption() != DayOption.TODAY.getCode());
        FunnelStepViewModel total = AbandonedCartConversionUtils.getStep(values.getTotal(), cartsTotal, R.string.carts);
        FunnelStepViewModel abandoned = AbandonedCartConversionUtils.getStep(values.getAbandoned(), cartsTotal,R.string.abandoned);
        FunnelStepViewModel emailed =  AbandonedCartConversionUtils.getStep(values.getEmailed(), cartsTotal,R.string.emailed);
        FunnelStepViewModel recovered =  AbandonedCartConversionUtils.getStep(values.getRecovered(), cartsTotal,R.string.recovered);
        // Order matters: steps stay in funnel order, and the transitions below connect each
        // neighbouring pair.
        List<FunnelStepViewModel> steps = Arrays.asList(total, abandoned, emailed, recovered);

        // Each transition links a stage to the next one: total to abandoned, abandoned to emailed,
        // emailed to recovered.
        FunnelTransitionViewModel abandonedTransition = AbandonedCartConversionUtils.getTransition(values.getTotal(), values.getAbandoned(), cartsTotal);
        FunnelTransitionViewModel emailedTransition = AbandonedCartConversionUtils.getTransition(values.getAbandoned(), values.getEmailed(), cartsTotal);
        FunnelTransitionViewModel recoveredTransition = AbandonedCartConversionUtils.getTransition(values.getEmailed(), values.getRecovered(), cartsTotal);
        List<FunnelTransitionViewModel> transitions = Arrays.asList(abandonedTransition, emailedTransition, recoveredTransition);


        funnelModel = new FunnelCardViewModel(steps, transitions);
        return new AbandonedCartCardViewModel(funnelModel, isCustomPeriod, selectedProductName);
    }
}
