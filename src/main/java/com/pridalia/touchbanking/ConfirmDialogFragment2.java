package com.pridalia.touchbanking;

/** Stand-in for the bill-pay payment confirm screen: a pop-back target; MessageDialog hands it the back press. */
public class ConfirmDialogFragment2 extends BaseFragment2 {

    public void handleBackPress() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
