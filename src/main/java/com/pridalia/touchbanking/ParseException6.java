/*
 * Unchecked exception type that declares no fields, constructors or messages of its own.
 */
package com.pridalia.touchbanking;

public class ParseException6 extends RuntimeException {
}
