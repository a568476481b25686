/*
 * Packages a splash screen activity and a navigation destination as a Runnable; run passes the
 * destination to dispatchAlternateDestination, and an ActivityAltDispatchException raised there
 * stops at run instead of propagating.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.phone.login.SplashscreenActivity;

public final class ActivityAltDispatchTask implements Runnable
{
    private final SplashscreenActivity activity;
    private final Navigator.NavigationDestination callback;
    
    public ActivityAltDispatchTask(final SplashscreenActivity activity, final Navigator.NavigationDestination callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public void run() {
    	try{
    	      this.activity.dispatchAlternateDestination(this.callback); 
    	}catch(ActivityAltDispatchException e){
    		
    	}

    }
}
