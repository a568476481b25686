/*
 * An unchecked exception with no members; InboxMessagePresenter catches it around event-bus and
 * tracking calls.
 */
package com.pridalia.touchbanking;

public class EventBusException extends RuntimeException {
}
