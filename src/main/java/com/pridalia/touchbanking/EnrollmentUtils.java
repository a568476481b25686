package com.pridalia.touchbanking;

/**
 * Bill-pay and offer enrollment checks on the session's enablement values.
 */
public final class EnrollmentUtils {

    private static final String ENABLED = InstantBalanceConstants.STATUS_ENABLED;
    private static final String PENDING = TouchBankingConstants.pendingStatus;

    private EnrollmentUtils() {
    }

    public static boolean isBillpayEnabled(UserSession session) {
        return ENABLED.equalsIgnoreCase(session.getBillpayStatus());
    }

    public static boolean isBillpayPending(UserSession session) {
        return PENDING.equalsIgnoreCase(session.getBillpayStatus());
    }

    public static boolean isBillpaySuspended(UserSession session) {
        return EnrollmentStatus.SUSPENDED.equalsIgnoreCase(session.getBillpayStatus());
    }

    /** Bill pay can be used: enabled, and neither pending nor suspended. */
    public static boolean isActive(UserSession session) {
        return isBillpayEnabled(session) && !isBillpayPending(session) && !isBillpaySuspended(session);
    }

    /** The bill-pay screens are running for this session. */
    public static boolean isLive(UserSession session) {
        return session.isBillPaymentMode();
    }

    /** The bill-pay plugin is available: without a status from the server it counts as enabled. */
    public static void initialize(UserSession session) {
        if (session.getBillpayStatus() == null) {
            session.setBillPaymentsEnablement(ENABLED);
        }
    }

    /** The offer tied to the enrollment code is enabled for this user. */
    public static boolean isEligible(UserSession session) {
        return ENABLED.equalsIgnoreCase(session.getEnrollmentCode());
    }

    /** The user is on a restricted hold. */
    public static boolean isRestricted(UserSession session) {
        return EnrollmentStatus.USER_RESTRICTED_HOLD.equalsIgnoreCase(session.getUserStatus());
    }

    /** The page the enrollment terms are loaded from (the session's SSO link). */
    public static String getEnrollmentUrl(UserSession session) {
        return session.getDynamicLink();
    }
}
