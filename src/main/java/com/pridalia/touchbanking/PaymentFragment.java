package com.pridalia.touchbanking;

import android.os.Bundle;

/**
 * Stand-in for the bill-pay payment screen: keeps the delivery choice that the calendar hands back
 * (null when no delivery option could be had).
 */
public class PaymentFragment extends BaseFragment2 {

    private Bundle deliveryResult;

    public void onActivityResult(Bundle result) {
        deliveryResult = result;
    }

    public Bundle getDeliveryResult() {
        return deliveryResult;
    }
}
