/*
 * Unchecked exception that SelectDraftFunc catches, returning null, while selecting a draft.
 */
package com.pridalia.touchbanking;

public class CombineException extends RuntimeException {
}
