/*
 * Unchecked exception type caught in SelectedItemHolder's setIndex, setSelected and clear.
 */
package com.pridalia.touchbanking;

public class RecordHolderException extends RuntimeException {
}
