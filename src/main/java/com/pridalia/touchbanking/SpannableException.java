/*
 * Unchecked; SpannableTextBuilder catches it and then returns null, returns 0 or does nothing.
 */
package com.pridalia.touchbanking;

public class SpannableException extends RuntimeException {


}
