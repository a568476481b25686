/*
 * Looks up two analytics message strings from Android resources through the injected Context. Each
 * getter returns null instead of a string if StringLookupException is thrown.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.google.inject.Inject;

public class AnalyticsMessages
{
    private Context context;

    @Inject
    public AnalyticsMessages(Context context)
    {
        this.context = context;
    }

    public final String getDepositStartedMessage()
    {
        try
        {
            return context.getString(R.string.analytics_action_deposit_started);
        }
        catch (StringLookupException e)
        {
            return null;
        }
    }

    public final String getRdcActivationMessage()
    {
        try
        {
            return context.getString(R.string.analytics_rdc_activation_message);
        }
        catch (StringLookupException e)
        {
            return null;
        }
    }
}
