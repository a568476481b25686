/*
 * Collects a remote-deposit amount and a destination account, then opens check image capture once
 * the needed runtime permission is held. Accounts with the REMOTE_DEPOSIT capability fill a
 * spinner whose first entry is a placeholder; if there are none, the form is replaced by an error
 * text. The spinner listener and the amount watcher share the accountSelected flag, and both
 * enable Next only when an account is chosen and the amount is non-empty. Submitting passes the
 * amount to the presenter, which reports back through showAmountError, showError or hideProgress.
 * A denied permission comes back through onPermissionResult, which retries the capture after a
 * grant.
 */
package nz.co.lorvario.phone.deposit.remotedepositcheck.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.models.Capabilities;
import com.pridalia.sso.R;
import com.pridalia.touchbanking.AccountDisplayMode;
import com.pridalia.touchbanking.AccountSpinnerAdapter;
import com.pridalia.touchbanking.DepositContracts;
import com.pridalia.touchbanking.AmountPresenterImpl;
import com.pridalia.touchbanking.DepositRequest;
import com.pridalia.touchbanking.ErrorResponse;
import com.pridalia.touchbanking.DepositFragmentAbortException;
import com.pridalia.touchbanking.UserSession;
import com.pridalia.touchbanking.XorStrings;
import com.pridalia.touchbanking.PermissionHost;
import com.pridalia.touchbanking.PermissionUtils;
import com.pridalia.touchbanking.BaseFragment6;
import com.pridalia.touchbanking.LimitFormatter;
import com.pridalia.touchbanking.ActivityHelper;
import com.pridalia.touchbanking.ButtonStyler;

import java.util.List;
import java.util.regex.Pattern;

import nz.co.lorvario.phone.deposit.remotedepositcheck.DepositImageCaptureActivity;
import nz.co.lorvario.phone.deposit.remotedepositcheck.DepositLimitsErrorActivity;
import nz.co.lorvario.phone.services.AffiliationDisclosureActivity;
import nz.co.lorvario.toolkit.core.Helper;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

public class DepositsNewFragment extends BaseFragment6 implements DepositContracts.AmountInputView, PermissionUtils.PermissionCallback {
    /**
     * Passed with every permission request; onPermissionResult does not compare it, so it acts on
     * any result it receives.
     */
    private static final int REQUEST_CODE = 2;

    private EditText amountInput;
    private FIAppCompatButton nextButton;
    private TextInputLayout amountLayout;
    private AppCompatSpinner accountSpinner;
    private DepositContracts.AmountPresenter presenter;
    /**
     * Written by the spinner listener and read by the amount watcher, so the Next button rule
     * holds whichever input changes last.
     */
    private boolean accountSelected;
    /**
     * Read from resources before the text watcher is attached, so trimInvalidAmount never runs
     * against a null pattern.
     */
    private String amountPattern;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(com.pridalia.touchbanking.R.layout.fragment_deposit_new, container, false);
        // setView links this fragment to the presenter, so the presenter's error and proceed
        // callbacks land on the methods below.
        presenter = ServiceLocator.getInstance(AmountPresenterImpl.class);
        presenter.setView(this);
        setupAffiliationBanner(view); // Show disclosure
        amountPattern = getString(R.string.regularExpressionAmount);

        setupBaseView(view, true);

        setScreenTitle(getString(R.string.deposit_newDepositTitle));

        accountSpinner = (AppCompatSpinner) view.findViewById(com.pridalia.touchbanking.R.id.SelectDepositToAccount);
        amountLayout = (TextInputLayout) view.findViewById(com.pridalia.touchbanking.R.id.deposit_amount_layout);
        amountInput = (EditText) view.findViewById(com.pridalia.payments.R.id.EnterAmountTextBox);
        nextButton = (FIAppCompatButton) view.findViewById(com.pridalia.touchbanking.R.id.DepositButtonNext);
        ButtonStyler.applyPrimaryRipple(nextButton);

        AccountsRepository accountsRepository = ServiceLocator.getInstance(AccountsRepository.class);
        List<Account> accounts = accountsRepository.getAccountsThatHaveCapability(Capabilities.REMOTE_DEPOSIT);
        // With no eligible account the listeners below are never attached, and only the error text
        // is shown.
        if (accounts != null && !accounts.isEmpty()) {
            AccountSpinnerAdapter accountSpinnerAdapter = new AccountSpinnerAdapter(accounts, AccountDisplayMode.AccountClickListener.LIST, getContext(), false);
            accountSpinner.setAdapter(accountSpinnerAdapter);
            accountSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    try {
                        // Position 0 is the placeholder entry, not an account
                        accountSelected = position != 0;
                        accountSpinner.getItemAtPosition(position);
                        // Same rule as the amount watcher: for example, amount "25" with position
                        // 0 leaves Next disabled, and moving to position 1 enables it.
                        nextButton.setEnabled(!amountInput.getText().toString().isEmpty() && accountSelected);
                    } catch (DepositFragmentAbortException e) {
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            // A single account sits at position 1 behind the placeholder, so it is preselected;
            // the selection listener then sets accountSelected.
            if (accounts.size() == 1) {
                accountSpinner.setSelection(1);
            }

            // Starts disabled so Next cannot be pressed before both inputs have passed through the
            // listeners.
            nextButton.setEnabled(false);
            nextButton.setOnClickListener(this::onNextClicked);
            amountInput.setOnEditorActionListener(this::onEditorAction);
            amountInput.addTextChangedListener(new AmountTextWatcher());
            amountInput.setOnFocusChangeListener(new AmountFocusListener());
        } else {
            view.findViewById(com.pridalia.touchbanking.R.id.DepositNewLayout).setVisibility(View.GONE);
            view.findViewById(com.pridalia.touchbanking.R.id.DepositNewErrorText).setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            amountLayout.clearFocus();
        } catch (DepositFragmentAbortException e) {
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            // Presenter start and stop calls are paired with the fragment's own onStart and
            // onStop.
            presenter.onStart2();
        } catch (DepositFragmentAbortException e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            presenter.onStop2();
        } catch (DepositFragmentAbortException e) {
        }
    }

    @Override
    public void onPrimary() {
        try {
            ActivityHelper.show(getActivity());
        } catch (DepositFragmentAbortException e) {
        }
    }

    @Override
    public void onSecondary() {
        try {
            ActivityHelper.hide(getActivity());
        } catch (DepositFragmentAbortException e) {
        }
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> result) {
        try {
            super.onVisibilitiesChanged(result);
            // Appended after the base class entries, marking the new-deposit container as
            // shrinkable.
            result.add(new Pair<>(com.pridalia.touchbanking.R.id.shrinkable_newdeposit_container, true));
        } catch (DepositFragmentAbortException e) {
        }
    }

    @Override
    public String getPrimaryText() {
        try {
            return getString(R.string.deposit_newDepositTitle);
        } catch (DepositFragmentAbortException e) {
            return null;
        }
    }

    @Override
    public void showError(ErrorResponse error) {
        // Limit errors open a separate screen instead of showing inline; the ErrorResponse travels
        // as an intent extra.
        Intent intent = new Intent(getActivity(), DepositLimitsErrorActivity.class);
        intent.putExtra(R$1.toString("", -19), error);
        getActivity().startActivity(intent);
    }

    @Override
    public void showAmountError(String errorMessage) {
        try {
            amountLayout.setError(errorMessage);
        } catch (DepositFragmentAbortException e) {
        }
    }

    /**
     * Going back to the placeholder and clearing the text makes the listener and watcher disable
     * Next again.
     */
    public void resetForm() {
        accountSpinner.setSelection(0);
        amountInput.setText(null);
        amountLayout.clearFocus();
    }

    /**
     * Used as the presenter's signal to continue: with permission held it starts image capture
     * using a request built from the current inputs; otherwise it asks for permission and waits
     * for onPermissionResult.
     */
    @Override
    public void hideProgress() {
        if (hasDepositPermission()) {
            DepositImageCaptureActivity.startCapture(getActivity(), createDepositRequest());
            return;
        }
        requestDepositPermission();
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result (for example, a cancelled request) is ignored.
        if (grantResults.length == 0) {
            return;
        }

        // Only the first permission in the result is checked; a grant runs hideProgress again,
        // which now starts capture.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[0].equals(R$1.toString("", 8))) {
            hideProgress();
            return;
        }

        // A refusal with "never ask again" gets a dialog that points to app settings; an ordinary
        // refusal shows nothing more.
        if (PermissionUtils.isPermissionPermanentlyDenied(getActivity(), XorStrings.getChars(25, ""))) {
            // Advise user to update settings if they select never ask again
            PermissionUtils.showMessageDialog(getActivity(), R.string.deposit_runtimePermissionNeverAskAgain,
                    R.string.deposit_btnCameraPermissionSetting, R.string.deposit_btnDepositPermissionSettingCancel,
                    PermissionUtils.getSettingsClickListener(), R.style.PermissionsAlertDialog);
        }
    }

    public final void openAffiliationDisclosure(View view) {
        try {
            startActivity(new Intent(getActivity(), AffiliationDisclosureActivity.class));
        } catch (DepositFragmentAbortException e) {
        }
    }

    public final void onNextClicked(View view) {
        submitAmount();
    }

    /**
     * Done submits only when Next is enabled, so the same checks guard both ways in. The keyboard
     * hides either way, and returning true consumes the action; other actions return false for
     * default handling.
     */
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (nextButton.isEnabled()) {
                submitAmount();
            }
            Helper.hideKeyboard(getActivity());
            return true;
        }
        return false;
    }

    /**
     * FDIC and NCUA each get their own icon, text and accessibility label; any other affiliation
     * hides the banner. The click listener is attached in every case.
     */
    private final void setupAffiliationBanner(View view) {
        UserSession userSession = ServiceLocator.getInstance(UserSession.class);

        LinearLayout affiliationLayout = (LinearLayout) view.findViewById(R.id.affiliationLayout);
        ImageView affiliationIcon = (ImageView) view.findViewById(R.id.affiliationIcon);
        TextView affiliationTextView = (TextView) view.findViewById(R.id.affiliationTextView);

        if (userSession.getAffiliation().equals(getString(R.string.affiliationFDIC))) {
            affiliationIcon.setImageResource(R.drawable.img_affiliation_fdic_small);
            affiliationTextView.setText(getString(R.string.login_bankAffiliationFDIC));
            affiliationTextView.setContentDescription(getString(R.string.accessibility_titleFdic));
        } else if (!userSession.getAffiliation().equals(getString(R.string.affiliationNCUA))) {
            affiliationLayout.setVisibility(View.GONE);
        } else {
            affiliationIcon.setImageResource(R.drawable.img_affiliation_ncua_small);
            affiliationTextView.setText(getString(R.string.login_bankAffiliationNCUA));
            affiliationTextView.setContentDescription(getString(R.string.accessibility_titleNcua));
        }
        affiliationLayout.setOnClickListener(this::openAffiliationDisclosure);
    }

    /**
     * The presenter receives both the stripped amount string for validation and a prebuilt request
     * for the capture step.
     */
    private void submitAmount() {
        String amount = LimitFormatter.stripCurrencySymbol(amountInput.getText().toString());
        presenter.submitAmount(amount, createDepositRequest());
    }

    /**
     * Relies on the watcher having kept the text numeric, since Double.parseDouble throws on
     * anything else, and on the selected spinner item being an Account.
     */
    private final DepositRequest createDepositRequest() {
        String afterDecimal = LimitFormatter.stripCurrencySymbol(amountInput.getText().toString());
        double amount = Double.parseDouble(afterDecimal);
        Account account = (Account) accountSpinner.getSelectedItem();
        String accountId = account.getId();

        DepositRequest request = new DepositRequest();
        request.setAmount(amount);
        request.setAccountId(accountId);

        return request;
    }

    private final boolean hasDepositPermission() {
        return PermissionUtils.isPermissionGranted(getActivity(), R$1.toString("", 29));
    }

    private final void requestDepositPermission() {
        PermissionUtils.requestPermission((PermissionHost) getActivity(), R$1.toString("", 1161), REQUEST_CODE, this);
    }

    /**
     * Removes one character whenever the stripped text fails amountPattern, so a rejected
     * keystroke disappears at once. Editing the Editable inside afterTextChanged fires the watcher
     * again, so the text is checked once more after the removal.
     */
    private final void trimInvalidAmount(Editable editable) {
        String afterDecimal = LimitFormatter.stripCurrencySymbol(editable.toString());
        int length = afterDecimal.length();
        if (length > 0 && !Pattern.matches(amountPattern, afterDecimal)) {
            // The user entered an invalid character, so retract it.
            editable.delete(length - 1, length);
        }
    }

    /**
     * Switches the field between the raw number while it is being edited and LimitFormatter's
     * formatted amount when focus leaves. Each setText goes through AmountTextWatcher as well.
     */
    private class AmountFocusListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View view, boolean gainFocus) {
            String amount = LimitFormatter.stripCurrencySymbol(amountInput.getText().toString());
            // Skipped when the field is empty, so parseDouble never sees an empty string.
            if (!amount.isEmpty()) {
                // Show the raw amount while editing, the formatted amount otherwise
                if (gainFocus) {
                    amountInput.setText(amount);
                    // Puts the cursor at the end so typing continues after the existing digits.
                    amountInput.setSelection(amount.length());
                } else {
                    amountInput.setText(LimitFormatter.formatAmount(Double.parseDouble(amount)));
                }
            }
        }
    }

    /**
     * Each edit is validated and then recomputes the Next state.
     */
    private class AmountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                trimInvalidAmount(s);
            } catch (DepositFragmentAbortException e) {
            }
            // Runs even if trimming is aborted, so the button always matches the final text and
            // the shared account flag.
            nextButton.setEnabled(!s.toString().isEmpty() && accountSelected);
        }

    }
}
