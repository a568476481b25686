/*
 * Unchecked exception with only the implicit constructor, so it takes no message.
 */
package com.pridalia.touchbanking;

public class SessionException25 extends RuntimeException {
	
}
