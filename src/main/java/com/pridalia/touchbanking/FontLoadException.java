/*
 * Unchecked exception; FontLoader catches it and returns false or null.
 */
package com.pridalia.touchbanking;

public class FontLoadException extends RuntimeException {

}
