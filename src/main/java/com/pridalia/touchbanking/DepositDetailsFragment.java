/*
 * Deposit-details screen for one incoming payment: it shows the sender, amount and expiry, and
 * lets the user pick an account to deposit into. onViewCreated attaches the fragment to the
 * injected presenter, reads the PaymentSummary from the arguments and fills the spinner with the
 * presenter's transfer-capable accounts. Each spinner selection goes back to the presenter, which
 * calls setSelectedAccount and enables or disables Continue. Continue submits the payment and the
 * chosen account. The presenter then answers with startPayment on success or showShareDialog on
 * failure, and only while onStart has registered it and onStop has not yet unregistered it.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.accounts.models.Account;
import com.pridalia.coremodule.ui.MobilitiSpinner;
import com.pridalia.popmoney.R;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

public class DepositDetailsFragment extends BaseFragment4 implements
                                                         ReceiveMoneyContract.DetailsView {
  public static final String TAG = DepositDetailsFragment.class.getSimpleName();

  @Inject
  private ReceiveMoneyContract.DetailsPresenter presenter;

  private TextView paymentFromView;
  private TextView amountView;
  private TextView expiredDateView;
  private MobilitiSpinner depositSpinner;
  private FIAppCompatButton continueButton;
  /**
   * Read from the arguments in onViewCreated, then passed unchanged to submitTransfer and to
   * ResultFragment.
   */
  private PaymentSummary payment;
  /**
   * Null until the presenter reports a selection, and reset to null when spinner position 0 is
   * chosen.
   */
  private Account selectedAccount;
  /**
   * Host from FragmentHost.resolveHost; it drives the toolbar and later shows ResultFragment in
   * startPayment.
   */
  private HostActivity loadingIndicator;

  /**
   * The summary goes into the fragment arguments, which Android keeps when it recreates the
   * fragment, rather than into a field.
   */
  public static DepositDetailsFragment newInstance(PaymentSummary paymentSummary) {
    DepositDetailsFragment fragment = new DepositDetailsFragment();

    Bundle args = new Bundle();
    args.putSerializable(R$1.toString("", 74), paymentSummary);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public String getPrimaryText() {
    return getString(R.string.popmoney_titleDepositDetails);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager, not the inflater, adds the returned view
    // to the container.
    View rootView = inflater.inflate(R.layout.fragment_receive_money_details, container, false);

    paymentFromView = (TextView) rootView.findViewById(R.id.text_payment_from);
    amountView = (TextView) rootView.findViewById(R.id.text_amount);
    expiredDateView = (TextView) rootView.findViewById(R.id.text_expired_date);
    depositSpinner = (MobilitiSpinner) rootView.findViewById(R.id.spinner_deposit_into);

    continueButton = (FIAppCompatButton) rootView.findViewById(R.id.button_continue);
    ButtonStyler.applyPrimaryRipple(continueButton);
    // Clicks go through ContinueClickListener, which silently drops a ContinueFault from
    // onContinueClicked.
    continueButton.setOnClickListener(new ContinueClickListener(this));

    return rootView;
  }


  /**
   * Sends the argument payment and the account last given to setSelectedAccount; the presenter
   * shows progress and builds the request key from both.
   */
  public final void onContinueClicked(View v) {
    presenter.submitTransfer(payment, selectedAccount);
  }

  @Override
  public void onStart() {
    super.onStart();

    // Registers the presenter for result events; onStop undoes this with onPrimary, so results are
    // only delivered while the fragment is started.
    presenter.onStart2();
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onPrimary();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The view must be attached before the spinner is wired below, because the presenter's
    // onAccountSelected calls back into this view.
    presenter.attachView(this);

    loadingIndicator = FragmentHost.resolveHost(this);
    loadingIndicator.setToolbarState(false, false, true);
    loadingIndicator.refreshToolbar();

    // With no payment argument, payment is null here.
    payment = (PaymentSummary) getArguments().getSerializable(StringDecoder.getChars(36, ""));

    // The assert only runs when assertions are enabled; otherwise a missing payment fails with a
    // NullPointerException on the next line.
    assert payment != null;
    paymentFromView.setText(payment.getSenderName());
    amountView.setText(CurrencyFormatter2.formatCurrencyAmount(
        getContext(),
        Double.valueOf(payment.getAmount().getAmount())
    ));
    expiredDateView.setText(payment.getExpiryDisplayDate());

    // Kept final so the listener indexes the same list the adapter shows; the presenter reads
    // spinner position p as accountList.get(p - 1).
    final List<Account> accountList = presenter.getAccountsForTransfer();
    depositSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reached through the static getPresenter accessor because this is an anonymous inner
        // class.
        DepositDetailsFragment.getPresenter(DepositDetailsFragment.this).onAccountSelected(accountList, position);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    AccountSpinnerAdapter adapter = new AccountSpinnerAdapter(accountList, AccountDisplayMode.AccountClickListener.DEPOSIT_INTO,
                                                              getContext(), true);
    depositSpinner.setAdapter(adapter);
    // With exactly one account the presenter selects position 1, which under the p - 1 rule is
    // accountList.get(0).
    presenter.selectDefaultAccount(depositSpinner, accountList);
  }

  public static ReceiveMoneyContract.DetailsPresenter getPresenter(DepositDetailsFragment fragment) {
    return fragment.presenter;
  }

  @Override
  public void setSelectedAccount(Account selectedAccount) {
    this.selectedAccount = selectedAccount;
  }

  /**
   * The ItemInfo label, description and visibility flag map onto the dialog's arguments; the
   * fourth argument is passed as null.
   */
  @Override
  public void showShareDialog(ItemInfo error) {
    ServiceLocator.getInstance(DialogController.class)
        .showPayloadDialog(getContext(), error.getLabel(), error.getDescription(), null, error.isVisible());
  }

  /**
   * Relies on selectedAccount being non-null; a null account here throws when getId is called.
   */
  @Override
  public void startPayment(String expectedDelivery) {
    loadingIndicator.showFragment(ResultFragment.newInstance(
        payment, selectedAccount.getId(), expectedDelivery), ResultFragment.class.getSimpleName(), false, true);
  }

  @Override
  public void showProgress() {
    LoadingViewHelper.show(getActivity());
  }

  @Override
  public void hideProgress() {
    LoadingViewHelper.hide(getActivity());
  }

  @Override
  public void enableContinue() {
    continueButton.setEnabled(true);
  }

  @Override
  public void disableContinue() {
    continueButton.setEnabled(false);
  }

  @Override
  public void onPause() {
    super.onPause();
    // The guard covers a pause that arrives before onCreateView has assigned the spinner.
    if (depositSpinner != null) {
      depositSpinner.onDetachedFromWindow();
    }
  }
}
