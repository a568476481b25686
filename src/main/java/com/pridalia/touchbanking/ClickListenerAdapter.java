/*
 * Routes every click on the view it is set on to the enrollment fragment's onDeclineClicked,
 * discarding any ClickActionFailure it throws.
 */
package com.pridalia.touchbanking;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener
{
    private final BillPayEnrollmentFragment handler;

    public ClickListenerAdapter(BillPayEnrollmentFragment handler)
    {
        this.handler = handler;
    }

    @Override
    public void onClick(View view)
    {
        try
        {
            handler.onDeclineClicked(view);
        }
        catch(ClickActionFailure ignored)
        {
        }
    }
}
