/*
 * Unchecked exception with only the default constructor and no message.
 */
package com.pridalia.touchbanking;

public class ThemeException5 extends RuntimeException {

	
}
