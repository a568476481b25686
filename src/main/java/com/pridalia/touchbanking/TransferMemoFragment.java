package com.pridalia.touchbanking;

/** Stand-in for the Transfer Now memo screen: opened by AccountDatePickerFragment with the error code, account label and e-mail in its arguments. */
public class TransferMemoFragment extends BaseFragment {
}
