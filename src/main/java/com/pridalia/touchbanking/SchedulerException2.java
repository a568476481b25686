/*
 * Unchecked exception type, caught by HeartbeatScheduler around its scheduling steps.
 */
package com.pridalia.touchbanking;

public class SchedulerException2 extends RuntimeException {}
