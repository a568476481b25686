package com.pridalia.touchbanking;

/** Stand-in for the bill-pay autopay editor: opened by RecurringPaymentFragment with the payee and its autopay data in its arguments. */
public class AutopayEditFragment extends BaseFragment2 {
}
