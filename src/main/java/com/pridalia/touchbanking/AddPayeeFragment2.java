package com.pridalia.touchbanking;

/** Stand-in for the second add-payee screen: a pop-back target; MessageDialog hands it the back press. */
public class AddPayeeFragment2 extends BaseFragment2 {

    public void handleBackPress() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
