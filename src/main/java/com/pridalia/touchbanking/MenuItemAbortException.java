/*
 * Unchecked exception that MenuItemClickListener ignores when forwarding an item click.
 */
package com.pridalia.touchbanking;

public class MenuItemAbortException extends RuntimeException {
}
