/*
 * Unchecked exception that declares nothing, so it carries no message or cause.
 */
package com.pridalia.touchbanking;

public class ServiceException17 extends RuntimeException {
	
}
