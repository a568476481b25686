package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay paper-check set-up screen: opened by ContactNameFragment for a contact with no
 * token, with the contact, its name and nickname in its arguments.
 */
public class PaperCheckFragment extends BaseFragment2 {
}
