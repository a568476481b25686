/*
 * Unchecked exception with no members, caught by the HomeData setters.
 */
package com.pridalia.common.dto;

public class HomeDataException extends RuntimeException {

}
