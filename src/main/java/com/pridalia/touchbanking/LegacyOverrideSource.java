/*
 * Wraps a CipherHelper so it can be used through the BankingHelper interface. Each method forwards
 * to the delegate and swallows PreferenceOverrideException. A failed lookup or localize call
 * yields null, and a failed initialize leaves no trace.
 */
package com.pridalia.touchbanking;

import android.content.Context;

@Deprecated
public class LegacyOverrideSource implements BankingHelper {
    /**
     * Created once per instance in the constructor and shared by all four methods.
     */
    public CipherHelper delegate;

    public LegacyOverrideSource() {
        this.delegate = new CipherHelper();
    }

    @Override
    public String lookup(String propertyName) {
        String propertyValue = null;

        try {
            // On PreferenceOverrideException the variable keeps its initial null, so callers must
            // handle a null result.
            propertyValue = delegate.decrypt(propertyName);
        } catch (PreferenceOverrideException ignored) {
        }

        return propertyValue;
    }

    @Override
    public String[] localizeAll(String[] inputPackages) {
        String outputData[] = null;

        try {
            outputData = delegate.encryptAll(inputPackages);
        } catch (PreferenceOverrideException ignored) {
        }

        return outputData;
    }

    @Override
    public String localize(String inputPackageName) {
        String propertyValue = null;

        try {
            propertyValue = delegate.encrypt(inputPackageName);
        } catch (PreferenceOverrideException ignored) {
        }

        return propertyValue;
    }

    @Override
    public void initialize(Context context) {
        try {
            // The delegate only receives the context here, so call initialize before the other
            // methods.
            delegate.setContext(context);
        } catch (PreferenceOverrideException e) {
        }
    }
}
