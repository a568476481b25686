/*
 * Unchecked exception type with no extra fields or constructors.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class NetworkException14 extends RuntimeException {

}
