/*
 * Mirrors ActivityAltDispatchTask, but run hands the stored destination to dispatchDestination; an
 * ActivityDispatchException thrown there is caught inside run, so whoever executes the task never
 * sees it.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.phone.login.SplashscreenActivity;

public final class ActivityDispatchTask implements Runnable
{
    private final SplashscreenActivity activity;
    private final Navigator.NavigationDestination callback;
    
    public ActivityDispatchTask(final SplashscreenActivity activity, final Navigator.NavigationDestination callback) {
        super();
        this.activity = activity;
        this.callback = callback;
    }
    
    @Override
    public void run() {
    	try{
    	       this.activity.dispatchDestination(this.callback);
    	}catch(ActivityDispatchException e){

    	}
        
    }
}
