package com.pridalia.touchbanking;

/** Stand-in for the Transfer Now trial-deposit account selection screen: opened with the card verification info in its arguments. */
public class AccountSelectionFragment extends BaseFragment {
}
