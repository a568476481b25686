package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay payment receipt screen: MessageDialog sends the user back to the dashboard when a
 * dialog is confirmed while this screen is on top.
 */
public class ReceiptFragment extends BaseFragment2 {
}
