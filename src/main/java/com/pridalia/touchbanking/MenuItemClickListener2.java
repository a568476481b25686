/*
 * Callback interface with one method that takes no arguments and returns nothing.
 */
package com.pridalia.touchbanking;

public interface MenuItemClickListener2 {
    void onItemClicked();
}
