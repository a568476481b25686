/*
 * Asks the PushRegistrationManager from the ServiceLocator to request a token, passing 0.
 */
package com.pridalia.touchbanking;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class AlertResetHelper {
    public static void clearAlertState() {
        PushRegistrationManager manager = ServiceLocator.getInstance(PushRegistrationManager.class);
        manager.requestToken(0);
    }
}
