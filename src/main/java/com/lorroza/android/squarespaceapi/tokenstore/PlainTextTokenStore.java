package com.lorroza.android.squarespaceapi.tokenstore;

import android.content.Context;

/**
 * Stores the token without encryption; do not use for any sensitive data.
 * Only for when encryption is not available.
 *
 */
public class PlainTextTokenStore extends SecureTokenStore {

    public PlainTextTokenStore(Context context) {
        super(context);
    }

    @Override
    protected EncryptedObject encryptPlainText(String plainText) throws Exception {
        // Default charset both ways and no IV, so the stored object holds null. The bytes still
        // contain "test", so validateEncryptDecryptCycle always throws for this store.
        return new EncryptedObject(plainText.getBytes(), null);
    }

    @Override
    protected String decryptCipherText(EncryptedObject cipherText) throws Exception {
        return new String(cipherText.getCipherBytes());
    }
}
