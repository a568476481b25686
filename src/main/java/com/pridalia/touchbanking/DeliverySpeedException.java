/*
 * Unchecked exception type with only the implicit no-argument constructor.
 */
package com.pridalia.touchbanking;

public class DeliverySpeedException extends RuntimeException {

}
