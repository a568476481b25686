/*
 * Shared keys and codes for the fingerprint flow. The string keys name values passed between
 * components. The dialog fragment puts a result code in the intent it hands back. CODE_SUCCESS (1)
 * is the only result that the dialog maps to Activity.RESULT_OK. The negative RESULT_ codes mark
 * authenticated, disabled, lockout and cancelled outcomes.
 */
package com.pridalia.touchbanking;

public class FingerprintConstants {

    public static final String FINGERPRINT_TOKEN_KEY = "APP_FINGERPRINT_TOKEN";

    public static final String KEY_STORE_ALIAS = "FINGERPRINT_KEY_STORE_ALIAS";

    public static final String MASKED_USER_NAME_KEY = "KEY_MASKED_USER_NAME";

    public static final String EXIT_DATA_KEY = "KEY_EXIT_DATA";

    public static final String EXIT_CODE_KEY = "KEY_EXIT_CODE";

    public static final String SUPPORT_MOCK_FINGERPRINT_KEY = "KEY_SUPPORT_MOCK_FINGERPRINT";

    public static final int CODE_NONE = 0;
    public static final int CODE_SUCCESS = 1;

    public static final int RESULT_AUTHENTICATED = -1;
    public static final int RESULT_DISABLED = -2;
    public static final int RESULT_LOCKOUT = -4;
    public static final int RESULT_CANCELLED = -5;
}
