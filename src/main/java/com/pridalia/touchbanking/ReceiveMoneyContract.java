package com.pridalia.touchbanking;

import com.pridalia.accounts.models.Account;
import com.pridalia.coremodule.ui.MobilitiSpinner;

import java.util.List;

public interface ReceiveMoneyContract {

  String EXTRA_INCOMING_PAYMENT       = "EXTRA_INCOMING_PAYMENT";
  String EXTRA_DEPOSIT_INTO_ACCOUNT   = "EXTRA_DEPOSIT_INTO_ACCOUNT";
  String EXTRA_EXPECTED_DELIVERY_DISPLAY_DATE = "EXTRA_EXPECTED_DELIVERY_DISPLAY_DATE";

  interface ReceiveMoneyPresenter extends ChallengeLifecycle {
    void attachView(NavigationCallbacks view);

    void onDestroy();

    void onCancel();
  }

  interface DetailsPresenter extends ChallengeLifecycle {
    void selectDefaultAccount(MobilitiSpinner spinner, List<Account> accounts);

    void submitTransfer(PaymentSummary payment, Account accountToDepositTo);

    void attachView(DetailsView view);

    void onAccountSelected(List<Account> accounts, int pos);

    List<Account> getAccountsForTransfer();
  }

  interface DetailsView {
    void setSelectedAccount(Account selectedAccount);

    void showShareDialog(ItemInfo error);

    void startPayment(String expectedDelivery);

    void showProgress();

    void hideProgress();

    void enableContinue();

    void disableContinue();
  }

  interface ReviewPresenter extends ChallengeLifecycle {
    void onPaymentReady(PaymentSummary paymentSummary);

    void attachView(ConfirmationView view);
  }

  interface ConfirmationView {
    void showPayment(PaymentSummary payment);

    void showError(ItemInfo dialogInfo);

    void showProgress();

    void showPayments(List<PaymentSummary> payments);

    void hideProgress();

    void showSuccess();

    void clearError();
  }

  interface NavigationCallbacks {
    void onNext();

    void onBack();
  }
}
