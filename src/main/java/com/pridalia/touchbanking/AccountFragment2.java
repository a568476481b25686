package com.pridalia.touchbanking;

/** Stand-in for the bill-pay account screen: opened by BaseFragment2.openScreen and MainContainerActivity, a pop-back target found by tag. */
public class AccountFragment2 extends BaseFragment2 {
}
