/*
 * Holds the current transfers. addItems replaces the whole contents rather than appending, and
 * items exposes the live backing list.
 */
package com.pridalia.touchbanking

class TransferList {

    private val mutableItems = ArrayList<RecurringTransfer>()

    val items: List<RecurringTransfer>
        get() = mutableItems

    fun addItems(list: List<RecurringTransfer>) {
        clearItems()
        mutableItems.addAll(list)
    }

    fun clearItems() = mutableItems.clear()
}
