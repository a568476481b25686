/*
 * Listener a caller implements to hear whether an action was confirmed or cancelled.
 */
package com.pridalia.touchbanking;

public interface ActionCallbacks {

    void onConfirm();

    void onCancel();
}
