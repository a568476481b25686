package com.pridalia.touchbanking;

/** Stand-in for the bill-pay merchant search results screen: opened by BillpaySearchHandler with the results in its arguments. */
public class SearchResultsFragment extends BaseFragment2 {
}
