/*
 * Unchecked exception type; SsoTicket catches it in clone and isComplete.
 */
package com.pridalia.touchbanking;

public class CloneFailureException extends RuntimeException {}
