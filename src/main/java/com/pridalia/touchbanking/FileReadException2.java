/*
 * Unchecked exception with only the default constructor.
 */
package com.pridalia.touchbanking;

public class FileReadException2 extends RuntimeException {
}
