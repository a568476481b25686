/*
 * Unchecked exception with no fields, which LocationItem.putExtraInfo catches and ignores.
 */
package com.pridalia.touchbanking;

public class ExtraInfoException extends RuntimeException {
}
