/*
 * Stateless Runnable, exposed through the shared INSTANCE, whose run calls the static
 * SplashscreenActivity.proceedFromSplash; the private constructor leaves INSTANCE as the only way
 * for other classes to obtain one.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.phone.login.SplashscreenActivity;

public final class SplashscreenStarter implements Runnable
{
    public static final Runnable INSTANCE;

    static {
        SplashscreenStarter runnable;
        try {
            runnable = new SplashscreenStarter();
        }
        catch (StartupException ex) {
            runnable = null;
        }
        INSTANCE = runnable;
    }

    private SplashscreenStarter() {
        super();
    }

    @Override
    public void run() {
        SplashscreenActivity.proceedFromSplash();
    }
}
