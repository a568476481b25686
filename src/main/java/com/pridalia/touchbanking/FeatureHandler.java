package com.pridalia.touchbanking;

import android.content.Context;

/**
 * The alerts ("Notifi") feature: its push and registration modes, its More-menu tile, and opening
 * it (load the subscriptions, then show them).
 */
public interface FeatureHandler {

    boolean isFeatureReady();

    boolean isNotifiEnabled();

    boolean isPreferredMode();

    boolean isSecondaryMode();

    boolean isRegisteredMode();

    ListItem createTile(Context context);

    void handleResult(GetSubscriptionsRequest request);

    void openNotifi();

    boolean isSessionActive();

    /** Whether the feature is available to this user. */
    boolean isActive();

    boolean isEnabled();

    boolean isPushEnabled();

    /** Broadcast-supported flag sent with the device registration. */
    boolean getDeviceId();

    /** Whether load() sends a request whose answer arrives on the push bus. */
    boolean requiresEventBus();

    void load();

    void onSubscriptionsLoaded(GetSubscriptionsRequest request);
}
