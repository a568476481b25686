/*
 * Fills the card-controls store through a chain of callbacks. refresh shows a progress indicator,
 * clears the selection and the store, then calls getTenants. bindCardControl sorts a
 * merchant-details result's merchant types by label, stores the profile and calls getCards.
 * bindCardAlerts hides progress, stores the card list and shows the main content. A null result
 * hides progress and calls notifyResult on the response instead. The injected fields stay null
 * until the constructor runs the service locator's kernel injection.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

import java.util.Collections;
import java.util.List;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class AccountListLoader implements CardControlsCallback2 {

    @Inject private CardControlsApi taskManager;

    @Inject private CardControlsStore accountView;

    @Inject private TouchBankingController navigator;

    @Inject private CardControlsManager progressIndicator;

    @Inject private MobilitiApplication application;

    /**
     * Compares display labels ignoring case, so "fuel" sorts before "Groceries" with a negative
     * result. A SortKeyException from getDisplayLabel gives 0, which is treated as equal.
     */
    public static final int compareByName(MerchantCategory merchantCategory, MerchantCategory merchantCategory2) {
        int compareToIgnoreCase;
        try {
            compareToIgnoreCase = merchantCategory.getDisplayLabel().compareToIgnoreCase(merchantCategory2.getDisplayLabel());
        } catch (SortKeyException e) {
            compareToIgnoreCase = Integer.parseInt("0");
        }
        return compareToIgnoreCase;
    }
    @Override
    public void bindCardControl(ErrorRecordLoader subscriptionResponse) {
        if (subscriptionResponse.getResult() != null) {
            MerchantDetails exportableValue = subscriptionResponse.getResult();
            List merchantTypes = exportableValue.getMerchantTypes();
            // parseInt("0") is 0, so this block always runs. The merchant types are sorted in
            // place before the profile is stored, so the store receives them in label order.
            if (!(Integer.parseInt("0") != 0)) {
                Collections.sort(merchantTypes, AccountComparator.instance);
                accountView.setProfile(exportableValue);
            }
            // Cards are requested only after a non-null merchant result, so the card request
            // always follows a stored profile.
            taskManager.getCards();
        } else {
            ActivityHelper.hide(application.getCurrentActivity());
            subscriptionResponse.notifyResult();
        }
    }
    @Override
    public void bindCardAlerts(CardControlsErrorsRequest productConfigResponse) {
        ActivityHelper.hide(application.getCurrentActivity());
        if (productConfigResponse.getResult() != null) {
            // The condition is false, so the raw result, cast to List, is what gets stored. The
            // main content is shown only after the cards are set.
            accountView.setCards(Integer.parseInt("0") != 0 ? null : (List) productConfigResponse.getResult());
            navigator.showMainContent();
        } else {
            productConfigResponse.notifyResult();
        }
    }
    @Override
    public boolean isEnabled() {
        // All three checks must hold: the device is not a wide tablet, the user is logged in, and
        // the session is still valid.
        UserSession userSession = ServiceLocator.getInstance(UserSession.class);
        return !DeviceUtils.isTabletWide(application.getApplicationContext()) && userSession.isLoggedIn() && userSession.isSessionValid();
    }

    public AccountListLoader() {
        ServiceLocator.getKernel().injectMembers(this);
    }

    @Override
    public void refresh() {
        int i;
        MobilitiApplication application;
        AccountListLoader accountListLoader;
        // parseInt("0") is 0, so the else branch sets i to 4 and uses the injected application.
        // The progress indicator is therefore always shown.
        if (Integer.parseInt("0") != 0) {
            i = 5;
            application = null;
            accountListLoader = null;
        } else {
            application = this.application;
            i = 4;
            accountListLoader = this;
        }
        if (i != 0) {
            ActivityHelper.show(application.getCurrentActivity());
            accountListLoader = this;
        }
        // The selection and the store are cleared before new tenants are requested, so stale
        // entries are gone while the request is pending.
        accountListLoader.progressIndicator.clearSelection();
        this.accountView.clear();
        this.taskManager.getTenants();
    }
    /**
     * Shows progress, then requests subscriptions. A SortKeyException thrown by either call is
     * caught and ignored.
     */
    @Override
    public void dismiss() {
        try {
            ActivityHelper.show(this.application.getCurrentActivity());
            this.taskManager.getSubscriptions();
        } catch (SortKeyException e) {
        }
    }
}
