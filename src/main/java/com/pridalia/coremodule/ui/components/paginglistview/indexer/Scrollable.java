/*
 * Contract for reading an item's section title and for turning a section index and offset into a
 * position.
 */
package com.pridalia.coremodule.ui.components.paginglistview.indexer;

public interface Scrollable {
    String getSectionTitle(Object item);

    int getPositionForSection(int section, int offset);
}
