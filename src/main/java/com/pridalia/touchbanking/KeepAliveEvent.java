package com.pridalia.touchbanking;

/**
 * Posted each time the session has been kept alive by a ping.
 */
public class KeepAliveEvent {}
