/*
 * Unchecked exception with no message; TextChangeMapper2 catches it and returns null instead.
 */
package com.pridalia.touchbanking;

public class TextChangeMappingException extends RuntimeException {

    public TextChangeMappingException() {
    }
}
