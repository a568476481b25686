/*
 * Unchecked exception with no message; SaveClickListener catches and ignores it during save
 * handling.
 */
package com.pridalia.touchbanking;

public class SaveClickException extends RuntimeException {
    public SaveClickException() {
    }
}
