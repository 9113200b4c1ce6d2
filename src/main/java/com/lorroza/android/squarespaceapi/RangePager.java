/*
 * Describes one page request: size, sort field and direction, paging direction and start token.
 * RequestUtils.newPageParams turns forward into pageAction 2 and backward into 1, and omits start
 * when it is null.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.squarespaceapi.model.SortField;

public class RangePager {
    public int limit;
    public SortField sort;
    public boolean ascending;
    public boolean forward;
    public String start;

    /**
     * The first page has no start token; nextPage and previousPage take the token from a prior
     * response's page start field.
     */
    public static RangePager firstPage(int limit, SortField field, boolean ascending) {
        return new RangePager(limit, field, ascending, true, null);
    }

    public static RangePager nextPage(int limit, SortField field, boolean ascending,
                                      String nextPageStart) {
        return new RangePager(limit, field, ascending, true, nextPageStart);
    }

    public static RangePager previousPage(int limit, SortField field, boolean ascending,
                                          String previousPageStart) {
        return new RangePager(limit, field, ascending, false, previousPageStart);
    }

    private RangePager(int limit, SortField field, boolean ascending, boolean forward, String start) {
        this.limit = limit;
        this.sort = field;
        this.ascending = ascending;
        this.forward = forward;
        this.start = start;
    }
}
