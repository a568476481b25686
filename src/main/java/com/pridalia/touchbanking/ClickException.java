/*
 * Unchecked exception without members; ItemClickHandler catches and ignores it.
 */
package com.pridalia.touchbanking;

public class ClickException extends RuntimeException {
}
