/*
 * Shows a pager of payee screens: a payee-list tab, preceded by an unpaid-bills tab and a tab
 * strip only when the session is in bill payment mode. The lifecycle drives the presenter:
 * onViewCreated attaches this view, onStart registers on the event bus and starts the presenter,
 * and onStop reverses both. The presenter calls back into showPayees, showProgress, hideProgress
 * and showError, and showPayees hands data to whichever page is current. Selecting any page asks
 * the presenter to load payees again.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.inject.Inject

import nz.co.lorvario.toolkit.core.module.ServiceLocator

import org.greenrobot.eventbus.Subscribe

class ConfirmationFragment : BaseFragment4(), PayeeContract.PayeeView {

    companion object {
        val TAG = ConfirmationFragment::class.java.simpleName
        fun newInstance() = ConfirmationFragment()
    }

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var pagerAdapter: FragmentPagerAdapterImpl

    @Inject private lateinit var config: UserSession
    @Inject private lateinit var presenter: PayeeContract.Presenter
    @Inject private lateinit var eventBus: EventBusManager

    /**
     * Filled once in onCreate; its order fixes page positions, so index 0 is the bills tab only in
     * bill payment mode and the payee tab otherwise.
     */
    private val tabs = ArrayList<TabInfo>()

    private fun setupTabs(tabLayout: TabLayout, viewPager: ViewPager, tabs: List<TabInfo>) {

        tabLayout.setupWithViewPager(viewPager)

        // setupWithViewPager makes one tab per adapter page, so tabs[i] lines up with tab i only
        // because the adapter was built from this same list.
        for (i in 0 until tabLayout.tabCount) {
            val tab: TabLayout.Tab = tabLayout.getTabAt(i)!!
            val tabInfo = tabs[i]
            tab.setText(getString(tabInfo.titleResId))

            // The tab views are taken as the children of the TabLayout's first child, and each
            // gets its TabInfo id.
            val tabViewGroup = tabLayout.getChildAt(0) as ViewGroup
            val tabViewChild = tabViewGroup.getChildAt(i)

            tabViewChild.id = tabInfo.id
        }
    }

    private fun removeTabLayout() {
        // The tab strip was added to the host container rather than to this fragment's view, so it
        // must be removed by hand.
        val container: ViewGroup = FragmentHost.resolveHost(this).getContainer()
        container.removeView(tabLayout)
    }

    override fun showError(errorViewInfo: ItemInfo) {
        ServiceLocator.getInstance(DialogService::class.java).showItemDialog(context!!, errorViewInfo)
    }

    @Subscribe
    fun onRefreshEvent(@Suppress("UNUSED_PARAMETER") payload: DialogController.DialogPayload) {
        try {
            FragmentHost.resolveHost(this).refreshToolbar()
        } catch (e: PluginTimeoutException) {
            // ignore
        }
    }

    override fun showPayees(companies: List<PayeeBills>, bills: List<BillPayment>) {
        if (isAdded) {
            // Only the current page receives data, e.g. in bill payment mode on page 1 the
            // PayeesListFragment gets companies and the bills list is dropped.
            val pg = pagerAdapter.getFragment(viewPager.currentItem)
            when {
                // On page 0 in bill mode the payee branch is never tried, so nothing is shown if
                // that page is not a BillPaymentsFragment.
                config.isBillPaymentMode() && viewPager.currentItem == 0 -> {
                    if (pg is BillPaymentsFragment) pg.showBills(bills)
                }
                pg is PayeesListFragment -> pg.showCompanies(companies)
                else -> {
                }
            }
        }
    }

    override fun hideProgress() {
        try {
            LoadingViewHelper.hide(activity)
        } catch (e: PluginTimeoutException) {
            // ignore
        }
    }

    override fun showProgress() {
        try {
            LoadingViewHelper.show(activity)
        } catch (e: PluginTimeoutException) {
            // ignore
        }
    }

    fun loadData() {
        presenter.onRetry()
    }

    override fun getPrimaryText(): String? {
        return try {
            when {
                config.isBillPaymentMode() -> getString(R.string.payments_titlePaybills)
                else -> getString(R.string.payments_titlePaycompanies)
            }
        } catch (e: PluginTimeoutException) {
            // A plugin timeout yields no title instead of an exception.
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Added first so the bills tab takes position 0 and the payee tab shifts to position 1.
        if (config.isBillPaymentMode()) tabs.add(TabInfo(R.id.ViewBillTab, BillPaymentsFragment::class.java, R.string.payments_tabviewShowAllUnpaidBills))
        tabs.add(TabInfo(R.id.ViewCompaniesTab, PayeesListFragment::class.java, R.string.payments_menuCompanies))

        // Built here, before any view exists, from the finished tabs list.
        pagerAdapter = FragmentPagerAdapterImpl(childFragmentManager, context, tabs)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view: View = inflater.inflate(R.layout.fragment_billpayment_container, container, false)

        val host = FragmentHost.resolveHost(this)
        host.setToolbarOptions(false, false, true)

        FragmentHost.resolveHost(this).refreshToolbar()

        val pager = view.findViewById<ViewPager>(R.id.content_pager)

        pager.adapter = pagerAdapter

        pager.setCurrentItem(0)

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Each selection reloads payees, and the result comes back through showPayees to
                // the newly current page.
                presenter.loadPayees()
                val fragment = pagerAdapter.getFragment(position)

                if (fragment is BillPaymentsFragment) {
                    EventTracker.track(TrackingEvent(getString(R.string.analytics_state_unpaid_bills_list)))
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // showPayees reads this field to pick the current page.
        viewPager = pager

        if (config.isBillPaymentMode()) {
            val host = FragmentHost.resolveHost(this)
            // Inflated with the host container for layout parameters but not attached; it is added
            // to that container below.
            tabLayout = inflater.inflate(R.layout.view_tab_layout, host.getContainer(), false) as TabLayout

            setupTabs(tabLayout, viewPager, tabs)

            // Matches the tab selection to the pager, which was set to page 0 above.
            tabLayout.getTabAt(0)!!.select()

            val container = FragmentHost.resolveHost(this).getContainer()
            container.addView(tabLayout)
        }

        return view
    }

    override fun onDestroyView() {
        // Same mode check as in onCreateView, where tabLayout is created only in bill payment
        // mode.
        if (config.isBillPaymentMode()) removeTabLayout()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        eventBus.register(this)
        presenter.onStart()
    }

    override fun onStop() {
        try {
            // A plugin timeout from any step here skips the steps after it.
            super.onStop()
            eventBus.unregister(this)
            presenter.stop()
        } catch (e: PluginTimeoutException) {
            // ignore
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached once the pager and adapter exist, since presenter callbacks route data through
        // them.
        presenter.attachView(this)
    }
}
