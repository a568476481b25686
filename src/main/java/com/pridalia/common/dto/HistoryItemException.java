/*
 * Unchecked exception with no members, caught by the HistoryItem setter.
 */
package com.pridalia.common.dto;

public class HistoryItemException extends RuntimeException {

}
