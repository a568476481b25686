/*
 * Wraps one call to the application's runApplicationTask as a Runnable, so it can be handed to a
 * thread or executor, with the refresh flag and callback fixed at construction.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.phone.MobilitiApplication;

public final class ApplicationTask implements Runnable
{
    private final MobilitiApplication application;
    private final boolean forceRefresh;
    private final MobilitiApplication.Callback callback;

    public ApplicationTask(MobilitiApplication application, boolean forceRefresh, MobilitiApplication.Callback callback)
    {
        this.application = application;
        this.forceRefresh = forceRefresh;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // A DelayedTaskException from the call is caught and dropped, so run returns normally;
        // other runtime exceptions still propagate to the caller.
        try
        {
              application.runApplicationTask(forceRefresh, callback);
        }
        catch(DelayedTaskException e)
        {
        }

    }
}
