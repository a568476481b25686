/*
 * Unchecked exception with no fields and only the default constructor.
 */
package com.pridalia.touchbanking;

public class MerchantDetailsException  extends RuntimeException {
}
