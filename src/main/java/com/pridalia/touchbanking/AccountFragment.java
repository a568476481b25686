package com.pridalia.touchbanking;

import android.os.Bundle;

/**
 * Stand-in for the Transfer Now accounts screen: the account tasks hand it their responses, and the screens it
 * opens (account type, add message) hand their results back here.
 */
public class AccountFragment extends BaseFragment implements BaseFragment2.ActivityResultListener {

    protected ServiceResponse lastResponse;
    protected Bundle result;

    public void handleResult(ServiceResponse response) {
        lastResponse = response;
    }

    public void handleResponse(ServiceResponse response) {
        lastResponse = response;
    }

    public void setBundle(Bundle bundle) {
        result = bundle;
    }

    @Override
    public void onActivityResult(Bundle data) {
        result = data;
    }
}
