/*
 * Answers whether fingerprint login can be offered. A single, lazily created instance wraps a
 * FingerprintAuthenticator. That authenticator exists only on API 23 and above, and only when a
 * system service lookup returns non-null. Without it, both queries return false.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Build;

public class FingerprintManagerHelper {

    private static volatile FingerprintManagerHelper instance;

    public static boolean isSupported() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M);
    }

    /**
     * Synchronized, so concurrent first calls create one instance. The context from the first call
     * is kept, and contexts passed later are ignored.
     */
    public static synchronized FingerprintManagerHelper getInstance(Context context) {

        if (instance == null) {
            instance = new FingerprintManagerHelper(context);
        }

        return instance;
    }

    private FingerprintManagerHelper(Context context) {

        if (isSupported() && context.getSystemService(c.getChars(495, "")) != null) {
            hardwareStore = new FingerprintAuthenticator(context);
        }
    }

    public boolean hasEnrolledFingerprints() {

        try {

            if (hardwareStore == null) {
                return false;
            } else {
                return hardwareStore.hasEnrolledFingerprints();
            }

        } catch (FingerprintHardwareException x) {
            // A hardware error counts as having no enrolled fingerprints.
            return false;
        }
    }

    public boolean isHardwareAvailable() {
        return ((hardwareStore != null) && hardwareStore.isHardwareAvailable());
    }

    private FingerprintAuthenticator hardwareStore;
}
