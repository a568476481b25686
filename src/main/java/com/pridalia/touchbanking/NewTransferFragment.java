package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.accounts.models.Account;
import com.pridalia.coremodule.ui.MobilitiSpinner;
import com.pridalia.coremodule.ui.components.calendarER.CalendarData;
import com.pridalia.coremodule.ui.components.calendarER.DatePickedEvent;
import com.pridalia.coremodule.ui.components.calendarER.DatePickerFragment;
import com.pridalia.coremodule.ui.components.views.AmountEditText;
import com.pridalia.transfers.models.TransferType;
import com.google.inject.Inject;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import nz.co.lorvario.phone.services.AffiliationDisclosureActivity;
import nz.co.lorvario.phone.transfers.ui.SameSelectionResponseSpinner;
import nz.co.lorvario.toolkit.core.Helper;
import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

import org.greenrobot.eventbus.Subscribe;

import rx.subjects.PublishSubject;

public class NewTransferFragment extends BaseFragment4 implements TransferContract.TransferView {

    public static final String TAG = NewTransferFragment.class.getSimpleName();
    @Inject
    private DialogService dialogHelper;
    @Inject
    private EventRegistry2 busRegistry;
    private HostActivity router;
    private int maxMemoLength;
    private String memoCounterFormat;
    private AppCompatSpinner transferTypeSpinner;
    private MobilitiSpinner fromAccountSpinner;
    private MobilitiSpinner toAccountSpinner;
    private SameSelectionResponseSpinner repeatSpinner;
    private FIAppCompatButton continueButton;
    private FIAppCompatButton saveButton;
    private AmountEditText amountEditText;
    private RepeatListAdapter repeatAdapter;
    private ArrayAdapter<String> transferTypeAdapter;
    private TextInputLayout memoLayout;
    private EditText memoEditText;
    private EditText repeatsEditText;
    private LinearLayout transferTypeContainer;
    private LinearLayout repeatSpinnerLayout;
    private TransferContract.TransferPresenter presenter;
    private List<Account> fromAccounts;
    private List<Account> toAccounts;
    private List<TransferType> transferTypes = new ArrayList<>();
    private List<String> repeatOptions = null;
    private int selectedRepeatCount = 0;
    private Account fromAccount = null;
    private Account toAccount = null;
    private RecurringTransfer scheduleCalendar = null;
    private String errorMessage;
    private View rootView;
    private TextInputLayout amountLayout;
    private PublishSubject<Date> dateSubject = PublishSubject.create();
    private PublishSubject<FrequencyOption> frequencySubject = PublishSubject.create();
    private boolean repeatMode = false;

    public static NewTransferFragment newInstance() {
        NewTransferFragment fragment = new NewTransferFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean(StringDecoder.getChars(6, "otFl}_~l`|vt`"), true);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static void selectRepeat(NewTransferFragment fragment, int position) {
        fragment.onRepeatChanged(position);
    }

    @Override
    public AnalyticsEvent onStart2() {
        return new AnalyticsEvent(getString(R.string.analytics_state_new_transfer_entry));
    }

    private void setupFromAccounts() {
        fromAccountSpinner = rootView.findViewById(R.id.SelectFromAccount);

        AccountSpinnerAdapter fromAccountsAdapter = new AccountSpinnerAdapter(fromAccounts, AccountDisplayMode.AccountClickListener.STANDARD, AccountDisplayMode.AccountSelectListener.FROM, getContext(),
                false);
        fromAccountSpinner.setAdapter(fromAccountsAdapter);
    }

    private void setupToAccounts() {
        toAccountSpinner = rootView.findViewById(R.id.SelectToAccount);
        AccountSpinnerAdapter toAccountsAdapter = new AccountSpinnerAdapter(toAccounts, AccountDisplayMode.AccountClickListener.STANDARD, AccountDisplayMode.AccountSelectListener.TO, getContext(), true);
        toAccountSpinner.setAdapter(toAccountsAdapter);
    }

    private void setupRepeats() {
        setupRepeatSpinner();
        setupRepeatsField();
    }

    private void setupTransferTypes() {
        AppCompatSpinner transferTypes = rootView.findViewById(R.id.TransferTypeValue);
        transferTypeSpinner = transferTypes;
        transferTypeContainer = rootView.findViewById(R.id.TransferTypeContainer);
        transferTypeAdapter = new ArrayAdapter<>(requireActivity(), R.layout.listitem_transaction_type, new ArrayList<String>());
        transferTypes.setAdapter(transferTypeAdapter);
        transferTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    private void setupButtons() {
        continueButton = rootView.findViewById(R.id.TransfersButtonContinue);
        ButtonStyler.applyPrimaryRipple(continueButton);
        final View deleteButton = rootView.findViewById(com.firstharrisonbank.mobile.R.id.TransfersButtonDelete);
        ButtonStyler.applySecondaryRipple((FIAppCompatButton) deleteButton);
        saveButton = rootView.findViewById(R.id.TransfersButtonSave);
        ButtonStyler.applyPrimaryRipple(saveButton);

        continueButton.setVisibility(View.VISIBLE);
        continueButton.setEnabled(false);
        deleteButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
    }

    private void setRepeatCountText(int numberOfRepeats) {
        repeatsEditText.setText(getString(R.string.scheduledtransfers_lblRepeatTimes, Integer.toString(numberOfRepeats)));
    }

    private void setupRepeatsField() {
        repeatsEditText = rootView.findViewById(R.id.repeats_edittext);
        repeatsEditText.setOnClickListener(new ClickListener(this));
    }

    private void setupRepeatSpinner() {
        repeatSpinner = rootView.findViewById(R.id.select_repeat);
        repeatSpinnerLayout = rootView.findViewById(R.id.repeat_spinner_layout);
        if (repeatOptions == null) {
            repeatOptions = new ArrayList<>();
            repeatOptions.add(getString(R.string.scheduledtransfers_lblScheduleRepeatsIndefinite));
            repeatOptions.add(getString(R.string.scheduledtransfers_lblRepeatSpecificNumber));
        }
        repeatAdapter = new RepeatListAdapter(repeatOptions);
        repeatSpinner.setAdapter(repeatAdapter);
        repeatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                selectRepeat(NewTransferFragment.this, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    private void setupAffiliation(View rootView) {
        AppSettings2 appSettings = ServiceLocator.getInstance(AppSettings2.class);
        LinearLayout affiliationLayout = rootView.findViewById(R.id.affiliationLayout);
        ImageView affiliationIcon = rootView.findViewById(R.id.affiliationIcon);
        TextView affiliationTitle = rootView.findViewById(R.id.affiliationTextView);
        if (appSettings.getAffiliationType().equals(getString(R.string.affiliationFDIC))) {
            affiliationIcon.setImageResource(R.drawable.img_affiliation_fdic_small);
            affiliationTitle.setText(getString(R.string.login_bankAffiliationFDIC));
            affiliationTitle.setContentDescription(getString(R.string.accessibility_titleFdic));
        } else if (appSettings.getAffiliationType().equals(getString(R.string.affiliationNCUA))) {
            affiliationIcon.setImageResource(R.drawable.img_affiliation_ncua_small);
            affiliationTitle.setText(getString(R.string.login_bankAffiliationNCUA));
            affiliationTitle.setContentDescription(getString(R.string.accessibility_titleNcua));
        } else
            affiliationLayout.setVisibility(View.GONE);
        affiliationLayout.setOnClickListener(new SecondaryClickListener2(this));
    }

    private void bindStreams(boolean showDate, boolean showFrequency) {
        presenter.bindStreams(RxAdapterView.itemSelections(fromAccountSpinner).map(new AccountIdMapper(this)),
                RxAdapterView.itemSelections(toAccountSpinner).map(new AccountIdLookup(this)),
                RxAdapterView.itemSelections(transferTypeSpinner).map(new IdResultMapper(this)),
                RxTextView.afterTextChangeEvents(amountEditText).map(new TextChangeFilter(this)),
                RxView.focusChanges(amountEditText),
                showFrequency ? frequencySubject : null,
                showDate ? dateSubject : null,
                RxTextView.afterTextChangeEvents(memoEditText).map(new TextChangeMapper2(this)),
                RxView.focusChanges(memoEditText),
                RxView.clicks(continueButton)
        );
    }

    private void setRepeatCount(int numberOfRepeats) {
        if (repeatMode)
            updateRepeatOption(numberOfRepeats);
        else
            setRepeatCountText(numberOfRepeats);

        selectedRepeatCount = numberOfRepeats;
        presenter.setStep(selectedRepeatCount);
    }

    private void updateRepeatOption(int numberOfRepeats) {
        if (repeatOptions.size() == 2) {
            repeatOptions.add(0, String.format(getString(R.string.scheduledtransfers_lblRepeatTimes), Integer.toString(numberOfRepeats)));
        } else if (repeatOptions.size() == 3 && selectedRepeatCount != numberOfRepeats) {
            repeatOptions.set(0, String.format(getString(R.string.scheduledtransfers_lblRepeatTimes), Integer.toString(numberOfRepeats)));
        }
        repeatAdapter.notifyDataSetChanged();
        repeatSpinner.setSelection(0);
    }

    private void onRepeatChanged(int position) {
        FragmentActivity activity = requireActivity();
        Helper.hideKeyboard(activity);
        if (repeatOptions.size() - 1 == position)
            showLoginPrompt();
        else if (repeatOptions.size() == 3 && position == 1) {
            resetRepeatSelection();
        }
    }

    private void resetRepeatSelection() {
        if (repeatOptions.size() == 3) {
            repeatOptions.remove(0);
        }
        repeatAdapter.notifyDataSetChanged();
        repeatSpinner.setSelection(0);
        selectedRepeatCount = 0;
        presenter.setStep(selectedRepeatCount);
    }

    public void onContinueClick(View view) {
        showLoginPrompt();
    }

    public void onCancelClick(View view) {
        presenter.onSubmit();
    }

    public void onBackClick(View view) {
        presenter.loadAccounts();
    }

    public void onAffiliationClick(View view) {
        startActivity(new Intent(requireActivity(), AffiliationDisclosureActivity.class));
    }

    public TransferType getTransferType(Integer position) {
        if (transferTypes.size() > 1 && position >= 0)
            return transferTypes.get(position);
        else
            return null;
    }

    public Account getFromAccount(Integer position) {
        if (position > 0)
            this.fromAccount = fromAccounts.get(position - 1);
        else
            this.fromAccount = null;
        return this.fromAccount;
    }

    public Account getToAccount(Integer position) {
        if (position > 0) {
            this.toAccount = toAccounts.get(position - 1);
        } else
            this.toAccount = null;
        return this.toAccount;
    }

    public String getAmountText(TextViewAfterTextChangeEvent event) {
        return amountEditText.getText().toString();
    }

    public String getMemoText(TextViewAfterTextChangeEvent event) {
        return memoEditText.getText().toString();
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            amountLayout.clearFocus();
            Helper.hideKeyboard(requireActivity());
            if (!presenter.isSubmitting() && continueButton.isEnabled()) {
                continueButton.performClick();
            }
        }
        return false;
    }

    @Subscribe
    public void onDatePicked(DatePickedEvent event) {
        dateSubject.onNext(event.getDate());
    }

    private void showFrequency(boolean visible) {
        rootView.findViewById(R.id.FrequencyLayout).setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            TextView frequencyTextView = rootView.findViewById(R.id.FrequencyValue);
            new LazyOnClickListener().bind(frequencyTextView, new EditorActionImpl(this));
            if (presenter.getSelectedTransfer() == null) {
                frequencyTextView.setText(R.string.scheduledtransfers_lblScheduleFrequency);
            }
        }
    }

    private void setLayoutVisible(View layout, boolean visible) {
        ViewUtilsKt.setVisible(layout, visible);
    }

    private void showDate(boolean visible) {
        setLayoutVisible(rootView.findViewById(R.id.DateLayout), visible);
        ViewUtilsKt.setVisible(rootView.findViewById(R.id.TransfersDisclosureMessage), visible);
        if (visible) {
            TextView dateTextView = rootView.findViewById(R.id.DateValue);
            new LazyOnClickListener().bind(dateTextView, new ConfirmClickListener(this));
            if (scheduleCalendar != null)
                dateTextView.setText(DateFormatter.formatDisplayDate(scheduleCalendar.getProcessDateDisplay()));
            else
                dateTextView.setText(R.string.scheduledtransfers_lblTransferCalendarToday);
        }
    }

    private void showMemo(boolean visible) {
        rootView.findViewById(R.id.memo_container_layout).setVisibility(visible ? View.VISIBLE : View.GONE);
        memoLayout = rootView.findViewById(R.id.memo_input_layout);
        memoEditText = rootView.findViewById(R.id.enter_memo_edittext);
    }

    private void onFrequencyItemClick(FrequencyOption option) {
        frequencySubject.onNext(option);
    }

    @Override
    public String getPrimaryText() {
        return getString(R.string.transfers_titleNewTransfer);
    }

    @Override
    public void setSelectedIndex(int index) {
        ((TextView) rootView.findViewById(R.id.memo_character_counter)).setText(getString(R.string.format_message_counter, index, maxMemoLength));
        ((TextView) rootView.findViewById(R.id.memo_character_counter)).setContentDescription(memoCounterFormat.replace(StringDecoder.getChars(247, "rp:/).80+Ldldpm/"), Integer.toString(index)));
    }

    @Override
    public void setSubmitEnabled(boolean e) {
        rootView.findViewById(R.id.NoScheduleTransferPermissionMessage).setVisibility(e ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    FrequencyOption selectedOption = (FrequencyOption) data.getSerializableExtra(StringDecoder.getChars(1855, "l%-\' 0 \"\u0001:,;>)#-6"));
                    onFrequencyItemClick(selectedOption);
                    break;
                case 2:
                    int scheduledStepCount = (Integer) data.getSerializableExtra(StringDecoder.getChars(1215, "l%-\' 0 \"\u0015-9/*8"));
                    setRepeatCount(scheduledStepCount);
                    break;
            }
        } else if (resultCode == Activity.RESULT_CANCELED)
            repeatSpinner.setSelection(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = ServiceLocator.getInstance(TransferContract.TransferPresenter.class);
        presenter.swapAccounts();
        maxMemoLength = getResources().getInteger(R.integer.maxTransferMemoLength);
        memoCounterFormat = getString(R.string.shared_accessibilityCharacterCounter).replace(StringDecoder.getChars(171, ".$`owy|g~W}wek0"), Integer.toString(maxMemoLength));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_transfers, container, false);

        presenter.attachView(this);
        router = PresenterFactory.resolveHost(this);
        router.setToolbarOptions(false, false, true);
        router.refreshToolbar();
        setupAffiliation(rootView);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        boolean firstLaunch = getArguments() != null
                && getArguments().getBoolean(R$1.toString("hqMarRuigymi\u007f", 1953), true);
        presenter.setBusy(firstLaunch);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (amountEditText != null)
            amountEditText.setOnEditorActionListener(null);

        Bundle arguments = this.getArguments();
        if (arguments != null)
            arguments.putBoolean(StringDecoder.getChars(5, "luIm~^ymc}iuc"), false);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (fromAccountSpinner != null)
            fromAccountSpinner.onDetachedFromWindow();
        if (toAccountSpinner != null)
            toAccountSpinner.onDetachedFromWindow();
        if (repeatSpinner != null)
            repeatSpinner.onDetachedFromWindow();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
        busRegistry.register2(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
        busRegistry.unregister2(this);
    }

    @Override
    public void showTransfer(FrequencyOption transferType) {
        View frequencyLayout = rootView.findViewById(R.id.FrequencyValue);
        ((TextView) frequencyLayout).setText(transferType.getDisplayName(getContext()));
    }

    @Override
    public void showTransferWithOptions(FrequencyOption transferType, List<FrequencyOption> frequencyOptions) {
        DialogFragment frequencyDialog = FrequencyPickerDialog.newInstance(transferType, frequencyOptions);
        frequencyDialog.setTargetFragment(this, 1);
        frequencyDialog.show(getFragmentManager(), null);
    }

    @Override
    public void clearForm() {
        dismissDialog();
    }

    @Override
    public void finishScreen() {
        amountEditText.clearFocus();
        Helper.hideKeyboard(requireActivity());
        router.navigateTo(TransferConfirmFragment.newInstance(), R$1.toString("qtffzln~", 37), true, true);
    }

    @Override
    public void showServiceError(ItemInfo errorObject) {
        dialogHelper.showErrorDialog(requireActivity(), errorObject.getLabel(), errorObject.getDescription());
    }

    @Override
    public void showMessage(String message) {
        TextView frequencyLayout = rootView.findViewById(R.id.DateValue);
        frequencyLayout.setText(message);
    }

    @Override
    public void showTitledMessage(String title, String message) {
        errorMessage = message;
    }

    @Override
    public void showEmptyState() {
        toAccountSpinner.setSelection(1);
    }

    @Override
    public void hideKeyboard() {
        dialogHelper.showError(requireActivity(), getString(R.string.transfers_errNoAccountsToTransferBetween));
    }

    @Override
    public void showRetry() {
        ItemInfo errorObject = new ItemInfo();
        errorObject.setDescription(getString(R.string.scheduledtransfers_errGetCapabilitiesFrequencies));
        showServiceError(errorObject);
    }

    @Override
    public void showWarning(String amount) {
        amountEditText.setText(amount);
        amountEditText.setSelection(amount.length());
    }

    @Override
    public void showAmountError(String error) {
        amountEditText.setText(error.substring(0, error.length() - 1));
        amountEditText.setSelection(error.length() - 1);
    }

    @Override
    public void showDateRange(Calendar selectedDate, Calendar minDate, Calendar maxDate, ArrayList<java.util.Date> disabledDates, boolean isRecurring) {
        FragmentActivity activity = requireActivity();
        Helper.hideKeyboard(activity);
        CalendarData data = new CalendarData(minDate, maxDate, null, disabledDates, selectedDate, null, isRecurring);
        DialogFragment dialogFragment = DatePickerFragment.newInstance(getString(R.string.scheduledtransfers_titleCalendarTransferDate), data, false);
        dialogFragment.show(requireActivity().getSupportFragmentManager(), null);
    }

    @Override
    public void setCalendarVisible(boolean visible) {
        TextInputLayout calendarLayout = rootView.findViewById(R.id.FrequencyLayout);
        if (visible) {
            calendarLayout.setVisibility(View.VISIBLE);
        } else {
            calendarLayout.setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.FrequencyValue)).setText(R.string.scheduledtransfers_lblScheduleFrequency);
        }
    }

    @Override
    public void showSuccess() {
        amountLayout.setError(errorMessage);
    }

    @Override
    public void showProgress() {
        ItemInfo errorObject = new ItemInfo();
        errorObject.setLabel(getString(R.string.shared_dialogErrorTitle));
        errorObject.setDescription(getString(R.string.shared_featureNotAvailable));
        showServiceError(errorObject);
    }

    @Override
    public void showConfirmation() {
        ItemInfo errorObject = new ItemInfo();
        errorObject.setLabel(getString(R.string.shared_dialogErrorTitle));
        errorObject.setDescription(getString(R.string.shared_featureNotAvailable));
        showServiceError(errorObject);
    }

    @Override
    public void dismissDialog() {
        ActivityHelper.hide(requireActivity());
    }

    @Override
    public void navigateBack() {
        ActivityHelper.show(requireActivity());
    }

    @Override
    public void showAccounts(List<Account> fromAccounts, List<Account> toAccounts, boolean dateEnabled, boolean frequencyEnabled, boolean memoEnabled) {
        this.fromAccounts = fromAccounts;
        this.toAccounts = toAccounts;

        rootView.findViewById(R.id.MainContent).setVisibility(View.VISIBLE);

        setupButtons();
        setupToAccounts();
        setupFromAccounts();
        setupTransferTypes();
        setupAmount();
        showFrequency(frequencyEnabled);
        setupRepeats();
        showDate(dateEnabled);
        showMemo(memoEnabled);

        bindStreams(dateEnabled, frequencyEnabled);

        selectSingleAccounts();
    }

    @Override
    public void showFromAccounts(List<Account> toAccounts) {
        this.toAccounts = toAccounts;
        toAccountSpinner.setAdapter(new AccountSpinnerAdapter(this.toAccounts, AccountDisplayMode.AccountClickListener.STANDARD, AccountDisplayMode.AccountSelectListener.TO, getContext(), true));
        // Keep the previously chosen destination account selected after the list changes
        if (toAccount != null) {
            for (int i = 1; i < toAccountSpinner.getCount(); i++) {
                Account account = (Account) toAccountSpinner.getItemAtPosition(i);
                if (toAccount.getId().equals(account.getId())) {
                    toAccountSpinner.setSelection(i);
                    return;
                }
            }
        }
    }

    @Override
    public void setControlsEnabled(boolean sw, boolean sw2) {
        repeatMode = sw2;
        setLayoutVisible(repeatSpinnerLayout, sw);
        setLayoutVisible(repeatsEditText, !sw2);
        setLayoutVisible(repeatSpinner, sw2);
        ((TextInputLayout) rootView.findViewById(R.id.DateLayout)).setHint(getString(sw ? R.string.scheduledtransfers_lblRepeatStartDate : R.string.scheduledtransfers_lblTransferDate));
    }

    @Override
    public void showLoginPrompt() {
        DialogFragment repeatDialogFragment = new ScheduledRepeatDialog();
        repeatDialogFragment.setTargetFragment(this, 2);
        repeatDialogFragment.show(requireFragmentManager(), null);
    }

    private void selectSingleAccounts() {
        if (toAccounts.size() == 1) {
            toAccountSpinner.setSelection(1);
        }
        if (fromAccounts.size() == 1) {
            fromAccountSpinner.setSelection(1);
        }
    }

    @Override
    public void setRefreshing(boolean e) {
        TextInputLayout dateLayout = rootView.findViewById(R.id.DateLayout);
        if (e) {
            dateLayout.setVisibility(View.VISIBLE);
        } else {
            dateLayout.setVisibility(View.GONE);
            ((TextView) rootView.findViewById(R.id.DateValue)).setText(null);
        }
    }

    @Override
    public void setLoading(boolean busy) {
        continueButton.setEnabled(busy);
    }

    @Override
    public void showNote(String note) {
        memoEditText.setText(note);
    }

    @Override
    public void showTransferTypes(List<TransferType> transferTypes) {
        this.transferTypes = transferTypes;
        List<String> formattedTypes = new ArrayList<>();
        if (this.transferTypes.contains(TransferType.Regular))
            formattedTypes.add(TransferTypeLabels.getTransferTypeLabel(requireActivity(), TransferType.Regular));
        if (this.transferTypes.contains(TransferType.PrincipalOnly))
            formattedTypes.add(TransferTypeLabels.getTransferTypeLabel(requireActivity(), TransferType.PrincipalOnly));
        if (this.transferTypes.contains(TransferType.EscrowOnly))
            formattedTypes.add(TransferTypeLabels.getTransferTypeLabel(requireActivity(), TransferType.EscrowOnly));

        transferTypeAdapter.clear();
        transferTypeAdapter.addAll(formattedTypes);

        if (transferTypes.size() > 1)
            transferTypeContainer.setVisibility(View.VISIBLE);
        else {
            transferTypeContainer.setVisibility(View.GONE);
            transferTypeSpinner.setSelection(0);
        }
    }

    @Override
    public void showTitle(String title) {
        memoLayout.setError(title);
        if (TextUtils.isEmpty(title))
            memoLayout.setErrorEnabled(false);
    }

    private void setupAmount() {
        amountLayout = rootView.findViewById(R.id.AmountLayout);
        amountEditText = rootView.findViewById(R.id.EnterAmountTextBox);
        amountEditText.setOnEditorActionListener(new EditorActionListener2(this));
    }

    @Override
    public void enableSubmit() {
        saveButton.setEnabled(false);
        fromAccountSpinner.setEnabled(false);
        rootView.findViewById(R.id.TransferFromLabel).setEnabled(false);
        toAccountSpinner.setEnabled(false);
        rootView.findViewById(R.id.TransferToLabel).setEnabled(false);
        amountLayout.setEnabled(false);
        rootView.findViewById(R.id.DateLayout).setEnabled(false);
    }
}
