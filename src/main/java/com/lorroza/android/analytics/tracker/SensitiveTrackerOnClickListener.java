/*
 * Click listener that sends an interact event through Tracker.track when the clicked view has a
 * String tag, then forwards the click to an optional wrapped listener. The event's view value is
 * the screen prefix for the view's context followed by the tag. Any metadata pairs given at
 * construction are added to the event data.
 */
package com.lorroza.android.analytics.tracker;

import android.util.Pair;
import android.view.View;

import com.lorroza.android.tracker.Tracker;

import java.util.List;

/**
 * Class responsible for tracking app usage events that may contain PII, such as domain names or email accounts.
 */
public class SensitiveTrackerOnClickListener implements View.OnClickListener {

    private View.OnClickListener otherAction;
    private List<Pair<String, Object>> metaData;

    public SensitiveTrackerOnClickListener() {
    }

    public SensitiveTrackerOnClickListener(View.OnClickListener otherAction) {
        this.otherAction = otherAction;
    }

    public SensitiveTrackerOnClickListener(View.OnClickListener otherAction, List<Pair<String, Object>> metaData) {
        this.otherAction = otherAction;
        this.metaData = metaData;
    }

    @Override
    public void onClick(View caller) {
        Object tagObj = caller.getTag();
        // A missing or non-String tag skips tracking, but the wrapped listener still runs.
        if (tagObj != null && tagObj instanceof String) {
            String tag = (String)tagObj;
            String screenPrefix = TrackerUiUtil.getScreenPrefix(caller.getContext());
            Tracker.track(TrackerHelper.buildInteractionEvent(TrackerHelper.Interaction.CLICK, screenPrefix + tag, this.metaData));

        }
        if (otherAction != null) {
            otherAction.onClick(caller);
        }
    }

}
