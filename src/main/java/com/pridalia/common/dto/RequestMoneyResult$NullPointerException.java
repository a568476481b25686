/*
 * Unchecked exception type with no members, caught by RequestMoneyResult setters.
 */
package com.pridalia.common.dto;

public class RequestMoneyResult$NullPointerException extends RuntimeException{
}
