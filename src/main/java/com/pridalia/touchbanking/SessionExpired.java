package com.pridalia.touchbanking;

/**
 * Posted on the event bus when the server ends the session; the login screen shows that it expired.
 */
public class SessionExpired {
}
