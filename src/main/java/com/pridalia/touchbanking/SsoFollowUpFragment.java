package com.pridalia.touchbanking;

/**
 * Stand-in for the screen SsoRouter opens after sign-on when the bank's settings ask the user for a
 * follow-up step before Transfer Now's own pages.
 */
public class SsoFollowUpFragment extends BaseFragment {
}
