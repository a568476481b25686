package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay screen that ContactNameFragment opens for a contact with one token, with the
 * contact, its name, nickname and token list in its arguments.
 */
public class SingleTokenFragment extends BaseFragment2 {
}
