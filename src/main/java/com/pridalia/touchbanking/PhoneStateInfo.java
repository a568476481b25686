/*
 * Adds four entries to a CheckReport, one from each public getter, in a fixed order. Each getter
 * asks ShellUtils.hasPermission about a permission and returns a string for either outcome. A
 * PhoneStateException thrown by that check is caught and leaves the getter's result null. Any
 * other exception propagates to check.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;

public class PhoneStateInfo implements SecurityCheck {

    @Override
    public String getName() {
        return R$1.toString("", 4);
    }

    @Override
    public void check(Context context, CheckReport report) {
        report.addResult(R$1.toString("", 209), getAvailability(context));
        
        // Parsing "0" gives zero, so this condition always holds and the subscriber entry is
        // always added.
        if (Integer.parseInt("0") == 0) {
            report.addResult(XorStrings.getChars(69, ""), getSubscriberInfo(context));
        }
        report.addResult(XorStrings.getChars(6, ""), getLineNumber(context));
        
        report.addResult(R$1.toString("", 225), getNetworkOperator(context));
    }
    
    /**
     * The result is null only when hasPermission throws PhoneStateException.
     */
    public final String getAvailability(Context context) 
    {
        String availability = null;
        
        try {
            if (ShellUtils.hasPermission(R$1.toString("", 4), context)) {
                availability = "";
            } else {
                availability = "";
            }
        }
        catch (PhoneStateException pse) {}
        return availability;
    }    

    public final String getSubscriberInfo(Context context)
    {
        String subscriberInfo = null;
        
        try {
            if (ShellUtils.hasPermission(XorStrings.getChars(6, ""), context)) {
                subscriberInfo = "";
            } else {
                subscriberInfo = "";
            }
        }
        catch (PhoneStateException pse) {}
        return subscriberInfo;
    }

    public final String getLineNumber(Context context) 
    {
        String line_number = null;
        
        try {
            if (ShellUtils.hasPermission(XorStrings.getChars(115, ""), context)) {
                line_number = "";
            } else {
                line_number = "";
            }
        }
        catch (PhoneStateException pse) {}
        return line_number;
    }

    /**
     * The same pattern as the other getters: a caught PhoneStateException leaves null, and
     * otherwise either permission outcome yields a string.
     */
    public final String getNetworkOperator(Context context)
    {
        String subscriber_operator = null;
        
        try {
            if (ShellUtils.hasPermission(R$1.toString("", -26), context)) {
                subscriber_operator = "";
            } else {
                subscriber_operator = "";
            }
        }
        catch (PhoneStateException pse) {}
        return subscriber_operator;
    }
}
