/*
 * Unchecked exception carrying a fixed 403 permissions message and the Retrofit Response that
 * triggered it.
 */
package com.lorroza.android.squarespaceapi;

import retrofit2.Response;

public class ApiPermissionException extends RuntimeException {
    private final Response response;

    public ApiPermissionException(final Response response) {
        super("API Permissions Error - 403");
        this.response = response;
    }
}
