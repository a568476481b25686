/*
 * Runnable that, when run, passes the boolean given to its constructor to the application object's
 * setFlag, but does nothing while ServiceLocator has no kernel.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class ApplicationFlagTask implements Runnable {

    private boolean enabled;

    public ApplicationFlagTask(boolean flag) {
        enabled = flag;
    }

    @Override
    public void run() {

        if (ServiceLocator.getKernel() != null){
            ServiceLocator.getInstance(MobilitiApplication.class).setFlag(enabled);
        }
    }
}
