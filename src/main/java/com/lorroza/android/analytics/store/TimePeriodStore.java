/*
 * Persists the user's chosen reporting period as int and long values through a PreferenceAccessor.
 * It keeps a selected period and option, a parallel temporary period, option, start and end, and a
 * separate start and end pair. Each getter and setter touches exactly one key, so callers decide
 * when temporary values should replace the selected ones; nothing here copies them across.
 */
package com.lorroza.android.analytics.store;

import com.lorroza.android.analytics.internal.PreferenceAccessor;
import com.lorroza.android.commons.util.Logger;

public class TimePeriodStore {

    private static final Logger LOG = new Logger(TimePeriodStore.class);

    private final PreferenceAccessor preferenceAccessor;

    /**
     * These strings are the key names in the backing preferences; renaming one leaves any value
     * saved under the old name unread.
     */
    private static final String SELECTED_TIME_PERIOD = "selectedTimePeriod";
    private static final String TEMPORARY_TIME_PERIOD = "temporaryTimePeriod";
    private static final String TEMPORARY_TIME_PERIOD_START = "temporaryTimePeriodStart";
    private static final String TEMPORARY_TIME_PERIOD_END = "temporaryTimePeriodEnd";
    private static final String SELECTED_TIME_OPTION = "selectedTimeOption";
    private static final String TEMPORARY_TIME_OPTION = "temporaryTimeOption";
    /**
     * The plain start and end keys are separate from the temporary start and end, so writing one
     * pair never changes the other.
     */
    private static final String START = "start";
    private static final String END = "end";

    public TimePeriodStore(PreferenceAccessor preferenceAccessor) {
        this.preferenceAccessor = preferenceAccessor;
    }

    public int getSelectedTimePeriod() {
        return preferenceAccessor.getInt(SELECTED_TIME_PERIOD);
    }

    public void setSelectedTimePeriod(int selectedTimePeriod) {
        preferenceAccessor.set(SELECTED_TIME_PERIOD, selectedTimePeriod);
    }

    public void setSelectedTimeOption(int selectedTimeOption) {
        preferenceAccessor.set(SELECTED_TIME_OPTION, selectedTimeOption);
    }

    public int getSelectedTimeOption() {
        return preferenceAccessor.getInt(SELECTED_TIME_OPTION);
    }

    public long getStart() {
        return preferenceAccessor.getLong(START);
    }

    /**
     * Start and end are written independently; nothing here checks that start comes before end, so
     * a caller changing a range sets both.
     */
    public void setStart(long start) {
        preferenceAccessor.set(START, start);
    }

    public long getEnd() {
        return preferenceAccessor.getLong(END);
    }

    public void setEnd(long end) {
        preferenceAccessor.set(END, end);
    }

    public int getTemporaryTimePeriod() {
        return preferenceAccessor.getInt(TEMPORARY_TIME_PERIOD);
    }

    public int getTemporaryTimeOption() {
        return preferenceAccessor.getInt(TEMPORARY_TIME_OPTION);
    }

    public long getTemporaryTimePeriodStart() {
        return preferenceAccessor.getLong(TEMPORARY_TIME_PERIOD_START);
    }

    public long getTemporaryTimePeriodEnd() {
        return preferenceAccessor.getLong(TEMPORARY_TIME_PERIOD_END);
    }

    /**
     * Despite the parameter name, this writes only the temporary key and leaves the selected
     * period as it is.
     */
    public void setTemporaryTimePeriod(int selectedTimePeriod) {
        preferenceAccessor.set(TEMPORARY_TIME_PERIOD, selectedTimePeriod);
    }

    public void setTemporaryTimeOption(int selectedTimeOption) {
        preferenceAccessor.set(TEMPORARY_TIME_OPTION, selectedTimeOption);
    }

    public void setTemporaryTimePeriodStart(long start) {
        preferenceAccessor.set(TEMPORARY_TIME_PERIOD_START, start);
    }

    public void setTemporaryTimePeriodEnd(long end) {
        preferenceAccessor.set(TEMPORARY_TIME_PERIOD_END, end);
    }

    /**
     * Delegates to the accessor's own clear instead of removing the keys listed above one by one.
     */
    public void clear() {
        preferenceAccessor.clear();
    }
}
