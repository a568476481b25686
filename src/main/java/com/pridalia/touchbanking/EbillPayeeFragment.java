package com.pridalia.touchbanking;

/** Stand-in for the bill-pay e-bill payee screen: opened by EbillDetailFragment with the payee id and display name in its arguments. */
public class EbillPayeeFragment extends BaseFragment2 {
}
