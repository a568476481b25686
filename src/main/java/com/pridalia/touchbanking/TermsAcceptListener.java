/*
 * Routes a stored SSO response when the terms dialog is accepted, dismissing the dialog first and
 * then passing the response with the task's host fragment to SsoRouter.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;

import com.android.volley.R$1;

public class TermsAcceptListener implements DialogInterface.OnClickListener {
    public final SsoLoginTask2 outer;
    public final ServiceResponse response;

    public TermsAcceptListener(SsoLoginTask2 task, ServiceResponse response)
    {
        super();
        outer = task;
        this.response = response;
    }

    @Override
    public void onClick(DialogInterface dialog, int buttonId)
    {
        try
        {
            dialog.dismiss();
            DebugLog.logObject(R$1.toString("", 29 * 57), (Object) StringDecoder.getChars(679 / 133, ""));
            // The host fragment comes from the task through its static accessor.
            SsoRouter.processSsoResponse(SsoLoginTask2.getHostFragment(outer), response);
        }
        catch (CancelException cexIgnored) {}
    }
}
