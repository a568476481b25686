package com.pridalia.touchbanking;

/** Stand-in for the bill-pay confirmation screen: a pop-back target found by tag. */
public class ConfirmationFragment3 extends BaseFragment2 {
}
