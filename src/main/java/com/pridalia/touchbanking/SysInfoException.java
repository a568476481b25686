/*
 * Unchecked exception with only the default constructor.
 */
package com.pridalia.touchbanking;

public class SysInfoException extends RuntimeException {
}
