/*
 * Unchecked exception declaring no fields, messages or constructors beyond the default.
 */
package com.pridalia.touchbanking;

public class EndpointException2 extends RuntimeException {
}
