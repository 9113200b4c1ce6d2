package com.lorroza.android.squarespaceapi;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class that makes it easier to construct a {@link java.util.List} of {@link
 * com.lorroza.android.squarespaceapi.NameValuePair}.
 */
public class RequestUtils {

    /**
     * Hidden constructor for {@link RequestUtils}. Use the static methods instead.
     */
    private RequestUtils() {
        // no-op
    }

    /**
     * @param pagingData A {@link RangePager} object that contains the pagination
     *                   properties you wish to have used in the request.
     * @return A {@link java.util.List} of {@link NameValuePair} objects holding the
     * pagination parameters.
     */
    public static List<NameValuePair> newPageParams(RangePager pagingData) {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        // limit is always sent. orderBy and start are sent only when set.
        pairs.add(newParam("limit", pagingData.limit));
        if (pagingData.sort != null) {
            pairs.add(newParam("orderBy", pagingData.sort.getName()));
        }
        // Ascending maps to "1" and otherwise "2". Forward paging maps to "2" and backward "1".
        // The two flags use opposite codes for their true case.
        pairs.add(newParam("orderDirection", pagingData.ascending ? "1" : "2"));
        pairs.add(newParam("pageAction", pagingData.forward ? "2" : "1"));
        if (pagingData.start != null) {
            pairs.add(newParam("start", pagingData.start));
        }
        return pairs;
    }

    /**
     * @param name  The name of the parameter to include in the request.
     * @param value The value that will be assigned to the parameter {@code #name}.
     * @return A {@link java.util.List} of {@link NameValuePair} objects.
     */
    public static List<NameValuePair> newParams(String name, Object value) {
        List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(newParam(name, value));
        return nvps;
    }

    /**
     * @param name  The name of the parameter to include in the request.
     * @param value The value that will be assigned to the parameter {@code #name}. If null,
     *              the parameter's value is null.
     * @return an individual {@link NameValuePair} object for the {@code name} that is provided.
     */
    public static NameValuePair newParam(String name, Object value) {
        // Non-null values are converted with String.valueOf, e.g. 25 becomes "25". A null value
        // stays null rather than becoming "null".
        return new NameValuePair(name, (value == null) ? null : String.valueOf(value));
    }
}
