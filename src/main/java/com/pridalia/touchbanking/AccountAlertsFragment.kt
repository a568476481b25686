/*
 * Lists the current account's alerts and deletes one through a confirm dialog and a subscription
 * update. onCreateView keeps only the stored subscriptions that match the current account and
 * shares that mutable list with the adapter. Adapter callbacks either open the edit form or build
 * a dialog whose positive event carries the row position. AlertDeleteSubscriber handles that event
 * by disabling the account in a copied selection and sending the update. onDeleteResult then uses
 * the index and copy left by the subscriber, so each result must follow its delete event. Both
 * subscribers are registered only between onStart and onStop.
 */
package com.pridalia.touchbanking

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pridalia.notifi.R
import com.google.inject.Inject
import java.io.Serializable
import nz.co.lorvario.toolkit.core.module.ServiceLocator
import org.greenrobot.eventbus.Subscribe

class AccountAlertsFragment : BaseFragment6(), AccountAlertsAdapter.Listener {

    @Inject
    private lateinit var alertStore: SelectedItemHolder
    @Inject
    private lateinit var navigator: NotifiApi

    @Inject
    private lateinit var accountProvider: CurrentItemHolder

    /**
     * Written only by onDeleteEvent and read by onDeleteResult, so a result arriving before any
     * delete event would find it uninitialised.
     */
    private lateinit var selectedAlert: AccountTypeResponse
    /**
     * The same list instance is given to the adapter, so removing from it and then calling
     * notifyItemRemoved keeps the list and the adapter in step.
     */
    private lateinit var alerts: MutableList<CategoryAccount>
    private lateinit var adapter: AccountAlertsAdapter
    /**
     * Row position of the alert being deleted, carried from the delete event to its result.
     */
    private var selectedIndex: Int = 0

    @Inject
    private lateinit var alertsRepository: SubscriptionManager
    private val deleteSubscriber = AlertDeleteSubscriber()
    private val MAX_TITLE_LENGTH = 40

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.notifi_account_alerts_fragment, container, false)

        updateToolbar(view)

        alerts = SubscriptionManager.findCategoryMatches(alertsRepository.getSubscriptions(), accountProvider.getCurrent(), true)
        adapter = AccountAlertsAdapter(alerts, context!!, this, accountProvider.getCurrent().getName())

        view.findViewById<RecyclerView>(R.id.account_alerts_list).apply {
            // The qualified name is needed because inside apply a bare adapter would refer to the
            // RecyclerView's own property.
            adapter = this@AccountAlertsFragment.adapter
            layoutManager = LinearLayoutManager(context)
        }

        view.findViewById<View>(R.id.add_new_alert_container).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showFragmentAsDialog(fragmentManager,
                            AlertTypeFragment2.newInstance(),
                            R.id.notifi_main_content,
                            AlertTypeFragment2.TAG3)
            }
        })

        return view
    }

    override fun onVisibilitiesChanged(list: MutableList<Pair<Int, Boolean>>) {
        super.onVisibilitiesChanged(list)
        list.add(Pair(R.id.shrinkable_account_alert_container, true))
    }

    @Subscribe
    fun onDeleteResult(result: UpdateSubscriptionsRequest) {
        hideProgressMask(activity)
        if (result.isSuccessful()) {
            // The snackbar reads the name at selectedIndex before removeAt, since after removal
            // that index points at the next row.
            val snackbar = Snackbar.make(view!!,
                    String.format(getString(R.string.notifi_scheduledAlertDeleted), alerts[selectedIndex].category.name),
                    Snackbar.LENGTH_LONG)
            snackbar.show()
            // The edited copy becomes the stored selection only on success, so a failed update
            // leaves the stored selection unchanged.
            alertStore.setSelected(selectedAlert as AlertCategory)
            alerts.removeAt(selectedIndex)
            adapter.notifyItemRemoved(selectedIndex)
        } else {
            // On failure the list and adapter are left untouched.
            result.notifyResult()
        }
    }

    override fun showError() {
        ServiceLocator.getInstance(DialogController::class.java).showMessageDialog(context!!, context!!.getString(R.string.shared_errSystemGeneral))
    }
    override fun onAlertClicked(position: Int) {
        val selected = alerts[position]
        showFragmentAsDialog(fragmentManager,
                AlertFormFragment.newInstance(selected.category.id, AlertFormFragment.ScreenId.EDIT),
                R.id.notifi_main_content,
                AlertFormFragment.fragmentTag())
    }

    override fun onDeleteRequested(position: Int) {
        val dialog = AlertDialogConfig.DialogBuilder(getString(R.string.notifi_alertDeleteConfirm), getString(R.string.notifi_btnDelete))
                .setPositiveEvent(DeleteAlertEvent(position) as Serializable)
                .setTitle(getString(R.string.notifi_alertDeleteTitle))
                .setNegativeButton(getString(R.string.shared_btnCancel))
                .build()

        ServiceLocator.getInstance(DialogController::class.java).getDialogTag(dialog)
    }

    override fun onStart() {
        try {
            super.onStart()
            val bus = ServiceLocator.getInstance(PushBus::class.java)
            bus.register(this)
            // The fragment listens on PushBus for delete results, while deleteSubscriber listens
            // on EventBusManager for delete events; onStop unregisters both.
            ServiceLocator.getInstance(EventBusManager::class.java).register(deleteSubscriber)
        } catch (e: SyncException) {

        }

    }

    override fun onStop() {
        super.onStop()
        val bus = ServiceLocator.getInstance(PushBus::class.java)
        bus.unregister(this)
        ServiceLocator.getInstance(EventBusManager::class.java).unregister(deleteSubscriber)
    }

    private fun updateToolbar(view: View) {
        setupBasicToolbar(view, true)

        var title = if (accountProvider.getCurrent().getName() != null) accountProvider.getCurrent().getName() else ""
        // A 55-character name is cut to its first 40 characters.
        if (title.length > MAX_TITLE_LENGTH) {
            title = title.substring(0, MAX_TITLE_LENGTH) + ""
        }
        setTitleText(title)
        val subtitle = if (accountProvider.getCurrent().getAccountNumber() != null) accountProvider.getCurrent().getAccountNumber() else ""
        setSubtitleText(subtitle)
        // The spoken description joins the title with a masked form of the account number instead
        // of the raw subtitle.
        toolbar.contentDescription = title + "" + AccessibilityUtils.buildMaskedAccountNumber(context!!, subtitle)
    }

    private inner class AlertDeleteSubscriber {
        @Subscribe
        fun onDeleteEvent(event: DeleteAlertEvent) {
            selectedIndex = event.selectedIndex()
            val storedAlert = alertStore.getSelected() as AccountTypeResponse
            // Edit a copy of the stored selection
            selectedAlert = DeepCopy.deepCopy(storedAlert)
            // Both lookups use !!, so a missing category or account for the current account index
            // throws here, before the progress mask is shown.
            val category = selectedAlert.findAccountType(alerts[event.selectedIndex()].category.id)!!
            category.findAccount(accountProvider.getCurrent().getAccountIndex())!!
                    .setEnabled(false)

            showProgressMask(activity)
            // The request takes its name from the stored selection and its contents from the
            // category edited on the copy.
            val request = SubscriptionManager.fromCategory(storedAlert.getName(), category)
            navigator.updateSubscriptions(request)
        }
    }

    private class DeleteAlertEvent(private var index: Int) : Serializable {
        fun selectedIndex(): Int {
            return index
        }

        fun updateSelectedIndex(value: Int) {
            index = value
        }
    }

    companion object {
        /**
         * Returns null if construction throws SyncException, so callers must handle a null
         * fragment.
         */
        fun newInstance(): AccountAlertsFragment? {
            try {
                return AccountAlertsFragment()
            } catch (e: SyncException) {
                return null
            }

        }
    }
}
