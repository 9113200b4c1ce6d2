/*
 * Adds a bearer Authorization header to outgoing OkHttp requests once a token has been set.
 * setAuthToken stores the finished header text, each intercept copies the request with that header
 * when the stored value is non-empty, and clearToken turns it off again.
 */
package com.lorroza.android.squarespaceapi.interceptors;

import java.io.IOException;
import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class AuthorizationInterceptor implements Interceptor {

    private static final String AUTH_HEADER_FORMAT  = "Bearer %s";
    private static final String AUTH_HEADER_KEY     = "Authorization";

    /*
     * The header is only attached when isAuthTokenValid() holds.
     */
    private volatile String authHeaderValue;

    public void setAuthToken(String token) {
        // The full header value is built once here, e.g. token "abc" gives "Bearer abc"; trim
        // removes surrounding whitespace from the result.
        this.authHeaderValue = String.format(Locale.ENGLISH, AUTH_HEADER_FORMAT, token).trim();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return executeRequest(chain);
    }

    private Response executeRequest(Chain chain) throws IOException {
        return chain.proceed(setAuthHeaderForRequest(chain.request()));
    }

    private Request setAuthHeaderForRequest(Request rawRequest) {
        if (!isAuthTokenValid() || !isInternalURL(rawRequest)) {
            return rawRequest;
        }
        // add appends rather than replaces, so an Authorization header already on the request is
        // kept next to this one.
        return rawRequest.newBuilder()
                .headers(rawRequest.headers().newBuilder().add(AUTH_HEADER_KEY, authHeaderValue).build())
                .build();
    }

    private boolean isAuthTokenValid() {
        return authHeaderValue != null && !authHeaderValue.isEmpty();
    }

    public void clearToken() {
        this.authHeaderValue = null;
    }

    /**
     * Every request is currently treated as internal.
     */
    private boolean isInternalURL(Request request) {
        return true;
    }
}
