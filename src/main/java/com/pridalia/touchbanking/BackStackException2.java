/*
 * Unchecked exception with only a no-argument constructor; the OTP delivery fragment catches and
 * ignores it.
 */
package com.pridalia.touchbanking;

public class BackStackException2 extends RuntimeException
{public BackStackException2() {
   }

}
