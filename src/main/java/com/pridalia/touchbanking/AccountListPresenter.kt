/*
 * Loads bill payments through the interactor and shows them on an attached view, either item by
 * item from a supplied observable or as one sorted list delivered by event. attachView must run
 * before release or any result arrives, because view is lateinit and is read without a check.
 * onStart2 registers with the event bus so onListResult receives responses, and onPrimary
 * unregisters. release shows the loading indicator and asks the interactor to load, and the
 * response arrives later through onListResult.
 */
package com.pridalia.touchbanking

import com.google.inject.Inject
import org.greenrobot.eventbus.Subscribe
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func2
import rx.schedulers.Schedulers

class AccountListPresenter @Inject
constructor(private val service: BillInteractor) : AccountListContract.Presenter {

    private lateinit var view: AccountListContract.View
    @Inject
    private lateinit var eventBus: ServiceCallbackHandler

    // Orders payments by date, then by payee name ignoring case
    object AccountComparator : Func2<BillPayment2, BillPayment2, Int?> {

        override fun call(
                o1: BillPayment2,
                o2: BillPayment2
        ): Int? {
            try {
                // Names are compared only when the dates are equal. For example, two payments on
                // the same day to "bob" and "Alice" put Alice first, because both names are
                // lowercased before comparing.
                var i = o1.paymentDate.compareTo(o2.paymentDate)
                if (i != 0) return i

                // A payee with a null name throws instead of being compared.
                val name1 = o1.payee.name
                        ?: throw TypeCastException(XorStrings.getChars(85, ""))
                val lower1 = name1.lowercase()

                val name2 = o2.payee.name
                        ?: throw TypeCastException(XorStrings.getChars(1, ""))
                val lower2 = name2.lowercase()
                i = lower1.compareTo(lower2)
                return i
            } catch (e: BillComparatorException) {
                return null
            }
        }
    }

    override fun onStart2() {
        eventBus.register(this)
    }

    override fun attachView(view: AccountListContract.View) {
        try {
            this.view = view
        } catch (e: PresenterException) {
        }

    }

    @Subscribe
    fun onListResult(response: PaymentErrorsListResource) {
        // A failed response hides the loading indicator and shows the built error without touching
        // the list.
        if (!response.isSuccessful) {
            view.hideLoading()
            val error = response.buildResult()
            view.showError(error)
            return
        }
        if (response.result != null) {
            // Sorting runs on a new thread and the view is updated on the main thread. A null
            // result skips this block, so the loading indicator stays visible.
            Observable.from(response.result)
                    .toSortedList(AccountComparator)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action1 { items ->
                        try {
                            view.showItems(items)
                            view.hideLoading()
                        } catch (e: AccountListItemException) {
                        }
                    })
        }
    }

    override fun subscribeToItems(observable: Observable<BillPayment2>) {
        try {
            observable.subscribe(Action1 { item ->
                try {
                    view.showItem(item)
                } catch (e: SubscriberException) {
                }

            })
        } catch (e: PresenterException) {
        }

    }

    override fun onPrimary() {
        eventBus.unregister(this)
    }

    override fun release() {
        view.showLoading()
        service.loadPayments()
    }
}
