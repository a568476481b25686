package com.pridalia.touchbanking;

/**
 * Stand-in for the Transfer Now activity screen shown after a transfer: opened with the transfer result in its
 * arguments; ServiceRequestTask hands it its response.
 */
public class ActivityFragment extends BaseFragment {

    protected ServiceResponse lastResponse;

    public ServiceResponse handleResponse(ServiceResponse response) {
        lastResponse = response;
        return response;
    }
}
