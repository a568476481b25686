/*
 * Pairs an InAppMessage with a dismissed flag; both are set once in the constructor and only read
 * afterwards.
 */
package com.pridalia.touchbanking;

public class MessageEvent {
    private InAppMessage message;
    private boolean dismissed;

    public MessageEvent(InAppMessage message, boolean dismissed) {
        this.message = message;
        this.dismissed = dismissed;
    }

    public InAppMessage getMessage() {
        return message;
    }

    public boolean isDismissed() {
        return dismissed;
    }
}
