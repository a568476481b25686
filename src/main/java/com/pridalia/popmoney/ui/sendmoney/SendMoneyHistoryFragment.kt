/*
 * Shows a paged list of the user's sent payments, grouping rows under a date header, and opens a
 * details screen when a row is tapped. The injected presenter drives loading and calls back
 * through the View2 methods, which fill the adapter, toggle loading indicators, show an empty
 * state or report errors. Setup happens in order: onCreateView builds the adapter and binds the
 * presenter, onViewCreated attaches the adapter to the list and asks for the first load, and
 * onStart registers for bus events and starts the presenter. Those steps are undone in onStop and
 * onDestroyView.
 */
package com.pridalia.popmoney.ui.sendmoney

import android.content.Context
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import com.pridalia.coremodule.ui.components.paginglistview.PagingBaseAdapter
import com.pridalia.coremodule.ui.components.paginglistview.PagingListView
import com.pridalia.popmoney.R
import com.pridalia.touchbanking.BaseToolbarFragment
import com.pridalia.touchbanking.CurrencyFormatter2
import com.pridalia.touchbanking.DateFormatter
import com.pridalia.touchbanking.DialogController
import com.pridalia.touchbanking.ErrorMessagesSource
import com.pridalia.touchbanking.EventBusManager
import com.pridalia.touchbanking.InjectorHolder
import com.pridalia.touchbanking.ItemListContract
import com.pridalia.touchbanking.LoadingViewHelper
import com.pridalia.touchbanking.PaymentTransfer
import com.pridalia.touchbanking.getStatusColor
import com.pridalia.touchbanking.XorStrings
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import nz.co.lorvario.toolkit.ui.views.FITextView
import org.greenrobot.eventbus.Subscribe

class SendMoneyHistoryFragment : BaseToolbarFragment(), ItemListContract.View2 {

    /**
     * Obtained once when the fragment is constructed and kept for its whole life; it only receives
     * this fragment as its view in onCreateView.
     */
    private val presenter = InjectorHolder.getInjector().getInstance(ItemListContract.Presenter::class.java)
    /**
     * Assigned in onCreateView, so showList or showEmptyState called before then would throw.
     */
    private lateinit var adapter: SentMoneyAdapter

    /**
     * Created lazily and emptied in onDestroyView, so views from a destroyed hierarchy are not
     * returned after the fragment's view is recreated.
     */
    private var cachedViews: HashMap<Int, View>? = null

    // Looks up a view of this fragment by id, caching the result.
    fun findCachedView(id: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var cachedView: View? = cachedViews!![id]
        if (cachedView == null) {
            // Before the view exists or after it is destroyed this returns null and caches
            // nothing; a null result from findViewById is stored but looked up again on the next
            // call.
            val rootView = this.view ?: return null
            val found = rootView.findViewById<View>(id)
            cachedViews!![id] = found
            cachedView = found
        }
        return cachedView
    }

    fun clearCachedViews() {
        cachedViews?.clear()
    }

    class SentMoneyAdapter(mContext: Context, payments: MutableList<PaymentTransfer>) :
            PagingBaseAdapter<PaymentTransfer>(mContext, 0, payments, 0) {

        private val context: Context = mContext

        /**
         * No section indexer is offered; grouping by date is shown only through the per-row
         * headers.
         */
        override fun getSectionIndexer(): SectionIndexer? = null

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
            var convertViewVar = convertView
            // New rows are inflated and get a ViewHolder stored in their tag; recycled rows reuse
            // that holder, avoiding repeated findViewById calls.
            val holder: ViewHolder = if (convertViewVar == null) {
                // The inflater comes from getSystemService with a key supplied by XorStrings and
                // is cast to LayoutInflater.
                val li = context.getSystemService(XorStrings.getChars(3, "")) as LayoutInflater
                convertViewVar = li.inflate(R.layout.listitem_sent_money, parent, false)
                val temp = ViewHolder(convertViewVar)
                convertViewVar.tag = temp
                temp
            } else {
                convertViewVar.tag as ViewHolder
            }

            val item = getItem(position)
            if (item != null) {
                holder.bind(context, item)
                bindSectionHeader(holder, position)
            }

            return convertViewVar
        }

        // Shows the date header only for the first item of each send date.
        private fun bindSectionHeader(b: ViewHolder, position: Int) {
            val paymentTransferResult = getItem(position) ?: return

            // Reset first because a recycled row may still have its header hidden from an earlier
            // position.
            b.container.visibility = View.VISIBLE
            val paymentTransferResultPrevious = if (position > 0)
                getItem(position - 1) else null

            // For send dates A, A, B: position 0 shows header A with no divider, position 1 hides
            // its header, and position 2 shows header B with a divider.
            if (paymentTransferResultPrevious != null &&
                    paymentTransferResultPrevious.sendDisplayDate == paymentTransferResult.sendDisplayDate) {
                b.container.visibility = View.GONE
            } else {
                b.title.text = DateFormatter.formatDate(paymentTransferResult.sendDisplayDate)
                b.title.visibility = View.VISIBLE
                // The divider separates a header from the group above it, so the first row never
                // shows one.
                b.divider.visibility = if (position > 0) View.VISIBLE else View.GONE
            }
        }
    }

    private class ViewHolder constructor(view: View) {
        val statusIcon: ImageView = view.findViewById(R.id.status_icon)
        val title: TextView = view.findViewById(R.id.ListItemPrimaryTitle)
        val fromName: TextView = view.findViewById(R.id.item_from_name)
        val container: View = view.findViewById(R.id.ListItemContainer)
        val divider: View = view.findViewById(R.id.ListItemDivider)
        val status: TextView = view.findViewById(R.id.item_status)
        val amount: TextView = view.findViewById(R.id.item_amount)

        fun bind(context: Context, payment: PaymentTransfer) {
            statusIcon.imageTintList = getStatusColor(context, payment.status)
            // The raw status drives both the icon tint and the upper-cased label.
            status.text = payment.status.uppercase()
            fromName.text = payment.payeeName
            amount.text = CurrencyFormatter2.formatPlainAmount(payment.amount.amount)
        }
    }

    override fun showError(error: ErrorMessagesSource) {
        // Throws if the fragment is no longer attached, because of the non-null assertion on
        // context.
        ServiceLocator.getInstance(DialogController::class.java).showMessageDialog(context!!, error.errorMessage)
    }

    /**
     * Any dialog payload posted while registered, between onStart and onStop, finishes the host
     * activity.
     */
    @Subscribe
    fun onFinishEvent(event: DialogController.DialogPayload) {
        activity?.finish()
    }

    override fun onVisibilitiesChanged(visibilityList: MutableList<Pair<Int, Boolean>>) {
        super.onVisibilitiesChanged(visibilityList)
        // Appended after the base entries so the history container is reported as visible.
        visibilityList.add(Pair(R.id.shrinkable_sendmoney_history_container, true))
    }

    override fun hideLoading() = LoadingViewHelper.hide(activity)

    /**
     * Uses the list's own loading footer, while hideLoading hides the activity-level loader;
     * onRequestFinished clears both.
     */
    override fun showLoading() =
            (findCachedView(android.R.id.list) as PagingListView).startLoading()

    override fun onRequestFinished() {
        LoadingViewHelper.hide(activity)
        (findCachedView(android.R.id.list) as PagingListView).finishLoading()
    }

    override fun showEmptyState() {
        // Clearing first drops any rows left over from earlier pages before the empty view is
        // attached.
        adapter.clear()
        (findCachedView(android.R.id.list) as PagingListView)
                .setEmptyView(findCachedView(R.id.empty_view) as FITextView)
    }

    override fun showList() {
        // The next-page flag tells the adapter whether to keep calling onLoadMore when the end of
        // the list is reached.
        adapter.addItems(
                presenter.getItems(),
                presenter.hasNextPage())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_send_money_history, container, false)
        setupBasicToolbar(v, true)
        setTitleText(getString(R.string.popmoney_titleSentMoneyHistory))
        presenter.setView(this)
        val context = context!!
        adapter = SentMoneyAdapter(context, mutableListOf())
        adapter.setPagingable(object : PagingBaseAdapter.Pagingable {
            override fun onLoadMore() {
                // Requests the next page with true, whereas the first load from onViewCreated
                // passes false.
                presenter.setLoading(true)
            }
        })
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the view just destroyed, so they are dropped and looked up again
        // on the next view.
        clearCachedViews()
    }

    override fun onStart() {
        super.onStart()
        ServiceLocator.getInstance(EventBusManager::class.java).register(this)
        presenter.start()
    }

    override fun onStop() {
        super.onStop()

        // Unregistering is skipped when the service locator has no kernel; the presenter is
        // stopped either way.
        if (ServiceLocator.getKernel() != null) {
            ServiceLocator.getInstance(EventBusManager::class.java).unregister(this)
        }
        presenter.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the layout's list view is not a PagingListView.
        val listView = findCachedView(android.R.id.list) as PagingListView
        listView.setPagingAdapter(adapter, null, false)
        (findCachedView(android.R.id.list) as PagingListView)
                .setOnItemClickListener(
                        AdapterView.OnItemClickListener { _, _, position, _ ->
                            showDetails(position)
                        })
        // The first load is requested only after the adapter is attached, so results have a list
        // to go into.
        presenter.setLoading(false)
    }

    private fun showDetails(position: Int) {
        // A position with no item ignores the tap; activity!! throws if the fragment is detached.
        adapter.getItem(position)?.let {
            SendMoneyHistoryDetailsActivity.start(activity!!, it)
        }
    }
}
