/*
 * Turns an activity log into a flat list of view-model rows for a list screen. Hits become HIT
 * rows, and a DATE row is inserted wherever the UTC day changes, unless date rows are hidden. A
 * LOADER or END footer is appended depending on whether more records exist. toHitModel formats
 * each hit's time, country flag, target, IP and location.
 */
package com.lorroza.android.analytics.ui.conversion.shared;

import com.lorroza.android.analytics.model.activitylog.ActivityLog;
import com.lorroza.android.analytics.model.activitylog.ActivityLogHit;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ActivityLogListViewModel;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ActivityLogConversionUtils {

    /**
     * @param maxCount       maximum number of hits that could be fit into the result. Date-type entries are not counted and will bring more items into the list.
     * @param takeSingleDay  if true then only one day worth of data will be included in the result
     * @param hideDateSlides hides all of the Date slides
     */
    public static ActivityLogListViewModel getActivityLogListViewModel(ActivityLog activityLog, int maxCount, boolean takeSingleDay, boolean showFooter, String emptyMessage, boolean hideDateSlides) {
        // hasMoreRecords feeds both the footer choice inside convertHits and the returned view
        // model, so the two always agree.
        List<ActivityLogListViewModel.LogListItem> viewModels = convertHits(activityLog.getHits(), maxCount, takeSingleDay, showFooter, activityLog.isHasMoreRecords(), hideDateSlides);
        return new ActivityLogListViewModel(viewModels, activityLog.isHasMoreRecords(), emptyMessage);
    }

    public static List<ActivityLogListViewModel.LogListItem> convertHits(List<ActivityLogHit> hits) {
        // Maximum count and all flags off, so every hit is converted with date rows and no footer.
        return convertHits(hits, Integer.MAX_VALUE, false, false, false, false);
    }

    /**
     * maxCount caps hits only, since the loop index counts hits. With maxCount 3 and hits on days
     * A, A, B the result is DATE, HIT, HIT, DATE, HIT: five rows.
     */
    public static List<ActivityLogListViewModel.LogListItem> convertHits(List<ActivityLogHit> hits, int maxCount, boolean takeSingleDay, boolean showFooter, boolean hasMoreRecords, boolean hideDateSlides) {
        List<ActivityLogListViewModel.LogListItem> itemList = new ArrayList<>();
        DateTime previousDay = null;
        for (int i = 0; i < maxCount && i < hits.size(); i++) {
            ActivityLogHit hit = hits.get(i);
            long date = hit.getDate();
            // Each hit's millis are truncated to UTC midnight, so hits from the same UTC day
            // compare equal regardless of the device timezone.
            DateTime currentDay = new DateTime(date, DateTimeZone.UTC).withMillisOfDay(0);

            // With takeSingleDay, conversion stops at the first hit whose day differs from the
            // previous one. Only the leading day's hits are kept.
            if (previousDay != null && takeSingleDay && !areDatesOnTheSameDay(previousDay, currentDay)) {
                break;
            }
            // Days are compared only with the previous hit, so a day that reappears after another
            // day gets a second DATE row. previousDay starts null, so the first hit always counts
            // as a new day.
            boolean newDay = !currentDay.equals(previousDay);
            previousDay = currentDay;

            // Add date if new
            if (newDay && !hideDateSlides) {
                // The date label is formatted from the hit's raw millis, not from the truncated
                // day.
                itemList.add(new ActivityLogListViewModel.LogListItem(ActivityLogListViewModel.ItemType.DATE, FormatUtils.formatActivityLogDate(date), null));
            }
            // Add item
            itemList.add(new ActivityLogListViewModel.LogListItem(ActivityLogListViewModel.ItemType.HIT, null, toHitModel(hit)));
        }
        // Add loader or end
        if (showFooter && itemList.size() != 0 && itemList.size() < maxCount) {
            // A footer is added only if showFooter is set, the list is not empty and the total row
            // count, including date rows, is below maxCount. In the five-row example above with
            // maxCount 3, no footer appears.
            if (hasMoreRecords) {
                itemList.add(new ActivityLogListViewModel.LogListItem(ActivityLogListViewModel.ItemType.LOADER, null, null));
            } else {
                itemList.add(new ActivityLogListViewModel.LogListItem(ActivityLogListViewModel.ItemType.END, null, null));
            }
        }
        return itemList;
    }

    /**
     * Matches on year and day-of-year together, so the same day-of-year in different years is not
     * treated as the same day.
     */
    private static boolean areDatesOnTheSameDay(DateTime dt1, DateTime dt2) {
        return dt1.getYear() == dt2.getYear() && dt1.getDayOfYear() == dt2.getDayOfYear();
    }

    public static ActivityLogListViewModel.HitData toHitModel(ActivityLogHit activityLogHit) {
        return new ActivityLogListViewModel.HitData(
                FormatUtils.formatTimeOfDay(activityLogHit.getDate()),
                FormatUtils.getCountryEmoji(activityLogHit.getCountryCode()),
                activityLogHit.getTargetName(),
                activityLogHit.getIpAddress(),
                FormatUtils.formatLocation(activityLogHit.getCountry(), activityLogHit.getCity(), activityLogHit.getRegion())
        );
    }
}
