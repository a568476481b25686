/*
 * Declares two listener contracts: a payment listener receives payment results and may be handed a
 * status listener reporting readiness or faults.
 */
package com.pridalia.touchbanking

interface PaymentCallbacks {

    interface StatusListener : ResultCallback {
        fun setReady(ready: Boolean)
        fun onFault(info: ItemInfo?)
        fun onReady()
    }

    interface PaymentListener : PresenterBase, ChallengeResultListener {
        fun onResult(payment: BillPayment2)
        fun onStatus(status: StatusListener?)
    }

}
