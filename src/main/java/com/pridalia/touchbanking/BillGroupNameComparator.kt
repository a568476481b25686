/*
 * Orders payee bill groups by payee name, ignoring case, as an RxJava sort function.
 */
package com.pridalia.touchbanking

import rx.functions.Func2

object BillGroupNameComparator : Func2<PayeeBills, PayeeBills, Int>
{
    override fun call(payeeBills: PayeeBills, t1: PayeeBills): Int {
        return (payeeBills.payee.name.lowercase().compareTo(t1.payee.name.lowercase()))
    }
}
