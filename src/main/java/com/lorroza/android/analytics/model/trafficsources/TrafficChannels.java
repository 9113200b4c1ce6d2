/*
 * Holds per-channel breakdowns; the caller's list is stored by reference, so later changes to it
 * show through getBreakdowns.
 */
package com.lorroza.android.analytics.model.trafficsources;

import java.util.List;

public class TrafficChannels {
    private final List<TrafficChannelValues> breakdowns;

    public TrafficChannels(List<TrafficChannelValues> breakdowns) {
        this.breakdowns = breakdowns;
    }

    public List<TrafficChannelValues> getBreakdowns() {
        return breakdowns;
    }
}
