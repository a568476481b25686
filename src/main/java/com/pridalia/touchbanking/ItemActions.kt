/*
 * Declares a primary and a secondary action for an item.
 */
package com.pridalia.touchbanking

interface ItemActions {

    fun onPrimary()

    fun onSecondary()
}
