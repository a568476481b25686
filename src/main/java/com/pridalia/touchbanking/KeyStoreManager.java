/*
 * Keeps one key pair in the inherited key store under the inherited alias and creates it on first
 * demand. getPublicKey2 and getPrivateKey each call hasKeyAlias and run generateKeyPair when the
 * alias is absent, then read the entry back from getKeyStore(). deleteKey removes the entry.
 * Checked key store and generator exceptions are rethrown as RuntimeException.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;

public abstract class KeyStoreManager extends KeystoreBase {
    private void generateKeyPair() {
        KeyPairGenerator keyPairGenerator;
        try {
            // Resolves the key algorithm and the provider name before creating the generator
            int flag = Integer.parseInt("0");
            String provider = null;
            int step;
            String keyType;
            // parseInt of "0" yields 0, so this test fails and the else branch sets keyType and a
            // step of 11.
            if (flag != 0) {
                step = 15;
                keyType = null;
            } else {
                keyType = StringDecoder.getChars(4, "");
                step = 11;
            }
            int dividend = 256;
            int divisor;
            // With step 11 this branch runs: provider becomes "" and the quotient is 1589 / 245,
            // which integer division truncates to 6.
            if (step != 0) {
                provider = "";
                dividend = 1589;
                divisor = 245;
            } else {
                divisor = 256;
            }
            keyPairGenerator = KeyPairGenerator.getInstance(keyType, R$1.toString(provider, dividend / divisor));
            // Uses the inherited keySpecBuilder; a spec the generator rejects raises
            // InvalidAlgorithmParameterException, which is wrapped below.
            keyPairGenerator.initialize(keySpecBuilder.build());
        } catch (NoSuchAlgorithmException | NoSuchProviderException |
                InvalidAlgorithmParameterException e) {
            throw new RuntimeException(R$1.toString("", 4), e);
        }

        // The returned pair is discarded; the getters read keys back from getKeyStore() under
        // alias, so they depend on generation leaving an entry there.
        keyPairGenerator.generateKeyPair();
    }

    /**
     * Wraps KeyStoreException, which containsAlias throws for an uninitialised store, in an
     * unchecked exception.
     */
    private boolean hasKeyAlias() {

        try {
            return getKeyStore().containsAlias(alias);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }

    }

    public final PublicKey getPublicKey2() {

        if(!hasKeyAlias()) {
            generateKeyPair();
        }

        PublicKey publicKey;
        try {

            Certificate certificate = getKeyStore().getCertificate(alias);
            publicKey = certificate.getPublicKey();
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }

        return publicKey;
    }


    public final PrivateKey getPrivateKey() {
        if(!hasKeyAlias()) {
            generateKeyPair();
        }

        try {
            // Passes a null password to getKey and casts the result to PrivateKey.
            return (PrivateKey) getKeyStore().getKey(alias, null);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns false without touching the store when the alias is absent and true after deleteEntry
     * succeeds; a later getter call then generates a fresh pair.
     */
    public boolean deleteKey() {
        if(!hasKeyAlias())
            return false;

        try {
            getKeyStore().deleteEntry(alias);
        } catch (KeyStoreException e) {
            throw new RuntimeException(e);
        }
        return true;
    }
}
