/*
 * Unchecked exception with no fields, thrown and caught only by type.
 */
package com.pridalia.touchbanking;

public class NetworkException15 extends RuntimeException {
}
