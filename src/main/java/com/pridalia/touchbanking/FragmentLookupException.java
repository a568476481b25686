/*
 * Unchecked exception declaring no members beyond those RuntimeException already provides.
 */
package com.pridalia.touchbanking;

public class FragmentLookupException extends RuntimeException {
}
