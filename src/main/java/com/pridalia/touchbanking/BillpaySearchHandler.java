/*
 * Turns a bill-pay merchant search response into one result list, then shows either a results
 * screen or a transfer screen in the host activity. showSearchResults gathers the merchants. When
 * the response's match type code equals a fixed key, it flattens them to one entry per payee. It
 * then appends external bank accounts when isFeatureEnabled's permission check passes. An empty
 * list sends the search string on to TransferFragment; otherwise the list goes to
 * SearchResultsFragment as a serializable argument.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.android.volley.R$1;
import com.pridalia.common.dto.BillpayMerchant;
import com.pridalia.common.dto.BillpayMerchantSearch;
import com.pridalia.common.dto.BillpayPayee;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BillpaySearchHandler extends SearchStep {

    /**
     * Host activity, used for the fragment manager, as the context for AccountMapProvider and for
     * the permission check.
     */
    private FragmentActivity activity;

    public BillpaySearchHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty implementation of SearchStep's abstract step; all behaviour of this class lives in
     * showSearchResults.
     */
    @Override
    public void execute() {

    }

    /**
     * notifier is read for two values and, only on the empty-result path, receives the search
     * string.
     */
    public void showSearchResults(BillpayMerchantSearch merchantSearchResults, String searchString, EncryptedPreferences notifier) {

        // Arguments bundle shared by both destinations; it always carries the search string under
        // this key.
        Bundle b = new Bundle();
        b.putString(REQUEST.getChars(10, ""), searchString);

        EncryptedPreferences notificationSink = notifier;
        final String TAG = REQUEST.getChars(3, "");
        StringBuilder logData = new StringBuilder();
        logData.append(R$1.toString("", 145));
        logData.append(merchantSearchResults.getSearchString());
        Logger3.logWarning(TAG, logData.toString());
        // Typed as Object because merchants and external account values end up in the same list.
        ArrayList<Object> searchResults = new ArrayList<>();
        if (merchantSearchResults != null && merchantSearchResults.getMerchants() != null && !merchantSearchResults.getMerchants().isEmpty()) {
            final String TAG1 = REQUEST.getChars(34, "");
            Logger3.logWarning(TAG1, REQUEST.getChars(205, "") + merchantSearchResults.getMerchants().get(0).getMerchantName());
            ArrayList<BillpayMerchant> billpayMerchants = merchantSearchResults.getMerchants();
            // A match type code equal to this fixed key, ignoring case, triggers flattening; any
            // other code keeps the merchants as received.
            if (ValidationUtils.isNull(billpayMerchants) == false && REQUEST.getChars(6, "").
                    equalsIgnoreCase(merchantSearchResults.getMatchTypeCode())) {
                ArrayList<BillpayMerchant> payawayMerchantList = new ArrayList<BillpayMerchant>();
                // Flattening example: a merchant with three payees yields three merchant entries,
                // each with the same name and logo and a one-element payee list. A merchant whose
                // payee list is null adds nothing.
                for (int i = 0; i < billpayMerchants.size(); i++) {
                    BillpayMerchant merchantData = billpayMerchants.get(i);
                    BillpayMerchant transformedMerchant = null;
                    String logo = merchantData.getBillerLogoId();
                    if (merchantData != null && merchantData.getPayees() != null) {
                        for (int j = 0; j < merchantData.getPayees().size(); j++) {
                            List<BillpayPayee> payees = new ArrayList<BillpayPayee>();
                            BillpayPayee billpayPayee = merchantData.getPayees().get(j);
                            // Only the fields set below are copied into the fresh payee; others
                            // are not carried over.
                            BillpayPayee transformedPayee = new BillpayPayee();
                            transformedMerchant = new BillpayMerchant();
                            transformedMerchant.setMerchantName(merchantData.getMerchantName());
                            transformedMerchant.setBillerLogoId((logo));

                            transformedPayee.setBillerId(billpayPayee.getBillerId());
                            transformedPayee.setMerchantId(billpayPayee.getMerchantId());
                            transformedPayee.setOnlinePayeeName(billpayPayee.getOnlinePayeeName());
                            // Both flags are unboxed, so each payee must have non-null values for
                            // them, or the loop throws before reaching the try below.
                            transformedPayee.setIsZipRequired(new Boolean(billpayPayee.getIsZipRequired().booleanValue()));
                            transformedPayee.setBillerId(billpayPayee.getBillerId());
                            transformedPayee.setIsEbillUpsellable(new Boolean(billpayPayee.getIsEbillUpsellable().booleanValue()));
                            transformedPayee.setSearchCategoryId(billpayPayee.getSearchCategoryId());
                            transformedPayee.setPayeeSearchCategories(billpayPayee.getPayeeSearchCategories());
                            payees.add(transformedPayee);
                            transformedMerchant.setPayees(payees);
                            // Added inside the inner loop, once per payee, which is what gives one
                            // entry per payee.
                            payawayMerchantList.add(transformedMerchant);
                        }
                    }
                }
                searchResults.addAll(payawayMerchantList);
            } else if (ValidationUtils.isNull(billpayMerchants) == false) {
                searchResults.addAll(billpayMerchants);
                final String TAGup = REQUEST.getChars(24, "");
                Logger3.logWarning(TAGup, searchResults.toString());
            }
        }
        String externalAccountsPermission = notificationSink.getValue(R$1.toString("", 5));
        Boolean.getBoolean(externalAccountsPermission);
        boolean isExternalAccountsFeatureflagEnabled = Boolean.getBoolean(notificationSink.getValue(R$1.toString("", -47)));
        boolean isExternalAccountsPermissionAvailable = (!ValidationUtils.isNull(Boolean.valueOf(isExternalAccountsFeatureflagEnabled)));
        // Accounts are added only when the permission check passes. The map's values are copied
        // into a list and appended after any merchants, so merchants always come first.
        if (isFeatureEnabled()) {
            Map externalBankAccounts = AccountMapProvider.loadAccounts(activity, searchString);
            ArrayList externamBankAccountList = new ArrayList<>(externalBankAccounts.values());
            if (ValidationUtils.isNull(externamBankAccountList) == false) {
                searchResults.addAll(externamBankAccountList);
                final String TAGdown = REQUEST.getChars(855, "");
                Logger3.logWarning(TAGdown, REQUEST.getChars(4, "") + externamBankAccountList.size());
            }
        }

        // Any exception while switching fragments is caught and dropped, so the caller gets no
        // signal if the screen does not change.
        try {
            // No merchants and no accounts: the search string is also saved to notifier and put in
            // the bundle under a second key before TransferFragment is shown.
            if (ValidationUtils.isNull(searchResults) || ValidationUtils.isEmptyList(searchResults)) {

                notificationSink.put(REQUEST.getChars(10, ""), searchString);
                b.putString(R$1.toString("", 85), searchString);

                TransferFragment fragment = new TransferFragment();
                final FragmentActivity FragmentActivity = this.activity;
                final FragmentManager fragmentManager = FragmentActivity.getSupportFragmentManager();
                final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                // Flag 0 pops the back-stack entries above the one named after this class, leaving
                // that entry itself in place.
                fragmentManager.popBackStackImmediate(getClass().getName(), 0);
                fragment.setArguments(b);
                // The container id comes from ActivityProvider's getLayoutMode. The fragment's
                // class name serves as both its tag and its back-stack name, so Back returns to
                // the prior screen.
                fragmentTransaction.replace(ActivityProvider.getInstance().getLayoutMode(), fragment, fragment.getClass().getName());
                fragmentTransaction.addToBackStack(fragment.getClass().getName());
                fragmentTransaction.commit();
            } else {
                //launch multiple search results fragment
                b.putSerializable(REQUEST.getChars(94, ""), searchResults);
                // Same transaction steps as the empty branch, but the bundle carries the result
                // list as a serializable value.
                SearchResultsFragment searchResultsFragment = new SearchResultsFragment();
                final FragmentActivity searchFragmentActivity = this.activity;
                final FragmentManager searchFragmentManager = searchFragmentActivity.getSupportFragmentManager();
                final FragmentTransaction searchFragmentTransaction = searchFragmentManager.beginTransaction();
                searchFragmentManager.popBackStackImmediate(getClass().getName(), 0);
                searchResultsFragment.setArguments(b);
                searchFragmentTransaction.replace(ActivityProvider.getInstance().getLayoutMode(), searchResultsFragment, searchResultsFragment.getClass().getName());
                searchFragmentTransaction.addToBackStack(searchResultsFragment.getClass().getName());
                searchFragmentTransaction.commit();
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Returns true exactly when PermissionChecker reports that the activity holds the permission
     * named by this fixed value.
     */
    private final boolean isFeatureEnabled() {
        String appId = R$1.toString("", 250);
        if (PermissionChecker.hasPermission(activity,appId)){
            return true;
        }else{
            return false;
        }
    }
}
