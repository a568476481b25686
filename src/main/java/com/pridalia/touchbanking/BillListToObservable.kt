/*
 * Emits each bill payment of a list as an Observable, in list order.
 */
package com.pridalia.touchbanking

import rx.Observable
import rx.functions.Func1

object BillListToObservable : Func1<List<BillPayment>,Observable<BillPayment>>
{
    override fun call(billPayments: List<BillPayment>): Observable<BillPayment> {
        return Observable.from(billPayments)
    }
}
