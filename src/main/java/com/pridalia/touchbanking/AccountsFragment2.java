package com.pridalia.touchbanking;

/** Stand-in for the bill-pay payee list screen: opened by BaseFragment2.openScreen and MainContainerActivity, a pop-back target found by tag. */
public class AccountsFragment2 extends BaseFragment2 {
}
