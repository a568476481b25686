package com.pridalia.touchbanking;

/**
 * Body of the alert-action request (NotifiApi.sendAlertAction): which alert the user acted on,
 * the action, where it came from, and when.
 */
public class AlertAction {
    private final String alertId;
    private final String action;
    private final String source;
    private final String timestamp;

    public AlertAction(String alertId, String action, String source, String timestamp) {
        this.alertId = alertId;
        this.action = action;
        this.source = source;
        this.timestamp = timestamp;
    }
}
