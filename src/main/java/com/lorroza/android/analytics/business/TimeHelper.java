/*
 * Keeps the chosen time range (a TimePeriod, an option code and optional custom start and end) in
 * TimePeriodStore and turns it into start and end instants in epoch milliseconds. setTimeSelection
 * writes all four values to the store, and the getters read them back, replacing the -1 "unset"
 * marker with defaults. getSelectedStartLong and getSelectedEndLong switch on the period and pass
 * the option, "today" from TimePeriodUtils.now() and any custom bound to the matching
 * TimePeriodUtils resolver. The constructor subscribes to two relays: a site change clears the
 * store and pushes 0 to the time selection relay, and each settled settings state updates minDate,
 * which the all-time year start depends on.
 */
package com.lorroza.android.analytics.business;

import com.lorroza.android.analytics.busrelay.SiteSelectionRelay;
import com.lorroza.android.analytics.busrelay.TimeSelectionRelay;
import com.lorroza.android.analytics.model.TimePeriod;
import com.lorroza.android.analytics.model.datepicker.CustomOption;
import com.lorroza.android.analytics.model.datepicker.DayOption;
import com.lorroza.android.analytics.model.datepicker.MonthOption;
import com.lorroza.android.analytics.model.datepicker.WeekOption;
import com.lorroza.android.analytics.model.datepicker.YearOption;
import com.lorroza.android.analytics.repositoryrelay.SettingsRepositoryRelay;
import com.lorroza.android.analytics.store.TimePeriodStore;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

@Singleton
public class TimeHelper {

    /**
     * Earliest date any range may start from; minDate never goes below it and falls back to it
     * when settings carry no data model.
     */
    private static final DateTime BEGINNING_OF_TIME = new DateTime(2014, 1, 1, 0, 0, DateTimeZone.UTC);

    private static final TimePeriod DEFAULT_TIME_PERIOD = TimePeriod.MONTH;
    /**
     * Used when the store holds -1 for the option, which pairs with the MONTH default period to
     * give a thirty-day range.
     */
    private static final int DEFAULT_TIME_OPTION = MonthOption.LAST_THIRTY_DAYS.getCode();

    private final TimePeriodStore timePeriodStore;
    /**
     * Written from the settings subscription rather than by callers, so its value depends on the
     * latest settled settings state; until one arrives it stays at BEGINNING_OF_TIME.
     */
    private DateTime minDate = BEGINNING_OF_TIME;

    @Inject
    public TimeHelper(TimePeriodStore timePeriodStore,
                      SiteSelectionRelay siteSelectionRelay,
                      TimeSelectionRelay timeSelectionRelay,
                      SettingsRepositoryRelay settingsRepositoryRelay) {
        this.timePeriodStore = timePeriodStore;
        // Switching sites discards the stored period, option and custom bounds, so the getters
        // fall back to their defaults until a new selection is made.
        siteSelectionRelay.getRelay().subscribe(selectedSite -> {
            this.timePeriodStore.clear();
            // Reset time period selection to default
            timeSelectionRelay.getRelay().accept(0);
        });
        // Loading and failed states are dropped, so a failed settings fetch leaves the previous
        // minDate in place.
        settingsRepositoryRelay.getRelay()
                .filter(state -> !state.isFailed() && !state.getLoading())
                .subscribe(repositoryState -> {
                    if (repositoryState.getDataModel() == null) {
                        this.minDate = BEGINNING_OF_TIME;
                    } else {
                        // Takes the later of the site creation time and BEGINNING_OF_TIME, then
                        // truncates to midnight UTC; a createdOn earlier than the floor yields the
                        // floor itself, while one at 15:00 on some later day yields 00:00 of that
                        // day.
                        this.minDate = TimePeriodUtils.toDateTime(Math.max(repositoryState.getDataModel().getCreatedOn(), BEGINNING_OF_TIME.getMillis())).withTimeAtStartOfDay();
                    }
                });
    }

    public void setTimeSelection(TimePeriod period, int timeOption) {
        // -1 for both bounds marks them as unset; getEndDate turns an unset end into tomorrow's
        // midnight, while getStartDate returns -1 as is.
        setTimeSelection(period, timeOption, -1, -1);
    }

    /**
     * All four store fields are overwritten on every call, so a non-custom selection also clears
     * any custom bounds left from before.
     */
    public void setTimeSelection(TimePeriod period, int timeOption, long start, long end) {
        setSelectedTimePeriod(period);
        setSelectedTimeOption(timeOption);
        setStartDate(start);
        setEndDate(end);
    }

    // Selected time period

    public TimePeriod getSelectedTimePeriod() {
        int selectedTimePeriod = timePeriodStore.getSelectedTimePeriod();
        // -1 is the store's "nothing chosen" marker; any other code goes through
        // TimePeriod.fromCode.
        return (selectedTimePeriod == -1) ? DEFAULT_TIME_PERIOD : TimePeriod.fromCode(selectedTimePeriod);
    }

    private void setSelectedTimePeriod(TimePeriod period) {
        timePeriodStore.setSelectedTimePeriod(period.getCode());
    }

    // Custom date

    private void setStartDate(long startDate) {
        timePeriodStore.setStart(startDate);
    }

    private void setEndDate(long endDate) {
        timePeriodStore.setEnd(endDate);
    }

    public long getStartDate() {
        return timePeriodStore.getStart();
    }

    /**
     * The option code is read as the option type of the current period, so a period and option
     * saved together must belong to each other; only DAY's custom option and CUSTOM read the
     * stored start.
     */
    public long getSelectedStartLong() {
        TimePeriod period = getSelectedTimePeriod();
        DateTime today = TimePeriodUtils.now();
        int selectedOption = getSelectedTimeOption();
        long customStart = getStartDate();

        DateTime resolvedDate;

        switch (period) {
            case DAY:
                resolvedDate = TimePeriodUtils.resolveDayOptionStart(today, DayOption.fromCode(selectedOption), customStart);
                break;
            case WEEK:
                resolvedDate = TimePeriodUtils.resolveWeekOptionStart(today, WeekOption.fromCode(selectedOption));
                break;
            case MONTH:
                resolvedDate = TimePeriodUtils.resolveMonthOptionStart(today, MonthOption.fromCode(selectedOption));
                break;
            case YEAR:
                YearOption option = YearOption.fromCode(selectedOption);
                // All-time starts at minDate instead of today, and resolveYearOptionStart leaves
                // an ALL_TIME base untouched apart from truncating it to midnight.
                if (option.equals(YearOption.ALL_TIME)) {
                    resolvedDate = TimePeriodUtils.resolveYearOptionStart(minDate, option);
                } else {
                    resolvedDate = TimePeriodUtils.resolveYearOptionStart(today, option);
                }
                break;
            case CUSTOM:
                resolvedDate = TimePeriodUtils.resolveCustomOptionStart(CustomOption.fromCode(selectedOption), customStart);
                break;
            default:
                throw new RuntimeException("Unknown time period :" + period.name());
        }

        return resolvedDate.toDate().getTime();
    }

    /**
     * Mirrors getSelectedStartLong but reads the end through getEndDate, so an unset custom end
     * becomes tomorrow's midnight; YEAR always resolves from today, even for ALL_TIME, whose end
     * is the next midnight.
     */
    public long getSelectedEndLong() {
        TimePeriod period = getSelectedTimePeriod();
        DateTime today = TimePeriodUtils.now();
        int selectedOption = getSelectedTimeOption();
        long customEnd = getEndDate();

        DateTime resolvedDate;

        switch (period) {
            case DAY:
                resolvedDate = TimePeriodUtils.resolveDayOptionEnd(today, DayOption.fromCode(selectedOption), customEnd);
                break;
            case WEEK:
                resolvedDate = TimePeriodUtils.resolveWeekOptionEnd(today, WeekOption.fromCode(selectedOption));
                break;
            case MONTH:
                resolvedDate = TimePeriodUtils.resolveMonthOptionEnd(today, MonthOption.fromCode(selectedOption));
                break;
            case YEAR:
                resolvedDate = TimePeriodUtils.resolveYearOptionEnd(today, YearOption.fromCode(selectedOption));
                break;
            case CUSTOM:
                resolvedDate = TimePeriodUtils.resolveCustomOptionEnd(CustomOption.fromCode(selectedOption), customEnd);
                break;
            default:
                throw new RuntimeException("Unknown time period :" + period.name());
        }

        return resolvedDate.toDate().getTime();
    }

    public long getEndDate() {
        long end = timePeriodStore.getEnd();
        // A custom end with no value resolves to the next midnight, so a range that reaches "now"
        // still includes all of today.
        if (end == -1) {
            // Need to add a day to "end of time" since actual dates are normalized to midnight.
            return TimePeriodUtils.now().withTimeAtStartOfDay().plusDays(1).getMillis();
        } else {
            return end;
        }
    }

    /**
     * Moves the instant back one calendar day in UTC; an end at 00:00 of day D+1 becomes 00:00 of
     * day D, giving the last day inside a range whose end is the next midnight.
     */
    public static long makeEndExclusive(long inclusiveEnd) {
        return TimePeriodUtils.toDateTime(inclusiveEnd).minusDays(1).toDate().getTime();
    }

    public static DateTime makeEndExclusive(DateTime inclusiveEnd) {
        return inclusiveEnd.minusDays(1);
    }

    // Selected time option

    private void setSelectedTimeOption(int optionCode) {
        timePeriodStore.setSelectedTimeOption(optionCode);
    }

    public int getSelectedTimeOption() {
        int selectedTimeOption = timePeriodStore.getSelectedTimeOption();
        // Pairs with the -1 check in getSelectedTimePeriod; both are needed for the defaults to
        // stay consistent.
        return (selectedTimeOption == -1) ? DEFAULT_TIME_OPTION : selectedTimeOption;
    }

    // other

    @Deprecated
    // Use getMinDateTime
    public long getMinDate() {
        return minDate.getMillis();
    }

    /**
     * Same instant as getMinDate, kept as a DateTime in UTC at midnight.
     */
    public DateTime getMinDateTime() {
        return minDate;
    }

}
