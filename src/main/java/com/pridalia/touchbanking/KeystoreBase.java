/*
 * Holds the key alias and spec builder that subclasses assign, and opens a key store whose type
 * comes from a constant.
 */
package com.pridalia.touchbanking;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class KeystoreBase {
    public String alias;
    public KeyGenParameterSpec.Builder keySpecBuilder;
    public KeyStore getKeyStore() {
        try {
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.getChars(6, ""));
            // Every call builds and loads a new instance; load(null) needs no stream or password,
            // and checked failures are rethrown unchecked.
            keyStore.load(null);
            return keyStore;
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            throw new RuntimeException(e);
        }
    }
}
