/*
 * Unchecked exception type with no members, caught by ReminderDetailResponse setters.
 */
package com.pridalia.common.dto;

public class ReminderDetailResponse$Exception extends RuntimeException{
}
