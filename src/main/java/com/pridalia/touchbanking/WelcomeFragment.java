package com.pridalia.touchbanking;

/**
 * Stand-in for the Transfer Now welcome screen that SsoLoginTask2 opens for a newly registered user who has an
 * agreement to see; AccountActionTask turns the server's answer for it into the response it routes on.
 */
public class WelcomeFragment extends BaseFragment {

    // Carries the body over; a successful answer is marked to be routed on
    public static ServiceResponse toResponse(ServiceResponse serviceResp) {
        ServiceResponse result = new ServiceResponse();
        result.setBody(serviceResp.getBody());
        result.setSuccessful(serviceResp.isSuccessful());
        result.setCancelled(serviceResp.isSuccessful());
        return result;
    }
}
