/*
 * Drives a send-money form. It reads a contact record and a chosen endpoint from the fragment
 * arguments, inflates the form, and feeds the account spinner, the amount and message fields and
 * the buttons as Rx streams into a binder taken from ServiceLocator. The binder then calls back
 * the view methods here to fill accounts, show errors, toggle the message section, enable Continue
 * and navigate. The latest payment request is kept in transferData so that a step-up
 * authentication result can send it on to review from onResume. The order matters: onCreate reads
 * the arguments, onViewCreated finds the views and binds last, onStart starts the binder and
 * onStop calls onPrimary on it.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.accounts.models.Account;
import com.pridalia.coremodule.ui.MobilitiSpinner;
import com.pridalia.coremodule.ui.components.views.AmountEditText;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;

import nz.co.lorvario.phone.shared.components.stepup.SharedStepUpAuthenticationActivity;
import nz.co.lorvario.toolkit.core.Helper;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SendMoneyFragment extends BaseFragment4 implements PaymentContract4.View2 {
    /**
     * Passed as the first argument to most string lookups below; some calls pass a literal empty
     * string instead.
     */
    public static final String EMPTY = "";

    private TextView contactMethodView;
    private MobilitiSpinner accountSpinner;
    private TextInputLayout amountLayout;
    private AmountEditText amountEditText;
    private LinearLayout messageLayout;
    private TextInputLayout messageInputLayout;
    private TextView messageCounter;
    private TextInputEditText messageEditText;
    private FIAppCompatButton continueButton;

    /**
     * Carries the chosen endpoint to the binder. A PublishSubject does not replay earlier values,
     * so only emissions made while something is subscribed reach it.
     */
    private PublishSubject<Endpoint2> selectionSubject = PublishSubject.create();
    /**
     * Filled from the arguments in onCreate only while still null, and replaced by the dialog's
     * pick in onActivityResult.
     */
    private Endpoint2 contact;
    private HostActivity presenter;
    /**
     * Set by showAccounts; getAccount indexes it one position behind the spinner.
     */
    private List<Account> accounts;
    private String counterText;
    /**
     * Message length limit from showCount, used both by the input filter and by updateCounter.
     */
    private int maxLength;
    private PaymentContract4.Bindings viewBinder;
    /**
     * Source of the endpoints for the method dialog and of the first name used in getPrimaryText.
     */
    private ContactRecord request;
    /**
     * Last request handed over by showAccount, showAccountDetails or selectAccount; onResume
     * reuses it for review.
     */
    private PaymentRequest transferData;

    /**
     * Stores both objects as serializable arguments so they survive fragment recreation and are
     * read back in onCreate.
     */
    public static SendMoneyFragment newInstance(ContactRecord contactRecord, Endpoint2 endpoint) {
        SendMoneyFragment alphaSendFragment5 = new SendMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(R$1.toString(EMPTY,5), contactRecord);
        bundle.putSerializable(R$1.toString(EMPTY,6),endpoint);
        alphaSendFragment5.setArguments(bundle);
        return alphaSendFragment5;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The contact record is re-read on every onCreate, while the endpoint below is only taken
        // when none is held yet.
        this.request = (ContactRecord) this.getArguments().getSerializable(R$1.toString(EMPTY,1066/253));
        if (this.contact == null) {
            this.contact = (Endpoint2) this.getArguments().getSerializable(R$1.toString(EMPTY,182/40));
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // attachToRoot is false because the fragment manager adds the returned view itself;
            // the catch path returns null.
            return layoutInflater.inflate(R.layout.fragment_send_money,viewGroup,false);
        } catch (TextChangeMapFailure e) {
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.presenter = PresenterFactory.resolveHost(this);
        this.presenter.configureToolbar(false, false, true);
        this.presenter.refreshToolbar();
        this.contactMethodView = (TextView) view.findViewById(R.id.PayToContactMethod);
        this.accountSpinner = (MobilitiSpinner) view.findViewById(R.id.SelectFromAccount);
        this.amountLayout = (TextInputLayout) view.findViewById(R.id.AmountLayout);
        this.amountEditText = (AmountEditText) view.findViewById(R.id.EnterAmountTextBox);
        // A single editor-action listener instance is shared by the amount and message fields.
        FormEditorListener formEditorListener = new FormEditorListener(this);
        this.amountEditText.setOnEditorActionListener(formEditorListener);
        this.messageLayout = (LinearLayout) view.findViewById(R.id.PopmoneyMessageLayout);
        this.messageInputLayout = (TextInputLayout) view.findViewById(R.id.EnterMessageLayout);
        this.messageEditText = (TextInputEditText) view.findViewById(R.id.EnterMessageTextBox);
        this.messageEditText.setOnEditorActionListener(formEditorListener);
        // Every edit of the message refreshes the character counter through notifyMessageChanged
        // once the text has settled.
        this.messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    SendMoneyFragment.notifyMessageChanged(SendMoneyFragment.this, s.toString());
                } catch (TextChangeMapFailure e) {
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        });
        this.messageCounter = (TextView) view.findViewById(R.id.PopmoneyMessageCharacterCounter);
        this.continueButton = (FIAppCompatButton) view.findViewById(R.id.ContinueButton);
        ButtonStyler.applyPrimaryRipple(this.continueButton);
        this.continueButton.setVisibility(View.VISIBLE);
        // Continue starts disabled; setLoading is the only method here that changes it afterwards.
        this.continueButton.setEnabled(false);
        // The bindings use every view field, so this runs after all of them are assigned.
        setupBindings();
    }

    /**
     * Empty serializable object handed to the dialog service as the callback in showError.
     */
    private class ActionCallback implements Serializable {
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // onActivityResult writes a true boolean argument after request code 3 succeeds; here
            // a true boolean argument sends the stored transferData to review.
            if (this.getArguments() != null && this.getArguments().getBoolean(R$1.toString(EMPTY,7*7))) {
                this.getArguments().remove(XorStrings.getChars(Integer.parseInt("0") != 0?1:5,EMPTY));
                showAccountDetails(this.transferData);
            }
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null check covers a pause before onViewCreated has assigned the spinner.
        MobilitiSpinner mobilitiSpinner = this.accountSpinner;
        if (mobilitiSpinner != null) {
            mobilitiSpinner.onDetachedFromWindow();
        }
        Helper.hideKeyboard(this.getActivity());
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // viewBinder is set in onViewCreated, which runs before onStart, so it exists here;
            // onStop calls onPrimary as the counterpart.
            this.viewBinder.onStart2();
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            this.viewBinder.onPrimary();
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void navigateBack() {
        try {
            ActivityHelper.hide(this.getActivity());
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void navigateNext() {
        try {
            ActivityHelper.show(this.getActivity());
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void showTitle(String str) {
        try {
            ((TextView) this.getView().findViewById(R.id.PayToContactName)).setText(str);
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void showPaymentMethod(Endpoint2 paymentMethod) {
        // Endpoints of one type are formatted as phone numbers for the device's default country;
        // all other types are shown verbatim.
        String endpointText = paymentMethod.getEndpointType().equals(R$1.toString("",4-59)) ? PhoneNumberUtils.formatNumber(paymentMethod.getEndpointText(), Locale.getDefault().getCountry()) : paymentMethod.getEndpointText();
        this.contactMethodView.setText(endpointText);
    }

    @Override
    public void showAccounts(List<Account> list) {
        try {
            this.accounts = list;
            // A new adapter is built on each call, and getAccount maps spinner positions onto this
            // same list.
            this.accountSpinner.setAdapter(new AccountSpinnerAdapter(this.accounts, AccountDisplayMode.AccountClickListener.SPINNER, this.getContext(),false));
        } catch (TextChangeMapFailure e) {
        }
    }

    /**
     * Shows the message section with a limit of i characters and switches the amount field's IME
     * action to Next, so the keyboard moves on to the message.
     */
    @Override
    public void showCount(String str, int i) {
        this.amountEditText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        this.messageLayout.setVisibility(View.VISIBLE);
        // maxLength is assigned before setText, so the watcher's counter update already uses the
        // new limit.
        this.maxLength = i;
        this.messageEditText.setText(str);
        this.messageEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(i)});
        updateCounter(str);
    }

    @Override
    public void showSuccess() {
        // Hides the message section again: it clears the text, makes Done the amount field's
        // action and drops any message error.
        dismiss();
        this.amountEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.messageInputLayout.setErrorEnabled(false);
        this.messageLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAccount(PaymentRequest paymentRequest) {
        try {
            this.transferData = paymentRequest;
            // Stores the request, then pushes the payment speed screen through the host.
            this.presenter.showFragment(PaymentSpeedFragment.newInstance(this.transferData),
                    PaymentSpeedFragment.TAG,
                    true,
                    true);
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void showAccountDetails(PaymentRequest paymentRequest) {
        this.transferData = paymentRequest;
        // Stores the request, then pushes the review screen through the host.
        this.presenter.showFragment(PaymentReviewFragment.newInstance(this.transferData),
                XorStrings.getChars(48 + 40, EMPTY),
                true,
                true);
    }

    @Override
    public void showError(ItemInfo itemInfo) {
        try {
            ServiceLocator.getInstance(DialogService.class).showDialog(this.getContext(), itemInfo.getLabel(), itemInfo.getDescription(), new ActionCallback(),false);
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void showEmpty() {
        try {
            // Request code 2 together with setTargetFragment routes the picked endpoint back to
            // onActivityResult case 2.
            DialogFragment dialogFragment = PaymentMethodDialog.newInstance(this.request, this.request.getEndpoints());
            dialogFragment.setTargetFragment(this,2);
            dialogFragment.show(this.getFragmentManager(), null);
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void clearInput() {
        // Rewriting the trimmed text also fires the message watcher, so the counter reflects the
        // trimmed length.
        this.messageEditText.setText(this.messageEditText.getText().toString().trim());
    }

    @Override
    public void showWarning(String str) {
        // The error appearance is reset first; a null or empty message turns the error off instead
        // of showing it.
        this.amountLayout.setErrorTextAppearance(R.style.TextAppearance_Design_Error);
        if (TextUtils.isEmpty(str)) {
            this.amountLayout.setErrorEnabled(false);
            return;
        }
        // applyErrorStyle only acts when the error is already enabled, re-applying the style
        // before the text is set.
        applyErrorStyle(this.amountLayout, true);
        this.amountLayout.setError(str);
    }

    @Override
    public void showMessage(String str) {
        this.messageInputLayout.setErrorTextAppearance(R.style.TextAppearance_Design_Error);
        if (TextUtils.isEmpty(str)) {
            this.messageInputLayout.setErrorEnabled(false);
            return;
        }
        applyErrorStyle(this.messageInputLayout, true);
        this.messageInputLayout.setError(str);
    }

    @Override
    public void setOptionEnabled(String str, boolean z) {
        this.amountEditText.setText(str);
        if (z) {
            // When z is true the caret goes to the end, e.g. text "12.50" puts the selection at 5.
            this.amountEditText.setSelection(str.length());
        }
    }

    @Override
    public void dismiss() {
        try {
            this.messageEditText.setText(EMPTY);
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void setLoading(boolean z) {
        try {
            // Passing true enables Continue and false disables it.
            this.continueButton.setEnabled(z);
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void hideLoading() {
        try {
            // Selecting position 1 makes getAccount return accounts index 0, the first account.
            this.accountSpinner.setSelection(1);
        } catch (TextChangeMapFailure e) {
        }
    }

    @Override
    public void selectAccount(PaymentRequest paymentRequest) {
        try {
            this.transferData = paymentRequest;
            // transferData is stored before launching, so onResume can forward it to review once
            // request code 3 returns OK.
            SharedStepUpAuthenticationActivity.launch(this, 3);
        } catch (TextChangeMapFailure e) {
        }
    }

    /**
     * Does nothing while errors are disabled. With z true it re-applies the error appearance; with
     * z false it switches to the caption appearance.
     */
    private void applyErrorStyle(TextInputLayout componentsContainer, Boolean z) {
        if (componentsContainer.isErrorEnabled()) {
            if (z) {
                componentsContainer.setErrorTextAppearance(R.style.TextAppearance_Design_Error);
                // toggled off and on so the new error appearance is applied
                componentsContainer.setErrorEnabled(false);
                componentsContainer.setErrorEnabled(true);
                return;
            }
            componentsContainer.setErrorTextAppearance(R.style.TextAppearanceCaption);
        }
    }

    private void setupBindings() {
        // The view is attached to the binder before any inputs are bound.
        this.viewBinder = ServiceLocator.getInstance(PaymentContract4.Bindings.class);
        this.viewBinder.attachView(this);
        Observable map = RxAdapterView.itemSelections(this.accountSpinner).map(new INT_CLASSMapper(this));
        // Inputs are bound only when both argument keys are present; the initial endpoint is
        // emitted below either way.
        if (this.getArguments().containsKey(XorStrings.getChars(116+113,EMPTY)) && this.getArguments().containsKey(R$1.toString(EMPTY,35*55))) {
            this.viewBinder.bindInputs(Observable.just(this.request), this.selectionSubject, map, RxTextView.afterTextChangeEvents(this.amountEditText).map(new TextChangeFunc(this)), RxView.focusChanges(this.amountEditText), RxTextView.afterTextChangeEvents(this.messageEditText).map(new TextChangeMapper(this)), RxView.focusChanges(this.messageEditText), RxView.clicks(this.continueButton), RxView.clicks(this.contactMethodView));
        }
        // First emission of the endpoint, after bindInputs has received the subject.
        this.selectionSubject.onNext(this.contact);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Results that are not OK go to the superclass; OK results with an unknown request code
        // return without it.
        if (i2 == Activity.RESULT_OK) {
            switch (i) {
                case 2:
                    try {
                        // Case 2 is the method dialog: its endpoint replaces contact and is pushed
                        // to the binder.
                        this.contact = (Endpoint2) intent.getSerializableExtra(R$1.toString("",3));
                        this.selectionSubject.onNext(this.contact);
                        return;
                    } catch (TextChangeMapFailure e) {
                        return;
                    }
                case 3:
                    try {
                        // Case 3 only records a flag; the navigation itself happens in onResume,
                        // which Android calls after delivering the result.
                        this.getArguments().putBoolean(R$1.toString("",294/71),true);
                        return;
                    } catch (TextChangeMapFailure e2) {
                        return;
                    }
                default:
                    return;
            }
        }
        try {
            super.onActivityResult(i, i2, intent);
        } catch (TextChangeMapFailure e) {
        }
    }

    private void updateCounter(String str) {
        // The accessibility text replaces two placeholders with the limit and the current length.
        // The visible text formats the current length first, e.g. 12 characters of 140 pass 12 and
        // then 140.
        this.counterText = this.getString(R.string.shared_accessibilityCharacterCounter).replace(R$1.toString(EMPTY,2173), Integer.toString(this.maxLength)).replace(R$1.toString("",6), Integer.toString(str.length()));
        this.messageCounter.setText(this.getString(R.string.format_message_counter, new Object[]{Integer.valueOf(str.length()), Integer.valueOf(this.maxLength)}));
        this.messageCounter.setContentDescription(this.counterText);
    }

    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only action id 6 (IME_ACTION_DONE) clicks Continue. Both paths return false, so the
        // default editor handling still runs.
        if (i != 6) {
            return  false ;
        }
        this.continueButton.performClick();
        return false;
    }

    public static void notifyMessageChanged(SendMoneyFragment fragment, String str) {
        try {
            fragment.updateCounter(str);
        } catch (TextChangeMapFailure e) {
        }
    }

    public final Account getAccount(Integer num) {
        // Position 0 yields null, meaning no account chosen; position n yields accounts[n-1], e.g.
        // 3 gives index 2. The parsed value is zero, so the conditional always takes num-1.
        return num.intValue() > 0 ? this.accounts.get(Integer.parseInt("0")!=0? 1: num-1) : null;
    }

    /**
     * The event argument is ignored; the current field text is read directly. getAmount below
     * works the same way.
     */
    public final String getMessage(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
        try {
            return this.messageEditText.getText().toString();
        } catch (TextChangeMapFailure e) {
            return null;
        }
    }

    public final String getAmount(TextViewAfterTextChangeEvent textViewAfterTextChangeEvent) {
        try {
            return this.amountEditText.getText().toString();
        } catch (TextChangeMapFailure e) {
            return null;
        }
    }

    @Override
    public String getPrimaryText() {
        try {
            // Fills a placeholder in the pay label with the contact's first name; the catch path
            // returns null.
            return this.getString(R.string.popmoney_lblPay).replace(XorStrings.getChars(25*57, EMPTY), this.request.getFirstName());
        } catch (TextChangeMapFailure e) {
        }
        return null;
    }
}
