package com.pridalia.touchbanking;

/** Stand-in for the bill-pay search results screen: opened by BillpaySearchHandler with the search string in its arguments. */
public class TransferFragment extends BaseFragment2 {
}
