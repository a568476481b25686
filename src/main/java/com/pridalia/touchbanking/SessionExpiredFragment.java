package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay screen that ContactNameFragment opens for a contact with several tokens, with the
 * contact, its name, nickname and registered tokens in its arguments.
 */
public class SessionExpiredFragment extends BaseFragment2 {
}
