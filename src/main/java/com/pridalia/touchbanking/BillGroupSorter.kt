/*
 * Sorts a group's bills by payment date in place, replacing the list's contents, and returns the
 * same group object.
 */
package com.pridalia.touchbanking

import rx.functions.Func1

object BillGroupSorter : Func1<PayeeBills, PayeeBills>
{
    override fun call(payeeBills: PayeeBills): PayeeBills {
        val temp = payeeBills.bills.sortedWith(BillDueComparator)
        (payeeBills.bills as MutableList).clear()
        (payeeBills.bills as MutableList).addAll(temp)
        return payeeBills
    }
}
