/*
 * Data model holding per-page summaries; nothing here assigns the list, so getSummaries returns
 * null unless it is set elsewhere.
 */
package com.lorroza.android.analytics.model.popularcontent;

import com.lorroza.android.analytics.model.DataModel;

import java.util.List;

public class PopularContent implements DataModel {
    private List<PopularContentSummary> summaries;

    public List<PopularContentSummary> getSummaries() {
        return summaries;
    }
}
