package com.pridalia.touchbanking;

/** Stand-in for the autopay amount entry screen: opened by AutoPaySelectAmountFragment with the title, action and amount in its arguments. */
public class PayAmountFragment extends BaseFragment2 {
}
