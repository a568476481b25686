/*
 * Static helpers that store, read and delete a fingerprint token and its RSA key, and report
 * fingerprint status from the current UserSession. Every token and key name passes through
 * appendBankIdentifierIfTB. In a branded app it keeps the bare key; otherwise it prefixes the bank
 * identifier, or yields null when that identifier is empty. Tokens live in the MobilitiDataAdapter
 * and crypto objects come from VersionAwareParser, both fetched from ServiceLocator on each call.
 * Most methods turn TouchBankingFailure12 into false, null or a silent return.
 */
package com.pridalia.fingerprint;

import com.android.volley.R$1;
import com.pridalia.touchbanking.UserSession;
import com.pridalia.touchbanking.BrandingSettings;
import com.pridalia.touchbanking.XorStrings;
import com.pridalia.touchbanking.RsaCipherAuth;
import com.pridalia.touchbanking.VersionAwareParser;
import com.pridalia.touchbanking.TouchBankingFailure12;
import com.pridalia.touchbanking.NetworkStatusChecker;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class FingerprintApi {

    public static String getFingerprintToken() {
        Object instance = ServiceLocator.getInstance(MobilitiDataAdapter.class);
        int i;
        String str;
        MobilitiDataAdapter mobilitiDataAdapter = null;
        String bankId;
        // Integer.parseInt("0") is 0, so the else branch runs, setting the adapter, an empty str
        // and the current bank identifier.
        if (Integer.parseInt("0") != 0) {
            bankId = null;
            str = null;
            i = 6;
        } else {
            mobilitiDataAdapter = (MobilitiDataAdapter) instance;
            i = 4;
            str = "";
            bankId = BrandingSettings.getBankIdentifier();
        }
        int base;
        int offset;
        if (i != 0) {
            offset = 2;
            base = 72;
        } else {
            base = 0;
            offset = 1;
        }
        // With i at 4, base + offset is 72 + 2 = 74, so the key comes from R$1.toString("", 74)
        // plus the bank prefix. A null key from the helper is passed to get unchanged.
        return mobilitiDataAdapter.get(appendBankIdentifierIfTB(bankId, R$1.toString(str, base + offset)), true);
    }


    /**
     * Saves the token for the current bank under the key from XorStrings.getChars(71, ""). Returns
     * the adapter's result, or false on TouchBankingFailure12.
     */
    public static boolean setFingerprintToken(final String token) {

        try {
            Object instance = ServiceLocator.getInstance(MobilitiDataAdapter.class);
            MobilitiDataAdapter mobilitiDataAdapter = null;
            String bankId = null;
            int keyIndex;
            if (Integer.parseInt("0") != 0) {
                keyIndex = 54;
            } else {
                mobilitiDataAdapter = (MobilitiDataAdapter) instance;
                bankId = BrandingSettings.getBankIdentifier();
                keyIndex = 71;
            }
            return mobilitiDataAdapter.set(
                    appendBankIdentifierIfTB(bankId, XorStrings.getChars(keyIndex, "")),
                    token, true);
        } catch (TouchBankingFailure12 srf) {
            return false;
        }
    }

    /**
     * Resolves the current bank identifier and delegates, ignoring any TouchBankingFailure12.
     */
    public static void deleteFingerprintToken() {

        try {
            deleteFingerprintToken(BrandingSettings.getBankIdentifier());
        } catch (TouchBankingFailure12 srf) {

        }

    }

    public static void deleteFingerprintToken(final String bankIdentifier) {

        try {
            // Nothing is cleared unless the NetworkStatusChecker reports satisfied, so both token
            // and key stay when that check fails.
            if (!ServiceLocator.getInstance(NetworkStatusChecker.class).isSatisfied()) {
                return;
            }
            // Stores null as the token first, then deletes the RSA key obtained for the same bank
            // identifier.
            setFingerprintToken(bankIdentifier, null);
            providerCrypto(bankIdentifier).deleteKey();
        } catch (TouchBankingFailure12 srf) {

        }
    }

    /**
     * @return true when the fingerprint state allows registration and a token is present,
     * false otherwise or if there was an exception
     */
    public static boolean isRegistered() {

        try {
            final UserSession.FingerprintState fingerprintDbState =
                    ServiceLocator.getInstance(UserSession.class).getFingerprintState();

            boolean isFingerprintTokenValid = !TextUtils.isEmpty(getFingerprintToken());

            // REGISTERED needs a non-empty token, and ENROLLED returns the token check alone. Both
            // states therefore give true exactly when a token exists, and every other state gives
            // false.
            if (UserSession.FingerprintState.REGISTERED ==
                    fingerprintDbState && isFingerprintTokenValid) {
                return true;
            } else if (UserSession.FingerprintState.ENROLLED == fingerprintDbState) {
                return isFingerprintTokenValid;
            }

            return false;
        } catch (TouchBankingFailure12 srf) {
            return false;
        }
    }

    /**
     * Builds the RSA crypto for the current bank from XorStrings.getChars(6, "") and, unlike the
     * overload, catches no TouchBankingFailure12.
     */
    public static RsaCipherAuth providerCrypto() {

        String bankId = BrandingSettings.getBankIdentifier();
        int keyIndex;
        String encoded;
        if (Integer.parseInt("0") != 0) {
            keyIndex = 1;
            encoded = null;
        } else {
            keyIndex = 6;
            encoded = "";
        }
        return VersionAwareParser.parseStrictRsaCrypto(appendBankIdentifierIfTB(bankId, XorStrings
                .getChars(keyIndex, encoded)));
    }

    /**
     * Uses key index 98 rather than the 6 of the no-argument overload, and returns null on
     * TouchBankingFailure12.
     */
    public static RsaCipherAuth providerCrypto(final String bankIdentifier) {

        try {
            return VersionAwareParser.parseStrictRsaCrypto(appendBankIdentifierIfTB(bankIdentifier, XorStrings
                    .getChars(98, "")));
        } catch (TouchBankingFailure12 srf) {

        }

        return null;
    }

    public static boolean isFingerprintEnabled() {

        // parseInt("0") is 0, so the reference is R$1.toString("", 2451), compared
        // case-insensitively. A null session status yields false.
        return (Integer.parseInt("0") == 0 ? R$1.toString("", 2451) : "")
                .equalsIgnoreCase(
                        ServiceLocator.getInstance(UserSession.class).getFingerprintStatus());
    }

    public static boolean isFingerprintKilled() {

        // Same case-insensitive comparison as isFingerprintEnabled, with XorStrings.getChars(133,
        // "") as the reference.
        return (Integer.parseInt("0") != 0 ? null : XorStrings.getChars(133, "")).equalsIgnoreCase(
                ServiceLocator.getInstance(UserSession.class).getFingerprintStatus());
    }

    public static boolean isFingerprintTokenInvalid() {

        try {
            final UserSession userSession = ServiceLocator.getInstance(UserSession.class);

            // The state is read twice, once per comparison; true only for INVALIDATED or REJECTED.
            return UserSession.FingerprintState.INVALIDATED == userSession.getFingerprintState()
                    || UserSession.FingerprintState.REJECTED == userSession.getFingerprintState();
        } catch (TouchBankingFailure12 srf) {

        }

        return false;
    }

    public static String appendBankIdentifierIfTB(final String bankId, final String key) {
        try {
            // Branded apps use the key unchanged, even when bankId is null or empty.
            if (BrandingSettings.isBrandedApp()) {
                return key;
            }

            // Null or empty bankId gives a null name, which callers pass on to the adapter or
            // parser.
            if (TextUtils.isEmpty(bankId)) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            String separator;
            if (Integer.parseInt("0") != 0) {
                separator = null;
            } else {
                builder.append(bankId);
                separator = "";
            }
            // The separator is empty, so bankId "ABC" with key "k" gives "ABCk".
            return builder.append(separator).append(key).toString();
        } catch (TouchBankingFailure12 srf) {
            return null;
        }
    }

    /**
     * Stores the token, or clears it when token is null, under the key from R$1.toString("", 4)
     * for the given bank. It has no TouchBankingFailure12 handler.
     */
    public static boolean setFingerprintToken(final String bankIdentifier, final String token) {
        Object instance = ServiceLocator.getInstance(MobilitiDataAdapter.class);
        MobilitiDataAdapter mobilitiDataAdapter = null;
        String key;
        if (Integer.parseInt("0") != 0) {
            key = null;
        } else {
            mobilitiDataAdapter = (MobilitiDataAdapter) instance;
            key = appendBankIdentifierIfTB(bankIdentifier, R$1.toString("", 4));
        }
        return mobilitiDataAdapter.set(key, token, true);
    }
}
