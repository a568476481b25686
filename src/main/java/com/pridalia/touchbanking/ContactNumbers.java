/*
 * Returns the merchant profile's contact phone number, or the shared_contactNumber string resource
 * when the profile is missing or its number is null or empty.
 */
package com.pridalia.touchbanking;

import android.content.res.Resources;

public class ContactNumbers {

    public static String getContactNumber(final CardControlsStore controller, final Resources resources) {
        final MerchantDetails merchantDetails = controller.getProfile();
        String contactPhoneNumber = merchantDetails == null ? null : merchantDetails.getContactPhoneNumber();

        if (contactPhoneNumber == null || contactPhoneNumber.isEmpty()) {
            contactPhoneNumber = resources.getString(com.pridalia.cardcontrols.R.string.shared_contactNumber);
        }

        return contactPhoneNumber;
    }
}
