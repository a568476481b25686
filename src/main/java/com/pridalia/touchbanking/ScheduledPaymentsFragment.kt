/*
 * Lists scheduled bill payments in a RecyclerView backed by the fragment's own payments list. The
 * presenter is attached in onViewCreated and fills the list through showItems, which replaces the
 * list contents, notifies the adapter and switches between the list and an empty-state message.
 * The event bus is registered and the presenter started in onStart, and both are stopped in
 * onStop, so bus events are received only while the fragment is started. Tapping a row calls
 * showItem, which asks the host to show a details fragment for that payment.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.inject.Inject
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class ScheduledPaymentsFragment : BaseFragment4(), AccountListContract.View {
    companion object {
        const val EMPTY = ""

        @JvmStatic
        fun newInstance(): ScheduledPaymentsFragment {
            val fragment = ScheduledPaymentsFragment()
            return fragment
        }
    }

    /**
     * Opens the details screen for the given payment through the fragment's host; the adapter's
     * click listener routes taps here.
     */
    override fun showItem(billPayment: BillPayment2) {
        FragmentHost.resolveHost(this@ScheduledPaymentsFragment).showFragment(
            ScheduledPaymentDetailsFragment.newInstance(billPayment), null, true, true)
    }

    @Inject
    lateinit var presenter: AccountListContract.Presenter

    @Inject
    lateinit var eventBus: EventBusManager

    override fun onStart2(): AnalyticsEvent {
        return AnalyticsEvent(getString(R.string.analytics_state_scheduled_payments_list), null)
    }

    /**
     * Passed to the adapter by reference, so it is changed in place with clear and addAll rather
     * than reassigned, keeping the adapter and the fragment on the same list.
     */
    private val payments = ArrayList<BillPayment2>()
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorText: TextView

    override fun showError(itemInfo: ItemInfo) {
        ServiceLocator.getInstance<DialogService>(DialogService::class.java).showItemDialog(context!!, itemInfo)
    }

    /**
     * Exactly one of the list and the error text is visible. With no items the list is GONE and
     * the no-scheduled-payments message shows; with three items the list shows and the message is
     * hidden.
     */
    override fun showItems(items: List<BillPayment2>) {
        payments.clear()
        payments.addAll(items)

        recyclerView.adapter!!.notifyDataSetChanged()
        recyclerView.visibility = if (!items.isEmpty()) View.VISIBLE else View.GONE

        errorText.text = getString(R.string.payments_errNoScheduledPayments)
        errorText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun getPrimaryText(): String {
        return getString(R.string.payments_titlePendingPayments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_scheduled_payment, container, false)

        // Toolbar options are set before refreshToolbar so that the refresh picks up the new
        // flags.
        with(FragmentHost.resolveHost(this@ScheduledPaymentsFragment)) {
            setToolbarOptions(false, false, true)
            refreshToolbar()
        }

        recyclerView = view.findViewById(android.R.id.list) as RecyclerView
        // use a linear layout manager
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager!!.setAutoMeasureEnabled(true)
        // Nested scrolling is turned off and auto-measure is turned on, so the list measures its
        // whole content instead of scrolling on its own.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setHasFixedSize(false)

        // specify an adapter
        recyclerView.adapter = ScheduledPaymentsAdapter(object : ScheduledPaymentsAdapter.ItemClickListener {
            override fun onItemClick(billPayment: BillPayment2) {
                showItem(billPayment)
            }
        }, payments)
        errorText = view.findViewById(R.id.BillPaymentsErrorText) as TextView

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Saves the current payments so that a recreated view can show them again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(StringDecoder.getChars(1155, ""),
                payments)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Registered here and unregistered in onStop, which keeps the bus subscription matched to
        // the started state.
        eventBus.register(this)

        presenter.onStart2()
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)

        presenter.onPrimary()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attachView(this)
        // Cleared first so that restored items are not added on top of items left from an earlier
        // view.
        payments.clear()

        // On recreation the saved list is restored; on a fresh start presenter.release() is called
        // instead.
        if (savedInstanceState != null) {
            val list = savedInstanceState!!.getSerializable(
                    StringDecoder.getChars(69, "")
            )
            if (list != null) {
                payments.addAll(list as ArrayList<BillPayment2>)
            }
        } else {
            presenter.release()
        }

        // Needed because restoring changes payments without going through showItems, which is the
        // other place that notifies the adapter.
        recyclerView.adapter!!.notifyDataSetChanged()
    }

    /**
     * Any dialog payload posted while the fragment is registered clears the host's busy state.
     */
    @Subscribe
    fun onEventReceived(event: DialogController.DialogPayload) {
        with(FragmentHost.resolveHost(this@ScheduledPaymentsFragment)) {
            clearBusy()
        }
    }

    override fun hideLoading() {
        LoadingViewHelper.hide(activity)
    }

    override fun showLoading() {
        LoadingViewHelper.show(activity)
    }
}
