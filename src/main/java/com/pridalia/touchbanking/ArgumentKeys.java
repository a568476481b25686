package com.pridalia.touchbanking;

/** Argument keys and limits shared by the bill-pay and deposit screens. */
public final class ArgumentKeys {

    public static final int MAX_MEMO_LENGTH = 140;
    public static final int MESSAGE_MAX_LENGTH = 140;
    public static final String AMOUNT_TITLE = "amountTitle";
    public static final String AMOUNT_ACTION = "amountAction";
    public static final String AUTOPAY_DATA = "autopayData";

    private ArgumentKeys() {
    }
}
