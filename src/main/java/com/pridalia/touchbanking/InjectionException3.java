/*
 * Unchecked exception type with no added fields or constructors.
 */
package com.pridalia.touchbanking;

public class InjectionException3 extends RuntimeException {
}
