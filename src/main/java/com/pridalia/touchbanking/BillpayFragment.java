package com.pridalia.touchbanking;

/** Bill-pay phone entry state that DashFormatWatcher reads: how many items are selected, and whether a non-zero count is allowed. */
public class BillpayFragment {

    public static boolean allowNonZeroCount;

    public static int itemCount;
}
