/*
 * Shows the unpaid bills of one payee, passed in as a serialized PayeeBills argument, and opens a
 * bill's detail screen when one is tapped. newInstance stores the payee in the arguments,
 * onCreateView builds the list and error views, and onViewCreated passes the stored bills to
 * showBills. showBills builds an adapter whose PublishSubject hands the tapped bill to
 * navigateToBill. Whether serialized arguments are present under the keys read in onStart2,
 * getPrimaryText and onCreateView selects the analytics event, the title and the toolbar setup.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.volley.`R$1`
import rx.subjects.PublishSubject

class BillPaymentsFragment : BaseFragment4() {

    companion object {
        val TAG: String = BillPaymentsFragment::class.java.simpleName

        fun newInstance(billPayments: PayeeBills): BillPaymentsFragment {
            val fragment = BillPaymentsFragment()
            val b = Bundle()
            b.putSerializable(c.getChars(40, ""), billPayments)
            fragment.arguments = b
            return fragment
        }
    }

    private lateinit var billsList: RecyclerView
    private lateinit var errorTitle: TextView

    /**
     * Returns the company unpaid-bills event when a serializable argument is present under this
     * key, and the general unpaid-bills event when it is missing or there are no arguments.
     */
    override fun onStart2(): AnalyticsEvent? {
        return arguments?.getSerializable(`R$1`.toString("", -37))?.let {
            AnalyticsEvent(getString(R.string.analytics_state_company_unpaid_bills_list))
        } ?: AnalyticsEvent(getString(R.string.analytics_state_unpaid_bills_list))
    }

    override fun getPrimaryText(): String {
        return arguments?.getSerializable(c.getChars(5, ""))?.let { getString(R.string.payments_tabviewShowAllUnpaidBills) }
                ?: getString(R.string.payments_titleBills)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The toolbar is reconfigured and refreshed only when this argument is present; otherwise
        // it is left as the host had it.
        arguments?.getSerializable(`R$1`.toString("", 2295))?.let {
            PresenterFactory.resolveHost(this).setToolbarOptions(false, false, true)
            PresenterFactory.resolveHost(this).refreshToolbar()
        }
        val root = inflater.inflate(R.layout.fragment_bill_payments, container, false)
        billsList = root.findViewById<RecyclerView>(R.id.UnpaidBillsList).apply {
            layoutManager = LinearLayoutManager(context)
            // The `!!` cannot fail here because the layout manager was assigned on the line above.
            layoutManager!!.isAutoMeasureEnabled = true
            setHasFixedSize(false)
        }
        errorTitle = root.findViewById(R.id.BillPaymentsErrorTitle)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            getSerializable(c.getChars(391, ""))?.let {
                showBills((it as PayeeBills).bills)
            }
        }
    }

    private fun setupAdapter(bills: List<BillPayment>) {
        // A new subject and subscription are made on every call, so each rebuilt adapter routes
        // taps to navigateToBill through its own subject.
        val actionSubject = PublishSubject.create<BillPayment>().apply {
            subscribe { navigateToBill(it) }
        }
        billsList.adapter = BillListAdapter(context!!, bills, actionSubject)
    }

    fun showBills(bills: List<BillPayment>) {
        // When the fragment is not added, the call does nothing and the bills are not kept for
        // later.
        if (isAdded) {
            // An empty list hides the RecyclerView and shows the error title in its place; a
            // non-empty list does the reverse.
            billsList.visibility = if (bills.isEmpty()) View.GONE else View.VISIBLE
            setupAdapter(bills)
            errorTitle.visibility = if (bills.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun navigateToBill(bill: BillPayment) {
        val parent = parentFragment
        // The host is either the direct parent or the parent's parent
        val host = (if (parent is HostActivity) parent else parent?.parentFragment) as HostActivity
        host.showFragment(BillDetailsFactory.createFragment(bill), null, true, true)
    }
}
