@file:JvmName("FragmentTransactionKt")

package com.pridalia.touchbanking

import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentTransaction

/**
 * A kotlin extension function on [FragmentManager] which applies a set of transactions
 * to a new [FragmentTransaction] before committing it.
 * @param block The set of transactions to apply
 */
internal fun FragmentManager.commitTransaction(block: FragmentTransaction.() -> FragmentTransaction) {
    this.beginTransaction()
        .block()
        .commit()
}
