/*
 * Unchecked wrapper that takes only an underlying cause.
 */
package com.lorroza.android.squarespaceapi.tokenstore;

public class SecureTokenStoreException extends RuntimeException {

    public SecureTokenStoreException(Throwable cause) {
        super(cause);
    }
}
