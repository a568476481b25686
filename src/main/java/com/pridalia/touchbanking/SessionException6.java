/*
 * Unchecked exception that adds no fields or constructors of its own.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class SessionException6 extends RuntimeException {

}
