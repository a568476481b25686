/*
 * Turns a successful fingerprint scan into the stored login token. onSucceeded reads the encrypted
 * token from FingerprintApi, decrypts it with the cipher the scan unlocked, and passes the plain
 * token to the dialog callback. A missing token, a null decryption or an InvalidKeyException each
 * end in onDisabled instead. The cipher provider and token deletion also go through
 * FingerprintApi.
 */
package com.pridalia.touchbanking;

import android.hardware.fingerprint.FingerprintManager;

import com.pridalia.fingerprint.FingerprintApi;

import java.security.InvalidKeyException;

public class FingerprintTokenAuthenticator extends AbstractAuthenticator<RsaCipherAuth> implements FingerprintAuthenticator.Callback2 {

    private FingerprintHost.FingerprintCallback callback;

    public FingerprintTokenAuthenticator(FingerprintHost.FingerprintCallback callback) {
        super(callback, new FingerprintAuthenticator(callback.getContext()));

        // Enters itself in the weakly held registry before the callback field is assigned.
        InputTextWatcher.register(this);
        this.callback = callback;
    }

    @Override
    public void onSucceeded(final FingerprintManager.CryptoObject crypto) {

        try {
            String encryptedToken = FingerprintApi.getFingerprintToken();

            if (encryptedToken != null) {
                String decryptedToken = FingerprintApi.providerCrypto().decrypt(encryptedToken, crypto.getCipher());

                if (decryptedToken != null) {
                    callback.onSucceeded(decryptedToken);
                    // Returning here keeps the success path from also reaching onDisabled below.
                    return;
                }
            }

            callback.onDisabled();

        } catch (InvalidKeyException x) {
            // A key the cipher can no longer use is handled the same way as a missing token.
            callback.onDisabled();
        }
    }

    @Override
    public RsaCipherAuth createProvider() {
        return FingerprintApi.providerCrypto();
    }

    @Override
    public void deleteToken() {
        FingerprintApi.deleteFingerprintToken();
    }
}
