/*
 * Guards construction of the fingerprint crypto objects and checks the platform level. Each parse
 * method rejects null or empty input with IllegalArgumentException, which escapes to the caller
 * because only TouchBankingFailure3 is caught. When the constructor throws TouchBankingFailure3,
 * the method returns null.
 */
package com.pridalia.touchbanking;

import android.os.Build;

import com.android.volley.R$1;

public class VersionAwareParser {

    public static boolean isMarshmallowOrLater() {
        try {
            // True on API level 23 (Android 6.0) and above, and false below it.
            return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M;
        } catch (TouchBankingFailure3 throwable) {
            return false;
        }
    }

    public static RsaFingerprintCrypto parseRsaCrypto(String encryptedJson) {
        try {
            if (encryptedJson == null || encryptedJson.isEmpty()) {
                throw new IllegalArgumentException(R$1.toString("", -69));
            }
            return new RsaFingerprintCrypto(encryptedJson);
        } catch (TouchBankingFailure3 throwable) {
            return null;
        }
    }

    public static RsaFingerprintCrypto parseStrictRsaCrypto(String input) {
        try {
            if (input == null || input.isEmpty()) {
                throw new IllegalArgumentException(R$1.toString("", 83));
            }
            // Differs from parseRsaCrypto only by passing true as the constructor's second
            // argument.
            return new RsaFingerprintCrypto(input, true);
        } catch (TouchBankingFailure3 throwable) {
            return null;
        }
    }

    public static AesFingerprintCrypto parseAesCrypto(String input) {
        try {
            if (input == null || input.isEmpty()) {
                throw new IllegalArgumentException(R$1.toString("", 671));
            }
            return new AesFingerprintCrypto(input);
        } catch (TouchBankingFailure3 throwable) {
            return null;
        }
    }
}
