/*
 * Unchecked exception that ValidateFieldsFunc catches, both in its static setup and in call.
 */
package com.pridalia.touchbanking;

public class ValidationException14 extends RuntimeException {
}
