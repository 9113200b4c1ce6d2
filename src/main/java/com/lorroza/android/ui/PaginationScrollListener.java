/*
 * Scroll listener that first forwards every callback to an optional extra listener. It then asks a
 * NextPageGetter for more data once the visible items come within triggerIndex of the end of the
 * list. The request fires at most once per listener instance, because done is set after it and
 * nothing here clears it.
 */
package com.lorroza.android.ui;

import android.widget.AbsListView;

/**
 * Allows min-view based pagination for ListViews and GridViews.  Add a simple listener and determine the cutoff view
 * to grab the "next page."
 *
 */

public class PaginationScrollListener implements AbsListView.OnScrollListener {

    private final int triggerIndex;
    private final NextPageGetter nextPageGetter;
    private final AbsListView.OnScrollListener extraListener;
    private boolean done;

    public PaginationScrollListener(int triggerIndex, NextPageGetter nextPageGetter) {
        this(triggerIndex, nextPageGetter, null);
    }

    public PaginationScrollListener(int triggerIndex, NextPageGetter nextPageGetter,
            AbsListView.OnScrollListener extraListener) {
        this.triggerIndex = triggerIndex;
        this.nextPageGetter = nextPageGetter;
        this.extraListener = extraListener;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (extraListener != null) {
            extraListener.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (extraListener != null) {
            extraListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }

        if (done) {
            return;
        }

        // Example: triggerIndex 5, 40 items, first visible 30 and 6 visible gives lastItem 36.
        // That is not below 5 and exceeds 40 - 5 = 35, so the next page is requested.
        final int lastItem = firstVisibleItem + visibleItemCount;
        if (lastItem < triggerIndex) {
            return;
        }

        if (lastItem > totalItemCount - triggerIndex) {
            nextPageGetter.nextPage();
            done = true;
        }

    }

    /**
     * Interface for fetching the next page.
     */
    public interface NextPageGetter {

        /**
         * Fetches the next page.
         */
        void nextPage();

    }

}
