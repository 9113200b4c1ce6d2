/*
 * Serializable pair of cipher bytes and the IV used to make them, so SecureTokenStore can
 * serialize it into preferences.
 */
package com.lorroza.android.squarespaceapi.tokenstore;

import java.io.Serializable;

class EncryptedObject implements Serializable {

    private final byte[] cipherBytes;
    /**
     * May be null, as PlainTextTokenStore passes none.
     */
    private final byte[] initialVector;

    EncryptedObject(byte[] cipherBytes, byte[] initialVector) {
        this.cipherBytes = cipherBytes;
        this.initialVector = initialVector;
    }

    byte[] getCipherBytes() {
        return cipherBytes;
    }

    byte[] getInitialVector() {
        return initialVector;
    }
}
