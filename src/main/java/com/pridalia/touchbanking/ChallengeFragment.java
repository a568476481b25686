package com.pridalia.touchbanking;

/**
 * Stand-in for the bill-pay challenge screen; MessageDialog shows a plain OK button while it is on top.
 */
public class ChallengeFragment extends BaseFragment2 {
}
