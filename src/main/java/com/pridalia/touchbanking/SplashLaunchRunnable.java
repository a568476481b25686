/*
 * Shared Runnable whose run relaunches the splash screen. The constructor is private, so callers
 * use INSTANCE.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.phone.login.SplashscreenActivity;

public final class SplashLaunchRunnable implements Runnable {
    public static final Runnable INSTANCE;

    private SplashLaunchRunnable() {
    }

    @Override
    public void run() {
        SplashscreenActivity.relaunch();
    }

    static {
        INSTANCE = new SplashLaunchRunnable();
    }
}
