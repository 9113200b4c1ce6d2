/*
 * Turns an ActivityLog into the details list model by delegating to the shared activity log
 * utility with fixed arguments.
 */
package com.lorroza.android.analytics.ui.conversion.details

import com.lorroza.android.analytics.model.activitylog.ActivityLog
import com.lorroza.android.analytics.ui.conversion.shared.ActivityLogConversionUtils
import com.lorroza.android.analytics.ui.conversion.shared.Converter
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Converts [ActivityLog] to [ActivityLogListViewModel]
 */
@Singleton
class ActivityLogDetailsConverter @Inject constructor() :
        Converter<ActivityLog, ActivityLogListViewModel> {

    override fun convert(data: ActivityLog, timestamp: String?): ActivityLogListViewModel {
        // Int.MAX_VALUE and the fixed flags are the same on every call; only the data and
        // timestamp vary.
        return ActivityLogConversionUtils.getActivityLogListViewModel(
                data,
                Int.MAX_VALUE,
                false,
                true,
                timestamp,
                false
        )
    }
}
