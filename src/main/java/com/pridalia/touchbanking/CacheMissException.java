/*
 * Unchecked exception type with no state, using only the implicit constructor.
 */
package com.pridalia.touchbanking;

public class CacheMissException extends RuntimeException {

}
