/*
 * Unchecked exception with no members; most VolleyErrorMapper methods catch it and return null or
 * false.
 */
package com.pridalia.touchbanking;

public class MappingException3 extends RuntimeException {

}
