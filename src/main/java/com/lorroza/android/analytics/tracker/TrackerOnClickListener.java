/*
 * Click listener that records a click through Tracker.trackNonIdentifiableAppUsageMetric when the
 * view's tag is a String, then forwards the click to an optional wrapped listener. The event's
 * view value is the screen prefix for the view's context joined to the tag. Any metadata pairs
 * given at construction are added to the event data.
 */
package com.lorroza.android.analytics.tracker;

import android.util.Pair;
import android.view.View;

import com.lorroza.android.tracker.Tracker;

import java.util.List;

/**
 * Class responsible for tracking app usage events that do not contain PII, such as domain names or email accounts.
 * Optionally wraps another click-listener.
 */
public class TrackerOnClickListener implements View.OnClickListener {

    private View.OnClickListener otherAction;
    private List<Pair<String, Object>> metaData;

    public TrackerOnClickListener() {
    }

    public TrackerOnClickListener(View.OnClickListener otherAction) {
        this.otherAction = otherAction;
    }

    public TrackerOnClickListener(View.OnClickListener otherAction, List<Pair<String, Object>> metaData) {
        this.otherAction = otherAction;
        this.metaData = metaData;
    }

    @Override
    public void onClick(View caller) {
        Object tagObj = caller.getTag();
        // Untagged views, or views with a non-String tag, skip tracking but still reach the
        // wrapped listener.
        if (tagObj != null && tagObj instanceof String) {
            String tag = (String)tagObj;
            String screenPrefix = TrackerUiUtil.getScreenPrefix(caller.getContext());
            Tracker.trackNonIdentifiableAppUsageMetric(TrackerHelper.buildInteractionEvent(TrackerHelper.Interaction.CLICK, screenPrefix + tag, this.metaData));
        }
        if (otherAction != null) {
            otherAction.onClick(caller);
        }
    }

}
