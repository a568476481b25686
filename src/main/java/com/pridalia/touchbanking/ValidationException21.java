/*
 * Unchecked exception; throwing it needs no throws clause.
 */
package com.pridalia.touchbanking;

public class ValidationException21 extends RuntimeException {

}
