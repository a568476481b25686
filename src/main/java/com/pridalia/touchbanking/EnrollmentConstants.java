/*
 * Holds shared constants for enrollment flows: the key name for an authentication id, string names
 * for the enrollment and account screens, and four integer screen codes. Everything here is
 * public, static and final, so callers read the values directly from the class.
 */
package com.pridalia.touchbanking;

public final class EnrollmentConstants {
    public static final String AUTH_ID_KEY = "authid";

    public static final String USER_ENROLLMENT_SETTINGS_SCREEN = "UserEnrollmentSettings";
    public static final String ACCOUNT_CREATE_SETTINGS_SCREEN = "AccountCreateSettings";

    public static final String ENROLLMENT_SCREEN = "Enrollment";
    public static final String CHANGE_PASSWORD_SCREEN = "ChangePassword";
    public static final String FORGOT_PASSWORD_SCREEN = "ForgotPassword";
    public static final String EXPIRED_PASSWORD_SCREEN = "ExpiredPassword";
    public static final String ACCOUNT_CREATE_SCREEN = "AccountCreate";
    public static final String ENROLL_SCREEN = "Enroll";
    public static final String COMPLETE_ENROLLMENT_SCREEN = "CompleteEnrollment";

    /**
     * Each code's value equals the number in its name; nothing in this class ties a code to any of
     * the screen names above.
     */
    public static final int SCREEN_CODE_204 = 204;
    public static final int SCREEN_CODE_328 = 328;
    public static final int SCREEN_CODE_601 = 601;
    public static final int SCREEN_CODE_602 = 602;
}
