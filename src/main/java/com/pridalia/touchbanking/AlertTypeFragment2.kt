/*
 * Lists the alert categories that can still be set up for the current account and opens the alert
 * form for the one tapped. The fragment's view creation loads subscriptions from the injected
 * subscription service and the current account from the injected holder. It matches them into a
 * category list and either binds that list to a recycler view or shows an empty-state message. The
 * same list is kept in mItems, so a tap position from the adapter maps straight back to its
 * category.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pridalia.notifi.R
import com.google.inject.Inject

class AlertTypeFragment2 : BaseFragment6(), AlertTypeAdapter2.ItemClickListener {
    companion object {
        val TAG3 = AlertTypeFragment2::class.java.simpleName
        /**
         * Returns null instead of a fragment when the constructor throws StateException2, so
         * callers must handle a null result.
         */
        fun newInstance(): AlertTypeFragment2? {
            return try {
                AlertTypeFragment2()
            } catch (e: StateException2) {
                null
            }
        }
    }

    @Inject
    private lateinit var mSubscriptionService: SubscriptionManager

    @Inject
    private lateinit var mAccountSource: CurrentItemHolder
    /**
     * Assigned in onCreateView, so onItemClick must not run before the view has been created.
     */
    private lateinit var mItems: List<CategoryAccount>

    private fun initViews(v: View) {
        setupBasicToolbar(v, true)
        setTitleText(resources.getString(R.string.notifi_selectAlertType))
    }

    /**
     * The position indexes mItems, which is the list handed to the adapter, so adapter rows and
     * categories line up one to one.
     */
    override fun onItemClick(pos: Int) {
        val item: CategoryAccount = mItems[pos]
        val categoryId: String = item.category.id
        // The form is opened with the default screen id and replaces this fragment in the main
        // content container under the form's own tag.
        val fragment: AlertFormFragment = AlertFormFragment.newInstance(categoryId, AlertFormFragment.ScreenId.DEFAULT)
        FragmentNavigator2.replaceFragmentWithTag(
            fragmentManager,
            fragment,
            R.id.notifi_main_content,
            AlertFormFragment.fragmentTag()
        )
    }

    override fun onVisibilitiesChanged(visibilityList: MutableList<Pair<Int, Boolean>>) {
        super.onVisibilitiesChanged(visibilityList)
        // Added after the parent's entries so this screen's alert type container is marked visible
        // on top of what the parent reports.
        visibilityList.add(Pair(R.id.shrinkable_alert_type_container, true))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v: View = inflater.inflate(R.layout.notifi_select_account_alert_type_fragment, container, false)
        initViews(v)
        val widget: RecyclerView = v.findViewById(R.id.alert_types_list)
        val instructions: View = v.findViewById(R.id.select_account_alert_instructions_text)
        instructions.setVisibility(View.GONE)
        // The injected service and holder must be ready by now. Both are read on every view
        // creation, so the list reflects the subscriptions at that moment.
        val alertItems = mSubscriptionService.getSubscriptions()
        val account: Account3 = mAccountSource.getCurrent()
        val categories: List<CategoryAccount> =
            SubscriptionManager.findCategoryMatches(alertItems, account, false)
        mItems = categories
        // With no matches, the list is hidden and the no-more-alerts text is shown, so no adapter
        // is ever set.
        if (categories.isEmpty()) {
            val emptyStateText: View = v.findViewById(R.id.no_more_alerts_available)
            emptyStateText.setVisibility(View.VISIBLE)
            widget.setVisibility(View.GONE)
        } else {
            val adapter = AlertTypeAdapter2(categories, this)
            widget.setAdapter(adapter)
            widget.setLayoutManager(LinearLayoutManager(activity))
        }
        return v
    }
}
