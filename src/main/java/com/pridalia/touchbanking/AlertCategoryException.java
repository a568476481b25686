/*
 * Unchecked exception with no members; AlertCategory.setName catches it.
 */
package com.pridalia.touchbanking;

public class AlertCategoryException extends RuntimeException {
}
