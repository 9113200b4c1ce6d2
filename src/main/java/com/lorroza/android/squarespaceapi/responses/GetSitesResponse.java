/*
 * Wraps a list of Site results; the field starts null because it has no initializer.
 */
package com.lorroza.android.squarespaceapi.responses;

import com.lorroza.android.squarespaceapi.model.Site;

import java.util.List;

public class GetSitesResponse {

    private List<Site> results;
    
    public List<Site> getResults() {
        return results;
    }
}
