package com.pridalia.touchbanking;

/** Stand-in for the pay-a-bill screen: opened by MainContainerActivity and BaseFragment2.openScreen, found by tag. */
public class BillPayFragment extends BaseFragment2 {
}
