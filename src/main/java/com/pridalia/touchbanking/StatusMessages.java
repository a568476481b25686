package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay status texts that TermsOfServiceFragment shows under the product names:
 * the product status, and the recommendation picked for a new or an existing bill-pay user.
 */
public final class StatusMessages {

    public static final String PRODUCT_STATUS = "Active";
    /** "true" hides the recommendation for new users. */
    public static final String NEW_USER_STATUS_HIDDEN = "false";
    public static final String NEW_USER_STATUS = "Enroll in Bill Pay to pay your bills from this app.";
    public static final String BILLPAY_STATUS = "Bill Pay is available for your accounts.";

    private StatusMessages() {
    }
}
