/*
 * Unchecked exception type with no extra fields or constructors.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class DataLoadException2 extends RuntimeException {

}
