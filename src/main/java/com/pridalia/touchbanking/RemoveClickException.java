/*
 * Unchecked exception without members; RemoveClickListener catches and discards it when a delete
 * tap fails.
 */
package com.pridalia.touchbanking;

public class RemoveClickException extends RuntimeException {

}
