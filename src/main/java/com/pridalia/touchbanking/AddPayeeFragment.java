package com.pridalia.touchbanking;

/** Stand-in for the add-payee screen: a pop-back target found by tag. */
public class AddPayeeFragment extends BaseFragment2 {
}
