/*
 * Unchecked exception type; callers may throw it without declaring it.
 */
package com.pridalia.touchbanking;

public class RefreshException extends RuntimeException {

}
