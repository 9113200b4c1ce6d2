/*
 * Immutable value holding a count with the page, path and percentage strings of one entry; all
 * four are set once in the constructor, and the percentage is stored as text, not as a number.
 */
package com.lorroza.android.analytics.model.popularcontent;

public class PopularContentSummary {
    private final int count;
    private final String page;
    private final String path;
    private final String percentage;

    public PopularContentSummary(int count, String page, String path, String percentage) {
        this.count = count;
        this.page = page;
        this.path = path;
        this.percentage = percentage;
    }

    public int getCount() {
        return count;
    }

    public String getPage() {
        return page;
    }

    public String getPath() {
        return path;
    }

    public String getPercentage() {
        return percentage;
    }
}
