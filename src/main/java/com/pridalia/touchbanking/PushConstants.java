/*
 * Holds fixed string keys and values that name push notification types, payload and action fields,
 * and notification and correlation ids, plus one integer request code.
 */
package com.pridalia.touchbanking;

/**
 * Push constants used to identify different parts of a push notification
 */
public class PushConstants {
    public static final String PUSH_NOTIFICATION_TYPE = "PushNotification";
    public static final String USER_CLICK_TYPE = "UserClick";
    public static final String PAYLOAD_KEY = "payload";
    public static final String ACTION_TYPE_KEY = "ActionType";
    public static final String TRANSFER_ACTION = "Transfer";
    public static final String CLEAR_ACTION = "Clear";
    public static final String NOTIFICATION_ID_KEY = "NotificationId";
    public static final String CORRELATION_ID_KEY = "CorrelationId";
    /**
     * Integer request code kept with the string keys.
     */
    public static final int NOTIFICATION_REQUEST_CODE = 21000;
}
