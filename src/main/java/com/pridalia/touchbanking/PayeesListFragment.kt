/*
 * Lists payee companies and opens the bills screen for the company that is tapped. The adapter is
 * created once in onCreateView around the fragment's own companies list. showCompanies therefore
 * refreshes the screen by replacing that list's contents in place and notifying the adapter,
 * rather than building a new adapter. A tap reaches openCompany through PayeeSelectionListener,
 * and openCompany asks the host resolved from the parent fragment to show a BillPaymentsFragment
 * for that payee.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class PayeesListFragment : BaseFragment4() {

    companion object {
        fun newInstance(): PayeesListFragment? {
            return PayeesListFragment()
        }
    }

    private lateinit var companiesList: RecyclerView
    private lateinit var errorTitle: TextView
    /**
     * Shared with the adapter, so it is only cleared and refilled, never replaced.
     */
    private val companies = ArrayList<PayeeBills>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_payees_list, container, false)
        companiesList = root.findViewById<RecyclerView>(R.id.CompaniesList).apply {
            layoutManager = LinearLayoutManager(context)
            layoutManager!!.isAutoMeasureEnabled = true
            setHasFixedSize(false)
            adapter = PayeeListAdapter(context, companies, object : PayeeListAdapter.PayeeSelectionListener {
                override fun onPayeeSelected(payee: PayeeBills) {
                    openCompany(payee)
                }
            })
        }
        errorTitle = root.findViewById(R.id.CompaniesListErrorTitle)
        return root
    }

    override fun getPrimaryText(): String {
        return getString(R.string.payments_titlePaycompanies)
    }

    fun showCompanies(payees: List<PayeeBills>) {
        // The list is filled even when the fragment is not added, so data given before
        // onCreateView still appears once the adapter is built over it.
        companies.clear()
        companies.addAll(payees)
        if (isAdded) {
            companiesList.adapter!!.notifyDataSetChanged()
            companiesList.visibility = if (payees.isEmpty()) View.GONE else View.VISIBLE
            errorTitle.visibility = if (payees.isEmpty()) View.VISIBLE else View.GONE
            // The companies-list analytics event is tracked on every call made while the fragment
            // is added, including calls with an empty list.
            AnalyticsTracker.track(AnalyticsEvent(getString(R.string.analytics_state_companies_list)))
        }
    }

    private fun openCompany(company: PayeeBills) {
        PresenterFactory.resolveHost(parentFragment).showFragment(BillPaymentsFragment.newInstance(company), BillPaymentsFragment.TAG, true, true)
    }
}
