/*
 * Empty unchecked exception that ChallengeFragment2 methods catch and ignore.
 */
package com.pridalia.touchbanking;

public class ViewException4 extends RuntimeException {
}
