/*
 * Converts an activity log into the list view model for a card, capped at MAX_ITEMS entries, by
 * passing the data, the cap, fixed flag values and the selected product name to
 * ActivityLogConversionUtils.
 */
package com.lorroza.android.analytics.ui.conversion.card;

import com.lorroza.android.analytics.model.activitylog.ActivityLog;
import com.lorroza.android.analytics.ui.conversion.shared.ActivityLogConversionUtils;
import com.lorroza.android.analytics.ui.conversion.shared.Converter;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ActivityLogCardConverter implements Converter<ActivityLog, ActivityLogListViewModel> {

    //Maximum number of activity items that should be displayed
    private static final int MAX_ITEMS = 2;

    @Inject
    public ActivityLogCardConverter() {
    }

    @Override
    public ActivityLogListViewModel convert(ActivityLog data, String selectedProductName) {
        // The three boolean arguments are constants, so every card is converted with the same
        // settings.
        return ActivityLogConversionUtils.getActivityLogListViewModel(data, MAX_ITEMS, true, false, selectedProductName, true);
    }
}
