/*
 * Unchecked exception with no message or cause, caught and discarded by ViewHelper's helpers.
 */
package com.pridalia.touchbanking;

public class AppException3 extends RuntimeException {
   public AppException3() {
   }
}
