/*
 * Wraps one call to the application's runDataAdapterTask as a Runnable, binding the data adapter
 * and callback at construction so the call can run later on another thread or executor.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;

public final class DataAdapterTask implements Runnable
{
    private final MobilitiApplication application;
    private final MobilitiDataAdapter dataAdapter;
    private final MobilitiApplication.Callback callback;

    public DataAdapterTask(MobilitiApplication application, MobilitiDataAdapter dataAdapter, MobilitiApplication.Callback callback)
    {
        this.application = application;
        this.dataAdapter = dataAdapter;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // A DataAdapterTaskException from the call is swallowed and run returns normally; other
        // runtime exceptions are not caught.
        try
        {
              application.runDataAdapterTask(dataAdapter, callback);
        }
        catch (DataAdapterTaskException exception)
        {
        }
    }
}
