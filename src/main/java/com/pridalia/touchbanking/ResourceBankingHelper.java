package com.pridalia.touchbanking;

import android.content.Context;

import java.security.InvalidKeyException;

/**
 * {@link BankingHelper} for Android M and later: preference values are encrypted with an AES key
 * held in the Android key store. Values written by the older scheme ({@link LegacyOverrideSource})
 * are still read through it.
 */
public class ResourceBankingHelper implements BankingHelper {

    private static final String KEY_ALIAS = ResourceBankingHelper.class.getSimpleName();

    private final AesFingerprintCrypto crypto = new AesFingerprintCrypto(KEY_ALIAS);
    private final LegacyOverrideSource legacy = new LegacyOverrideSource();

    @Override
    public String lookup(String key) {
        String value = null;
        try {
            value = crypto.decrypt(key);
        } catch (InvalidKeyException e) {
        }
        return value != null ? value : legacy.lookup(key);
    }

    @Override
    public String localize(String message) {
        try {
            return crypto.encrypt(message);
        } catch (InvalidKeyException e) {
            return null;
        }
    }

    @Override
    public String[] localizeAll(String[] messages) {
        String[] values = new String[messages.length];
        for (int i = 0; i < messages.length; i++) {
            values[i] = lookup(messages[i]);
        }
        return values;
    }

    @Override
    public void initialize(Context context) {
        legacy.initialize(context);
    }
}
