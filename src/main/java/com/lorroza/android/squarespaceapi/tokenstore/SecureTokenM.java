/*
 * Encrypts and decrypts token strings with AES-GCM under one AES key held in the Android keystore.
 * The constructor loads the keystore and creates the key under KEY_ALIAS only when it is absent,
 * so every instance uses the same key. Each encrypt call fetches the key, lets the cipher pick a
 * fresh IV and returns that IV with the cipher bytes, because decrypt needs it back.
 */
package com.lorroza.android.squarespaceapi.tokenstore;

import android.annotation.TargetApi;
import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class SecureTokenM extends SecureTokenStore {

    private static final String AES_TRANSFORMATION = "AES/GCM/NoPadding";

    private final KeyStore keyStore;

    @TargetApi(23)
    public SecureTokenM(Context context) throws Exception {
        super(context);

        keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
        // The Android keystore must be loaded before use and takes no input stream.
        keyStore.load(null);

        if (!keyStore.containsAlias(KEY_ALIAS)) {
            //Create the key
            KeyGenerator keyGenerator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEY_STORE);
            keyGenerator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(true)
                    .build());
            keyGenerator.generateKey();
        }

    }

    @Override
    protected EncryptedObject encryptPlainText(String plainText) throws Exception {
        SecretKey secretKey = ((KeyStore.SecretKeyEntry) keyStore.getEntry(KEY_ALIAS, null)).getSecretKey();
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        // Randomized encryption is required for this key, so the IV comes from the cipher and has
        // to be stored rather than supplied.
        byte[] iv = cipher.getIV();
        byte[] encrypted = cipher.doFinal(plainText.getBytes("UTF-8"));
        return new EncryptedObject(encrypted, iv);
    }

    @Override
    protected String decryptCipherText(EncryptedObject cipherText) throws Exception {
        SecretKey secretKey = ((KeyStore.SecretKeyEntry) keyStore.getEntry(KEY_ALIAS, null)).getSecretKey();
        Cipher cipher = Cipher.getInstance(AES_TRANSFORMATION);
        // 128 is the GCM tag length in bits; the IV must be the one saved at encryption, or
        // doFinal fails authentication.
        GCMParameterSpec spec = new GCMParameterSpec(128, cipherText.getInitialVector());
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);

        byte[] decrypted = cipher.doFinal(cipherText.getCipherBytes());
        return new String(decrypted, "UTF-8");
    }
}
