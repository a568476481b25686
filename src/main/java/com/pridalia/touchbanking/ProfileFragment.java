package com.pridalia.touchbanking;

/**
 * Stand-in for the transfer profile screen that SsoLoginTask2 opens after sign-on; AccountActionTask turns the
 * server's answer for it into the response it routes on.
 */
public class ProfileFragment extends BaseFragment2 {

    // Carries the body over; a successful answer is marked to be routed on
    public static ServiceResponse toResponse(ServiceResponse serviceResp) {
        ServiceResponse result = new ServiceResponse();
        result.setBody(serviceResp.getBody());
        result.setSuccessful(serviceResp.isSuccessful());
        result.setCancelled(serviceResp.isSuccessful());
        return result;
    }
}
