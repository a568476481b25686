/*
 * Unchecked exception; PhoneValidator.isValidPhone catches it and then returns false.
 */
package com.pridalia.touchbanking;

public class ValidationException39 extends RuntimeException {


}
