/*
 * Defines the view callbacks and presenter operations for a bill payment list, where the presenter
 * feeds single items or whole sorted lists to the view.
 */
package com.pridalia.touchbanking

import rx.Observable

interface AccountListContract {

    interface View {
        fun showItem(item: BillPayment2)
        fun showError(error: ItemInfo)
        fun showLoading()
        fun showItems(items: List<BillPayment2>)
        fun hideLoading()
    }

    interface Presenter : ChallengeLifecycle {
        fun attachView(view: View)
        fun subscribeToItems(items: Observable<BillPayment2>)
        fun release()
    }
}
