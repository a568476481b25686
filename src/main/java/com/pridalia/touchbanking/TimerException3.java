/*
 * Unchecked exception with no members; SessionTimer3 catches and ignores it in three places.
 */
package com.pridalia.touchbanking;

public class TimerException3 extends RuntimeException {

}
