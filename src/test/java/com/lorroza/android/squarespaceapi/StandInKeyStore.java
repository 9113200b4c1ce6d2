/*
 * Stand-in for the device's Android key store (the "AndroidKeyStore" security provider), which a JVM host
 * lacks. A plain stand-in that lets the app's token store run: the AES keys generated for a
 * KeyGenParameterSpec are kept in memory under their alias, as a device keeps them in its key store, and
 * handed out as key entries for the app's own cipher.
 */
package com.lorroza.android.squarespaceapi;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The provider registers only two services, the key store type and an AES key generator. All keys
 * live in the static KEYS map, not in the provider object.
 */
final class StandInKeyStore extends Provider {

    static final String NAME = "AndroidKeyStore";
    /**
     * KEYS is static, so keys made by any Generator are seen by every Store instance. They stay
     * after close removes the provider, until the JVM exits.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    StandInKeyStore() {
        super(NAME, "1.0", "the device's key store, kept in memory");
        // The JCA creates these services by class name, which is why Store and Generator are
        // public static nested classes with no-argument constructors.
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Makes an AES key for the spec's alias and keeps it in the store. */
    public static final class Generator extends KeyGeneratorSpi {
        /**
         * The alias is set only by the spec-taking engineInit. Without that call it stays null,
         * and putting a key under a null alias in the ConcurrentHashMap throws
         * NullPointerException.
         */
        private String alias;
        private SecureRandom random = new SecureRandom();

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any spec other than a KeyGenParameterSpec fails this cast with ClassCastException.
            // Only the alias is taken from the spec, so its key size and purposes do not change
            // the key made.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            // A null random keeps the SecureRandom created with the field.
            if (random != null) {
                this.random = random;
            }
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("the key store makes keys for a KeyGenParameterSpec only");
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            // The key size is ignored and the call goes to the plain init, so it is refused the
            // same way.
            engineInit(random);
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // 32 random bytes make a 256-bit AES key. Putting it under an existing alias replaces
            // the earlier key.
            byte[] bytes = new byte[32];
            random.nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(alias, key);
            return key;
        }
    }

    /** The store's view of the kept keys: secret key entries by alias, no certificates. */
    public static final class Store extends KeyStoreSpi {
        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            SecretKey key = KEYS.get(alias);
            // An unknown alias gives null rather than an exception, and the protection parameter
            // is not used.
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }

        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every kept alias is a secret key entry, so this always agrees with
            // engineContainsAlias.
            return KEYS.containsKey(alias);
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // This enumerates the live key set of the concurrent map, so keys added meanwhile may
            // or may not appear.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        /**
         * There is nothing to read, because keys already live in KEYS. KeyStore still needs load
         * to be called once before its other methods work.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }

        @Override
        public void engineStore(OutputStream stream, char[] password) {
            throw new UnsupportedOperationException("the device's key store is not written out");
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // The password and chain are ignored, and a key that is not a SecretKey fails the
            // cast.
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("keys are imported as keys");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("the app keeps no certificates here");
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            // No certificates, chains or creation dates are kept, so these lookups give null.
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }
    }
}
