/*
 * Unchecked exception type that carries only what RuntimeException itself provides.
 */
package com.pridalia.touchbanking;

public class MappingException2
        extends RuntimeException {
}
