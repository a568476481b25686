/*
 * Plain unchecked exception, declaring nothing beyond what RuntimeException provides.
 */
package com.pridalia.touchbanking;

public class ActivityDispatchException extends RuntimeException {
	
}
