/*
 * Unchecked exception type with no fields or methods of its own.
 */
package com.pridalia.coremodule.ui.components.paginglistview.indexer;

public class Scrollable$Exception extends RuntimeException {
}
