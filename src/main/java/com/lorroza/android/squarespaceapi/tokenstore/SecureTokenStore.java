package com.lorroza.android.squarespaceapi.tokenstore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Base64InputStream;
import android.util.Base64OutputStream;

import com.lorroza.android.commons.util.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Objects;

/**
 * Basic implementation of a simple storage system for storing authentication tokens.
 * Subclasses provide the encryption of the token; it is stored Base64 encoded in the Android SharedPreferences.
 * <p/>
 * Only one token at a time can be stored.
 *
 */
public abstract class SecureTokenStore {
    private static final Logger LOG = new Logger(SecureTokenStore.class.getSimpleName());

    /**
     * Renaming either preference name loses the stored token.
     */
    private static final String PREFERENCE_SECURE_STORE = "secure_store";
    private static final String PREFERENCE_AUTH_KEY = "auth_key";
    /**
     * Alias of the key SecureTokenM creates; renaming it leaves stored tokens undecryptable.
     */
    static final String KEY_ALIAS = "Squarespace Key";
    static final String ANDROID_KEY_STORE = "AndroidKeyStore";

    private final Context context;
    private final SharedPreferences sharedPreferences;

    SecureTokenStore(Context context) {
        this.context = context;
        this.sharedPreferences = context.getSharedPreferences(PREFERENCE_SECURE_STORE, Context.MODE_PRIVATE);
    }


    /**
     * Replaces the entire stored token.
     * Only one token is allowed with this storage system at a time.
     *
     * @param token the plain text auth token to store
     */
    public void storeAuthToken(String token) throws Exception {
        // Encryption failures propagate to the caller; only IOExceptions from the stream steps
        // below are caught, logged and swallowed.
        EncryptedObject encryptedToken = encryptPlainText(token);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(encryptedToken);

            byte[] objectBytes = baos.toByteArray();
            oos.close();
            baos.close();
            ByteArrayOutputStream base64Baos = new ByteArrayOutputStream();
            // DEFAULT may insert line breaks; retrieveAuthToken decodes with the same flag.
            Base64OutputStream base64OutputStream = new Base64OutputStream(base64Baos, Base64.DEFAULT);
            base64OutputStream.write(objectBytes);
            base64OutputStream.close();
            base64Baos.close();
            // Replaces any earlier token; apply() writes asynchronously, so this returns before
            // the value is on disk.
            sharedPreferences.edit()
                    .putString(PREFERENCE_AUTH_KEY, new String(base64Baos.toByteArray()))
                    .apply();

        } catch (IOException e) {
            LOG.error("Unable to store token", e);
        }
    }

    /**
     * @return The plain text auth token.
     */
    public String retrieveAuthToken() throws Exception {
        if (sharedPreferences.contains(PREFERENCE_AUTH_KEY)) {
            byte[] authKeyBytes = sharedPreferences.getString(PREFERENCE_AUTH_KEY, "")
                    .getBytes();

            // An empty stored string counts as no token.
            if (authKeyBytes.length == 0) {
                return null;
            }
            ByteArrayInputStream base64Bais = new ByteArrayInputStream(authKeyBytes);
            Base64InputStream base64InputStream = new Base64InputStream(base64Bais, Base64.DEFAULT);
            // Deserialization and decryption errors are thrown to the caller, not turned into
            // null.
            ObjectInputStream objectInputStream = new ObjectInputStream(base64InputStream);
            EncryptedObject encryptedObject = (EncryptedObject) objectInputStream.readObject();
            return decryptCipherText(encryptedObject);
        }
        return null;
    }

    /**
     * Verifies that an encrypt/decrypt round trip works and that the cipher text does not contain the plain text.
     */
    public void validateEncryptDecryptCycle() throws Exception {
        EncryptedObject encryptedTest = encryptPlainText("test");
        // Any subclass whose output still holds the bytes of "test" fails here, as
        // PlainTextTokenStore does.
        String cipherText = new String(encryptedTest.getCipherBytes());
        if (!Objects.equals("test", decryptCipherText(encryptedTest))
                || cipherText.contains("test")) {
            throw new Exception("Failed encryption test.");
        }
    }

    public void clearAuthToken() {
        if (sharedPreferences.contains(PREFERENCE_AUTH_KEY)) {
            // Also written asynchronously by apply().
            sharedPreferences.edit().remove(PREFERENCE_AUTH_KEY).apply();
        }
    }

    protected abstract EncryptedObject encryptPlainText(String token) throws Exception;

    protected abstract String decryptCipherText(EncryptedObject cipherText) throws Exception;
}
