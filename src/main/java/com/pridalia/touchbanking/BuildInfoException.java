/*
 * Unchecked exception type with no fields, message or constructors of its own.
 */
package com.pridalia.touchbanking;

public class BuildInfoException extends RuntimeException {

}
