/*
 * Unchecked exception with no members, so instances carry no message.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("WeakerAccess")
public class BusException extends RuntimeException {
}
