/*
 * Groups the view, presenter and model interfaces that the banking screens code against.
 * TransferView drives a stepped transfer form, AccountsView shows account results, errors and
 * loading state, BankingPresenter loads, filters and refreshes accounts, and AccountsModel holds
 * accounts each paired with an Integer.
 */
package com.pridalia.touchbanking;

import android.support.v4.util.Pair;

import com.pridalia.accounts.models.Account;

import java.util.ArrayList;
import java.util.List;

public class BankingContracts
{
	/**
	 * The nested interfaces have no access modifier, so only types in this package can implement
	 * or name them.
	 */
	interface TransferView
	{
		void clearFields();

		void validateInput();

		void focusNext();

		void scrollToTop();

		void setBusy(boolean isBusy);

		void onBack();

		void onNext();

		void onCancel();

		void onRetry();

		void onSubmit();

		void onReset();

		void onAccept();

		void onClose();

		void resetForm();

		void showSuccess();

		void showFailure(ViewContract viewContract);

		void showTransferDetails(SsoLinkListPresenter mAccountSslLinkLoginResult, ServiceItem serviceItem);

		void dismiss();

		void showStep(int currentStep);

		void showConfirmation(SsoLinkListPresenter mAccountSslLinkLoginResult);

		void showMessage(String transferSuccessMsg);

		void showTitledMessage(String title, String message);

		boolean isValid();

		void setEnabledState(boolean b);
	}



	interface AccountsView
	{
		void showResult(SsoLinkListPresenter result, ServiceItem item);

		void showError(ItemInfo info);

		/**
		 * Each selected account comes with an Integer; the interface leaves what that number means
		 * to its implementations.
		 */
		List<Pair<Integer, Account>> getSelectedAccounts();

		void setProgressVisible(boolean visible);

		void showLoading();

		void hideLoading();

		void showEmptyState();

		void refreshAccounts();
	}

	/**
	 * Implementers also take on every method declared in PresenterBase.
	 */
	interface BankingPresenter extends PresenterBase
	{
		void selectPosition(int position);

		void saveAccountAlias(Account account, String s);

		void setAutoRefresh(boolean autoRefresh);

		void setFilters(boolean activeOnly, boolean inactiveOnly);

		/**
		 * Only the signature is fixed here; what the two flags change is up to the implementation.
		 */
		List<Account> loadAccounts(boolean forceRefresh, boolean isAfterLogin);

		void clearFilters();

		boolean hasChanges(boolean activeOnly, boolean inactiveOnly);

		void hideSpinner();

		void openSettings();

		void closeSettings();

		void startLoading();

		void stopLoading();

		void reload();

		boolean canRetry();

		void notifyChanged();

		boolean isEmptyState();

		void logout();

		void dismissDialog();

		void showAllAccounts();

	}


	interface AccountsModel
	{
		/**
		 * The return type is ArrayList rather than List, so implementations must hand back that
		 * concrete class.
		 */
		ArrayList<Pair<Integer, Account>> getAccountList();

		void addAccount(Account acct);

		void setAccounts(List<Pair<Integer, Account>> pairs);

		void clearAccounts();
	}
}
