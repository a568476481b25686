/*
 * Unchecked exception that ServiceModule4 catches to end its binding configuration without error.
 */
package com.pridalia.touchbanking;

public class InjectionException2
        extends RuntimeException {
}
