/*
 * Emits each payee bill group of a list as an Observable, in list order.
 */
package com.pridalia.touchbanking

import rx.Observable
import rx.functions.Func1

object BillGroupListToObservable : Func1<List<PayeeBills>,
Observable<PayeeBills>>
{
    override fun call(result: List<PayeeBills>): Observable<PayeeBills> {
        return Observable.from(result)
    }
}
