/*
 * Unchecked exception with no members, caught by the HomeDataList setter.
 */
package com.pridalia.common.dto;

public class HomeDataListException extends RuntimeException {

}
