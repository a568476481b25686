/*
 * Groups the argument-key constants and the presenter and view interfaces of the receive-money
 * screens. DepositDetailsPresenter and DepositDetailsFragment implement the
 * DetailsPresenter/DetailsView pair and call each other through it. ReviewPresenter and
 * ConfirmationView add default methods that only forward to their abstract methods, so an
 * implementer writes just the abstract ones.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;
import com.pridalia.coremodule.ui.MobilitiSpinner;

import java.util.List;

public interface ReceiveMoneyContract {

  /**
   * String keys for passing the payment, the deposit account and the delivery date between
   * screens.
   */
  String EXTRA_INCOMING_PAYMENT       = "EXTRA_INCOMING_PAYMENT";
  String EXTRA_DEPOSIT_INTO_ACCOUNT   = "EXTRA_DEPOSIT_INTO_ACCOUNT";
  String EXTRA_EXPECTED_DELIVERY_DISPLAY_DATE = "EXTRA_EXPECTED_DELIVERY_DISPLAY_DATE";

  interface ReceiveMoneyPresenter {
    void onStart();

    void attach(NavigationCallbacks view);

    void onStop();

    void onViewAccountsClicked();

    void onNewDepositClicked();
  }

  /**
   * Implementations also supply the ChallengeLifecycle methods, such as the start and stop hooks
   * that DepositDetailsPresenter overrides.
   */
  interface DetailsPresenter extends ChallengeLifecycle {
    void selectDefaultAccount(MobilitiSpinner spinner, List<Account> accounts);

    void submitTransfer(PaymentSummary payment, Account accountToDepositTo);

    void attachView(DetailsView view);

    void onAccountSelected(List<Account> accounts, int pos);

    List<Account> getAccountsForTransfer();
  }

  /**
   * Each call comes from the presenter: selection and Continue state after a spinner change, and
   * progress then startPayment or showShareDialog around a transfer.
   */
  interface DetailsView {
    void setSelectedAccount(Account selectedAccount);

    void showShareDialog(ItemInfo error);

    void startPayment(String expectedDelivery);

    void showProgress();

    void hideProgress();

    void enableContinue();

    void disableContinue();
  }

  interface ReviewPresenter {
    void onStart();

    void onPaymentSelected(PaymentSummary paymentSummary);

    void attach(ConfirmationView view);

    void onStop();

    /**
     * Each default below is a one-line alias, so overriding the abstract method changes both
     * names.
     */
    default void start() {
      onStart();
    }

    default void stop() {
      onStop();
    }

    default void attachView(ConfirmationView view) {
      attach(view);
    }

    default void selectPayment(PaymentSummary paymentSummary) {
      onPaymentSelected(paymentSummary);
    }
  }

  interface ConfirmationView {
    void showPaymentDetails(PaymentSummary payment);

    void openPaymentFlow(ItemInfo dialogInfo);

    void showLoading();

    void showPayments(List<PaymentSummary> payments);

    void hideLoading();

    void showEmptyView();

    void hideEmptyView();

    default void showPayment(PaymentSummary payment) {
      showPaymentDetails(payment);
    }

    /**
     * showError only forwards to openPaymentFlow with the same dialog info.
     */
    default void showError(ItemInfo dialogInfo) {
      openPaymentFlow(dialogInfo);
    }

    /**
     * loadPayments only shows the loading state; it starts no request itself.
     */
    default void loadPayments() {
      showLoading();
    }

    default void showItems(List<PaymentSummary> payments) {
      showPayments(payments);
    }

    default void showEmptyState() {
      showEmptyView();
    }

    /**
     * showList only hides the empty view; items are shown through showPayments or showItems.
     */
    default void showList() {
      hideEmptyView();
    }
  }

  interface NavigationCallbacks {
    void showAccounts();

    void closeScreen();
  }
}
