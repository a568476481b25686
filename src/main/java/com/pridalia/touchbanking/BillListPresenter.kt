/*
 * Loads payees and their bills through the interactor and hands them to the view in two sorted
 * forms. attachView must run before onStart, which registers on the event bus and then either
 * shows cached results or starts a load. The bus delivers the result to onBillsEvent, which
 * rebuilds both cached lists and then shows them. loadPayees and later onStart calls reuse those
 * lists.
 */
package com.pridalia.touchbanking

import com.google.inject.Inject
import org.greenrobot.eventbus.Subscribe
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Presenter between the interactor and the view. It sorts the data loaded by the interactor and
 * passes the result back to the view.
 */

class BillListPresenter @Inject
constructor(private val interactor: BillInteractor) : PayeeContract.Presenter {

    // Payee groups from the last successful load; while this is empty, onStart triggers a new
    // load.
    private var groups: ArrayList<PayeeBills> = arrayListOf()

    private var bills: ArrayList<BillPayment> = arrayListOf()


    @Inject
    lateinit private var busRegistrar: ServiceCallbackHandler

    // Set by attachView; any call that uses the view before that throws, because the property is
    // still uninitialized.
    private lateinit var view: PayeeContract.PayeeView

    /**
     * Attach PayeeView to this Presenter
     *
     * @param view the view that receives the loaded payees and bills
     */
    override fun attachView(view: PayeeContract.PayeeView) {
        this.view = view
    }

    /**
     * Load the payees by triggering the [BillInteractor.loadBills] and show the
     * loaded payees by calling [PayeeContract.PayeeView.showPayees]
     */

    override fun onStart() {
        // Registering first means a result posted by loadBills can reach onBillsEvent.
        busRegistrar!!.register(this)

        // An earlier load that returned no groups leaves this empty, so the next onStart loads
        // again.
        if (groups.isEmpty()) {
            view!!.showProgress()
            interactor!!.loadBills()
        } else {
            view!!.showPayees(groups, bills)
        }
    }

    @Subscribe
    fun onBillsEvent(payeeEvent: PaymentListDescriptor) {
        if (payeeEvent.isSuccessful) {
            val payeeList = ArrayList<Payee2>()
            val billList = ArrayList<BillPayment>()
            // Both caches are cleared before the streams refill them, so a repeated event does not
            // duplicate entries.
            this.bills.clear()
            this.groups!!.clear()
            val payeeBillsList = payeeEvent.result as List<PayeeBills>?
            if (payeeBillsList != null) {
                for (payeeBills in payeeBillsList) {
                    payeeList.add(payeeBills!!.payee)
                    billList.addAll(payeeBills.bills)
                }

                // Sorts each group's bills by payment date in place, then orders the groups by
                // lowercase payee name, so "bob" comes before "Carol".
                val billsForEachPayee = Observable.from(payeeBillsList as Iterable<PayeeBills>?).map { payeeBills ->
                    val sortedBills = payeeBills!!.bills.sortedWith(BillDueComparator)
                    (payeeBills.bills as MutableList<BillPayment>).clear()
                    (payeeBills.bills as MutableList<BillPayment>).addAll(sortedBills)
                    payeeBills
                }.toSortedList { a, b -> a.payee.name.lowercase().compareTo(b.payee.name.lowercase()) }.flatMap({ arrayList -> Observable.from(arrayList) })

                // Flat stream of every bill, sorted by date and then by lowercase payee name, the
                // same order as BillComparator.
                val featuredObservable = Observable.from(billList)
                        .toSortedList { billPayment, t1 -> val sortByDate = billPayment.paymentDate.compareTo(t1.paymentDate)
                            if (sortByDate != 0)
                                sortByDate
                            else
                                billPayment.payee.name.lowercase().compareTo(t1.payee.name.lowercase())
                        }
                        .flatMap({ billPayments -> Observable.from(billPayments) })


                //Merging the two observables to one
                Observable.merge(billsForEachPayee, featuredObservable)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ item ->
                            if (item is BillPayment) {
                                // Merge may interleave the two sources but keeps each source's
                                // order, and items are routed by type, so both lists end up
                                // sorted.
                                bills.add(item)
                            } else if (item is PayeeBills) {
                                groups!!.add(item)
                            }
                        }, { throwable -> view!!.hideProgress() }, {
                    // Reached on the main thread only after both streams complete; an error only
                    // hides progress.
                    view!!.showPayees(groups, bills)
                    view!!.hideProgress()
                })
            }

        } else {
            // The caches are left untouched on failure.
            view!!.hideProgress()
            view!!.showError(payeeEvent.buildResult())
        }
    }

    override fun onPrimary() {
        // Stops onBillsEvent calls until the next onStart registers again.
        busRegistrar!!.unregister(this)
    }

    /**
     * Show the currently loaded payees and bills by calling [PayeeContract.PayeeView.showPayees]
     */
    override fun loadPayees() {
        view!!.showPayees(groups, bills)
    }

    override fun onRetry() {
        // Emptying groups sends onStart down its loading branch instead of redisplaying the cache.
        groups!!.clear()
        bills.clear()
        onStart()
    }
}
