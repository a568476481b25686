package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay screen that ContactNameFragment opens for a contact with no registered token, with
 * the contact, its name, nickname and the pay-by-money flag in its arguments.
 */
public class VerifyFragment extends BaseFragment2 {
}
