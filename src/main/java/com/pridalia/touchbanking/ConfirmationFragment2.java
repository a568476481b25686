package com.pridalia.touchbanking;

/** Stand-in for the bill-pay screen that asks for the security code after it was sent (opened by BillpayOtpSentMethodFragment; the request is in the encrypted preferences). */
public class ConfirmationFragment2 extends BaseFragment2 {
}
