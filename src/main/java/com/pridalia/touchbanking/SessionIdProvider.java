package com.pridalia.touchbanking;

/**
 * The id of the container view that bill-pay screens are placed in (set by the container
 * activity in AppState).
 */
public class SessionIdProvider {

    public static int getSessionId() {
        return AppState.getInstance().getLayoutMode();
    }

    public static int getContainerId() {
        return AppState.getInstance().getLayoutMode();
    }
}
