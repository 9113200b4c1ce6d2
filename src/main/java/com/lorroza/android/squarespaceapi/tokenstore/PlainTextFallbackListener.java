/*
 * Callback contract with one method that receives a SecureTokenStoreException.
 */
package com.lorroza.android.squarespaceapi.tokenstore;

public interface PlainTextFallbackListener {
    void onPlainTextFallback(SecureTokenStoreException e);
}
