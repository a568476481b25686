/*
 * Unchecked exception type with no fields, messages or constructors declared.
 */
package com.pridalia.touchbanking;

public class ThemeException4 extends RuntimeException {
}
