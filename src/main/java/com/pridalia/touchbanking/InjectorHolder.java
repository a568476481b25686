/*
 * Holds one static child injector built from the service-locator kernel. init first shuts down the
 * previous injector, giving any bound ShutdownListener a chance to run. getInjector falls back to
 * the kernel whenever no child injector is set.
 */
package com.pridalia.touchbanking;

import com.android.volley.R$1;
import com.google.inject.ConfigurationException;
import com.google.inject.Injector;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class InjectorHolder
{

    private static final String TAG;
    private static com.google.inject.Injector injector;

    /**
     * Guice throws ConfigurationException when ShutdownListener has no binding, and that case is
     * ignored. The injector is cleared either way, so repeat calls are harmless.
     */
    public static void shutdown()
    {
        if (injector != null)
        {
            try
            {
                ShutdownListener shutdownlistener = injector.getInstance(ShutdownListener.class);
                if (shutdownlistener != null)
                {
                    shutdownlistener.onShutdown();
                }
            }
            catch (ConfigurationException configurationexception) {}
        }
        injector = null;
    }


    public static void init(com.google.inject.Module... module)
    {
        try
        {
            shutdown();
            // The new child injector inherits the kernel's bindings and adds those of the given
            // modules.
            injector = ServiceLocator.getKernel().createChildInjector(module);
        }
        catch (InitException3 initexception3) {}
    }

    public static com.google.inject.Injector getInjector()
    {
        try
        {
            // Before init, or after shutdown, callers get the kernel itself.
            if (injector == null)
            {
                String s = TAG;
                R$1.toString("", 198);
                return ServiceLocator.getKernel();
            } else
            {
                return injector;
            }
        }
        catch (InitException3 initexception3)
        {
            return null;
        }
    }

    static 
    {
        TAG = InjectorHolder.class.getSimpleName();
    }
}
