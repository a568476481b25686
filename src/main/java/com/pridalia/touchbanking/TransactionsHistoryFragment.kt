/*
 * Shows an account's transactions in a RecyclerView with endless scrolling, backed by an injected
 * AccountTransactionsPresenter. The presenter gets this fragment as its view in onResume and null
 * in onPause, so it has a view only between those calls. Scrolling near the end starts
 * adapter.startLoadMore if the presenter still has a transactions link and no load is pending. The
 * loading flag is cleared when the presenter calls showTransactions. Coming to rest at the very
 * top asks the parent PagingHost to refresh.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import com.pridalia.coremodule.ui.components.recyclerview.EndlessScrollListener
import com.google.inject.Inject

class TransactionsHistoryFragment : BaseFragment2() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorView: TextView

    private lateinit var adapter: TransactionAdapter
    @Inject
    private lateinit var presenter: AccountTransactionsPresenter

    // Need to keep track if we're loading.
    private var loading: Boolean = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_transactions_history, container, false)
        errorView = v.findViewById<View>(R.id.TransactionsErrorTextView) as TextView
        val layoutManager = LinearLayoutManager(v.context)
        layoutManager.isAutoMeasureEnabled = true
        // A NavigationException from the presenter counts as no further page.
        adapter = TransactionAdapter(v.context, object : TransactionAdapter.HasMoreProvider {
            override fun hasMore(): Boolean {
                return try {
                    this@TransactionsHistoryFragment.presenter.hasTransactionsLink()
                } catch (e: NavigationException) {
                    false
                }
            }
        })
        val theList = v.findViewById<View>(R.id.TransactionsListView) as RecyclerView
        theList.setHasFixedSize(false)
        theList.layoutManager = layoutManager
        theList.adapter = adapter
        theList.addOnScrollListener(object : EndlessScrollListener(layoutManager, adapter) {
            override fun onLoadMore() {
                try {
                    // The loading flag blocks repeated triggers while a page is pending, because
                    // it is set here and reset only in showTransactions.
                    if (!this@TransactionsHistoryFragment.loading && this@TransactionsHistoryFragment.presenter.hasTransactionsLink()) {
                        this@TransactionsHistoryFragment.loading = true
                        // startLoadMore is posted to run on a later turn of the current thread's
                        // message loop rather than inside the scroll callback.
                        val handler = Handler()
                        handler.post(object : Runnable {
                            override fun run() {
                                try {
                                    this@TransactionsHistoryFragment.adapter.startLoadMore()
                                } catch (e: AccountRowException) {
                                }

                            }
                        })
                    }
                } catch (e: AccountRowException) {
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is the idle scroll state, and an offset of 0 means the list rests at its
                // top. The parent fragment must implement PagingHost or the cast throws.
                if (newState == 0 && recyclerView.computeVerticalScrollOffset() == 0) {
                    (this@TransactionsHistoryFragment.parentFragment as PagingHost).refreshTop()
                }

            }
        })
        // Kept so showTransactions can send the focus accessibility event.
        this.recyclerView = theList
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.setView(this)
    }

    override fun onPause() {
        super.onPause()
        presenter.setView(null)
    }

    /**
     * Delegates to the adapter's Filter, which performs the filtering asynchronously.
     */
    fun applyFilter(query: String) {
        adapter.filter.filter(query)
    }

    /**
     * When append is true the adapter is only notified and the transactions argument is ignored.
     * Otherwise a non-empty list is appended, and a null or empty one shows the error view and the
     * parent's empty state. For example, showTransactions(emptyList(), false) shows the error
     * view.
     */
    fun showTransactions(transactions: List<Transaction>?, append: Boolean) {
        loading = false
        if (append) {
            adapter.notifyDataSetChanged()
        } else if (transactions != null && !transactions.isEmpty()) {
            adapter.appendTransactions(transactions)
            // Moves accessibility focus to the list once new rows are present.
            recyclerView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        } else {
            errorView.visibility = View.VISIBLE
            (parentFragment as PagingHost).showEmpty()
        }

    }
}
