/*
 * Declares an unchecked exception with only the default constructor and no message.
 */
package com.pridalia.common.dto;

public class BillStoreItemException extends RuntimeException {
}
