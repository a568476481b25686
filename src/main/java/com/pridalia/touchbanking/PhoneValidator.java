/*
 * Static helpers: one checks a phone number against a regular expression kept in a string
 * resource, the other is a substring test that tolerates a null haystack.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.pridalia.coremodule.R;

public class PhoneValidator
{

    public static boolean isValidPhone(Context context, String phoneNumber)
    {
        boolean isvalid = false;
        try
        {
            String expression = context.getString(R.string.regularExpressionPhoneNumber);
            // String.matches needs the whole number to fit the pattern; a null number throws
            // NullPointerException, which this catch does not handle.
            isvalid = phoneNumber.matches(expression);
        }
        catch (ValidationException39 e)
        {

        }
        return isvalid;

    }

    public static boolean containsText(String haystack, String needle) {

        if(haystack == null){
            return false;
        }
        else{
            // An empty needle returns true; a null needle throws.
            return haystack.contains(needle);
        }
    }

}
