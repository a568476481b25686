/*
 * Unchecked exception with no members beyond those inherited from RuntimeException.
 */
package com.pridalia.touchbanking;

public class SessionExpiredException3 extends RuntimeException {

}
