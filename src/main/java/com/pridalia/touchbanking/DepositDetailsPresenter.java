/*
 * Presenter for the deposit-details screen. It supplies accounts that have the person-to-person
 * transfer capability and turns spinner positions into a selected account and a Continue state. It
 * submits the chosen payment through PopMoneyApi and receives the outcome as an event on the
 * ServiceResponseCallback bus. attachView must come before any other call that touches the view.
 * onStart2 registers for events and onPrimary unregisters, so onTransferCompleted fires only in
 * between.
 */
package com.pridalia.touchbanking;

import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.models.Capabilities;
import com.pridalia.coremodule.ui.MobilitiSpinner;
import com.google.inject.Inject;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DepositDetailsPresenter implements ReceiveMoneyContract.DetailsPresenter {
  private PopMoneyApi transferInteractor;
  private ServiceResponseCallback eventBus;
  private AccountsRepository accountsRepository;

  private ReceiveMoneyContract.DetailsView view;

  @Inject
  public DepositDetailsPresenter(PopMoneyApi transferInteractor, ServiceResponseCallback eventBus,
                                 AccountsRepository accountsRepository) {
    this.transferInteractor = transferInteractor;
    this.eventBus = eventBus;
    this.accountsRepository = accountsRepository;
  }

  @Override
  public void onStart2() {
    eventBus.register(this);
  }

  @Override
  public void selectDefaultAccount(MobilitiSpinner spinner, List<Account> accounts) {
    // Only a single-account list gets a default selection; an empty or longer list leaves the
    // spinner where it is.
    if (accounts.size() == 1) {
      spinner.setSelection(1);
    }
  }

  @Subscribe
  public void onTransferCompleted(SendErrorConfig response) {
    // Progress shown in submitTransfer is hidden first, on both success and failure.
    view.hideProgress();
    if (response.isSuccessful()) {
      ExpectedDelivery expectedDelivery = response.getResult();
      view.startPayment(expectedDelivery.getDeliveryDisplayDate());
    } else {
      view.showShareDialog(response.buildResult());
    }
  }

  @Override
  public void submitTransfer(PaymentSummary payment, Account accountToDepositTo) {
    view.showProgress();
    // The key combines the account's original id with the payment id; a null account throws here
    // before any request is made.
    PaymentKey key = new PaymentKey(accountToDepositTo.getOriginalAccountId(), payment.getPaymentId());
    transferInteractor.updateIncomingPayment(key);
  }

  @Override
  public void attachView(ReceiveMoneyContract.DetailsView view) {
    this.view = view;
  }

  @Override
  public void onAccountSelected(List<Account> accounts, int pos) {
    // Position 0 means no account. For example, pos 2 selects accounts.get(1) and enables
    // Continue, while pos 0 clears the selection and disables Continue.
    if (pos > 0) {
      view.enableContinue();
      view.setSelectedAccount(accounts.get(pos - 1));
    } else {
      view.disableContinue();
      view.setSelectedAccount(null);
    }
  }

  @Override
  public void onPrimary() {
    eventBus.unregister(this);
  }

  @Override
  public List<Account> getAccountsForTransfer() {
    return accountsRepository.getAccountsThatHaveCapability(Capabilities.PERSON_TO_PERSON_TRANSFER);
  }
}
