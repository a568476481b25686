/*
 * Orders bill payments by payment date and, on equal dates, by payee name ignoring case, as an
 * RxJava two-argument sort function.
 */
package com.pridalia.touchbanking

import rx.functions.Func2

object  BillComparator : Func2<BillPayment, BillPayment, Int> {
    override fun call(billPayment: BillPayment, t1: BillPayment): Int {
        val sortByDate = billPayment.paymentDate.compareTo(t1.paymentDate)
        return if (sortByDate != 0)
            sortByDate
        else
            billPayment.payee.name.lowercase().compareTo(t1.payee.name.lowercase())
    }
}
