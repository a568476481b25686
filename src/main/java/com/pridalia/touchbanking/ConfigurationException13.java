/*
 * Unchecked exception; having no constructors, it can carry no message or cause.
 */
package com.pridalia.touchbanking;

public class ConfigurationException13 extends RuntimeException {

	
}
