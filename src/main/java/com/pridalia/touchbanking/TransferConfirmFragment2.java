/*
 * Shows the result screen of a submitted transfer. When the view is created, it resolves the host
 * activity, takes a ConfirmationPresenterImpl from ServiceLocator and binds itself as that
 * presenter's view. It then sets up the buttons, header, title and subtitle, and fills the
 * account, type, memo, reference and schedule rows from the presenter's TransferFormState. Taps
 * and back presses go to the presenter or straight to navigation. While the app-rating prompt
 * runs, leaving is held back: the prompt is stopped, and onRatingEvent, received over the event
 * bus between onStart and onStop, finishes the navigation.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.accounts.models.Account;
import com.pridalia.accounts.ui.AccountView;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

import org.greenrobot.eventbus.Subscribe;

public class TransferConfirmFragment2 extends BaseFragment4 implements ConfirmationContract.View2, OnBackListener {

    public static final String TAG = TransferConfirmFragment2.class.getSimpleName();

    /**
     * Supplies isFromAccountSelected, which decides whether bindTransferDetails shows the
     * frequency and recurrence rows.
     */
    @Inject
    private TransferStrings settings;
    /**
     * While isRunning() is true, leaving the screen is held back and the prompt is stopped
     * instead; see showRatingPrompt.
     */
    @Inject
    private AppRatingPrompt ratingManager;
    /**
     * Registered in onStart and unregistered in onStop, so onRatingEvent is delivered only while
     * the fragment is started.
     */
    @Inject
    private EventRegistry2 busRegistrar;

    /**
     * Host screen resolved in onCreateView; all navigation, header, title and subtitle calls go
     * through it, so it is null until the view is created.
     */
    private HostActivity navigator;
    /**
     * Taken from ServiceLocator in onCreateView; its TransferFormState is the source of every
     * value shown on this screen.
     */
    private ConfirmationContract.Presenter presenter;
    /**
     * Set when a dismiss or back press meets a running rating prompt; onRatingEvent then starts a
     * new transfer instead of going back. It is written to the saved-state Bundle and read back in
     * onCreate.
     */
    private boolean pendingRatingPrompt;
    /**
     * Inflated layout kept by onCreateView; every later findViewById, including those in
     * populateConfirmation and bindTransferDetails, searches it.
     */
    private View rootView;

    @Override
    public AnalyticsEvent onStart2() {
        try {
            // Names the analytics screen state for the transfer result; a ViewStateException
            // yields null instead of an event.
            return new AnalyticsEvent(getString(R.string.analytics_state_transfer_result));
        } catch (ViewStateException e) {
            return null;
        }
    }

    @Override
    public String getPrimaryText() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a restored instance has a saved flag to read; a fresh fragment keeps the default
        // false.
        if (savedInstanceState != null) {
            pendingRatingPrompt = savedInstanceState.getBoolean(c.getChars(6, ""), false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        try {
            super.onSaveInstanceState(outState);
            outState.putBoolean(R$1.toString("", 143), pendingRatingPrompt);
        } catch (ViewStateException e) {
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            busRegistrar.register(this);
        } catch (ViewStateException e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            busRegistrar.unregister(this);
        } catch (ViewStateException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, since the fragment manager adds the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_transfers_confirm, container, false);
        TransferConfirmFragment2 fragment;
        int i;
        String s;
        // Parsing "0" gives zero, so here and at each later flag test the else branch runs. The
        // int counters are nonzero whenever they are tested: i is 10 here and 11 after the
        // presenter step, k is 8, m takes 10, 14, 8 and 12, and n takes 2, 8, 9 and 14. So the
        // branches that do the work are always taken.
        if (Integer.parseInt("0") != 0) {
            s = "0";
            fragment = null;
            i = 6;
        } else {
            this.rootView = view;
            s = "0";
            i = 10;
            fragment = this;
        }
        if (i != 0) {
            // The host is resolved before any header, title or navigation call below uses it.
            this.navigator = PresenterFactory.resolveHost(fragment);
            s = "0";
            i = 0;
        } else {
            i += 7;
        }
        ConfirmationContract.Presenter created;
        if (Integer.parseInt(s) != 0) {
            i += 11;
            created = null;
        } else {
            // The presenter comes from ServiceLocator rather than injection and is stored in the
            // field before setView, so the click and back handlers can reach it.
            created = ServiceLocator.getInstance(ConfirmationPresenterImpl.class);
            i += 11;
            s = "0";
        }
        ConfirmationContract.Presenter current;
        int j;
        if (i != 0) {
            this.presenter = created;
            current = this.presenter;
            s = "0";
            j = 0;
        } else {
            j = i + 6;
            current = null;
        }
        int k;
        TransferConfirmFragment2 owner;
        if (Integer.parseInt(s) != 0) {
            k = j + 8;
            owner = null;
        } else {
            // Binds this fragment as the presenter's ConfirmationContract view, the channel
            // through which showDismiss and showProceed can be called back.
            current.setView(this);
            k = j + 8;
            s = "0";
            owner = this;
        }
        View leftButton;
        if (k != 0) {
            leftButton = owner.rootView.findViewById(R.id.TransfersButtonLeft);
            s = "0";
            k = 0;
        } else {
            k += 14;
            leftButton = null;
        }
        int m;
        TransferConfirmFragment2 target;
        if (Integer.parseInt(s) != 0) {
            m = k + 8;
            target = null;
        } else {
            // The left button is hidden. The View accounts button, styled with the primary ripple,
            // is shown in its place and routes taps to onViewAccountsClicked.
            leftButton.setVisibility(View.GONE);
            m = k + 10;
            s = "0";
            target = this;
        }
        View viewAccountsView;
        if (m != 0) {
            viewAccountsView = target.rootView.findViewById(R.id.TransferViewAccountsButtonLeft);
            s = "0";
            m = 0;
        } else {
            m += 13;
            viewAccountsView = null;
        }
        FIAppCompatButton viewAccountsButton;
        if (Integer.parseInt(s) != 0) {
            m += 10;
            viewAccountsButton = null;
        } else {
            viewAccountsButton = (FIAppCompatButton) viewAccountsView;
            ButtonStyler.applyPrimaryRipple(viewAccountsButton);
            m += 14;
            s = "0";
        }
        if (m != 0) {
            viewAccountsButton.setVisibility(View.VISIBLE);
            s = "0";
            m = 0;
        } else {
            m += 12;
        }
        if (Integer.parseInt(s) != 0) {
            m += 9;
        } else {
            viewAccountsButton.setOnClickListener(new TransferViewAccountsClickListener(this));
            m += 8;
            s = "0";
        }
        int rightButtonId;
        View root;
        if (m != 0) {
            root = this.rootView;
            s = "0";
            rightButtonId = R.id.TransfersButtonRight;
            m = 0;
        } else {
            m += 11;
            root = null;
            rightButtonId = 1;
        }
        FIAppCompatButton transferButton;
        if (Integer.parseInt(s) != 0) {
            m += 11;
            transferButton = null;
        } else {
            // The right button becomes the primary transfer action. It is labelled with
            // transfers_btnPrimaryTransfer and wired to onPrimaryTransferClicked through
            // PrimaryTransferClickListener.
            transferButton = (FIAppCompatButton) root.findViewById(rightButtonId);
            m += 12;
            s = "0";
        }
        int n;
        if (m != 0) {
            ButtonStyler.applyPrimaryRipple(transferButton);
            transferButton.setText(getString(R.string.transfers_btnPrimaryTransfer));
            s = "0";
            n = 0;
        } else {
            n = m + 8;
        }
        if (Integer.parseInt(s) != 0) {
            n += 8;
        } else {
            transferButton.setOnClickListener(new PrimaryTransferClickListener(this));
            n += 2;
            s = "0";
        }
        HostActivity host;
        boolean enabled;
        if (n != 0) {
            host = this.navigator;
            s = "0";
            n = 0;
            enabled = true;
        } else {
            n += 9;
            host = null;
            enabled = false;
        }
        if (Integer.parseInt(s) != 0) {
            n += 4;
        } else {
            // enabled is true on this path, so the header is configured with true, true, false.
            host.setHeaderOptions(enabled, true, false);
            n += 8;
            s = "0";
        }
        TransferConfirmFragment2 self;
        HostActivity titleHost;
        if (n != 0) {
            titleHost = this.navigator;
            s = "0";
            self = this;
            n = 0;
        } else {
            n += 11;
            self = null;
            titleHost = null;
        }
        TransferConfirmFragment2 instance;
        if (Integer.parseInt(s) != 0) {
            n += 9;
            instance = null;
        } else {
            // The title comes from getSuccessMessage and picks recurring, scheduled or immediate
            // success text from the model.
            titleHost.setTitle(self.getSuccessMessage());
            n += 9;
            s = "0";
            instance = this;
        }
        ConfirmationContract.Presenter activePresenter;
        HostActivity subtitleHost;
        if (n != 0) {
            subtitleHost = instance.navigator;
            activePresenter = this.presenter;
            s = "0";
            n = 0;
        } else {
            n += 11;
            activePresenter = null;
            subtitleHost = null;
        }
        TransferFormState model;
        FragmentActivity activity;
        if (Integer.parseInt(s) != 0) {
            n += 6;
            model = null;
            activity = null;
        } else {
            // The subtitle is the model's amount, formatted with the activity as context.
            model = activePresenter.getModel();
            activity = getActivity();
            n += 14;
            s = "0";
        }
        TransferConfirmFragment2 that;
        if (n != 0) {
            subtitleHost.setSubtitle(model.formatAmount(activity));
            s = "0";
            that = this;
            n = 0;
        } else {
            n += 12;
            that = null;
        }
        int p;
        if (Integer.parseInt(s) != 0) {
            p = n + 10;
        } else {
            that.navigator.showStatus();
            p = n + 6;
            s = "0";
            that = this;
        }
        View referenceLabel;
        if (p != 0) {
            referenceLabel = that.rootView.findViewById(R.id.TransferReferenceLabel);
            s = "0";
        } else {
            referenceLabel = null;
        }
        TransferConfirmFragment2 populator;
        if (Integer.parseInt(s) != 0) {
            populator = null;
        } else {
            // Only the reference label is shown here; populateConfirmation sets the reference
            // value and makes it visible.
            referenceLabel.setVisibility(View.VISIBLE);
            populator = this;
        }
        // populateConfirmation needs rootView and presenter, both assigned above, so this call
        // must stay after them.
        populator.populateConfirmation();
        Intent intent = getActivity().getIntent();
        // When the launching intent carries a non-empty value for the looked-up extra, an extra is
        // removed and a completion from an actionable alert is tracked. A null intent skips this.
        if (intent != null && !TextUtils.isEmpty(intent.getStringExtra(c.getChars(-53, "")))) {
            intent.removeExtra(R$1.toString("", 189));
            AnalyticsTracker.trackAsync(new AnalyticsEvent(getString(R.string.analytics_action_transfer_completed_from_actionable_alert), null));
        }
        return this.rootView;
    }

    public final void onViewAccountsClicked(View view) {
        try {
            // The event is tracked before the presenter is asked to dismiss, so it is sent even if
            // dismiss throws the ViewStateException that is swallowed here.
            AnalyticsTracker.trackAsync(new AnalyticsEvent(getString(R.string.analytics_action_transfer_view_my_accounts)));
            this.presenter.dismiss();
        } catch (ViewStateException e) {
        }
    }

    @Override
    public void showDismiss() {
        try {
            // A running rating prompt holds back navigation; the flag lets onRatingEvent finish
            // this dismissal once the prompt has closed.
            if (this.ratingManager.isRunning()) {
                this.pendingRatingPrompt = true;
                showRatingPrompt();
                return;
            }
            HostActivity host = this.navigator;
            if (Integer.parseInt("0") == 0) {
                // The back stack is cleared before NewTransferFragment is shown under its TAG,
                // with both trailing flags false.
                host.clearBackStack();
                host = this.navigator;
            }
            host.showFragment(NewTransferFragment.newInstance(), NewTransferFragment.TAG, false, false);
        } catch (ViewStateException e) {
        }
    }

    public final void onPrimaryTransferClicked(View view) {
        try {
            // Same order as onViewAccountsClicked: track first, then let the presenter proceed.
            AnalyticsTracker.trackAsync(new AnalyticsEvent(getString(R.string.analytics_action_transfer_started)));
            this.presenter.proceed();
        } catch (ViewStateException e) {
        }
    }

    @Override
    public void showProceed() {
        // Unlike showDismiss, this leaves pendingRatingPrompt unchanged. Unless an earlier dismiss
        // or back press set it, onRatingEvent then goes back, which is what the path below does
        // when no prompt runs.
        if (this.ratingManager.isRunning()) {
            showRatingPrompt();
            return;
        }
        this.navigator.goBack();
    }

    @Override
    public boolean onBackButtonClicked() {
        // Both paths return true, so the back press is always consumed here. With a running prompt
        // the model is not reset yet; onRatingEvent resets it when the prompt closes.
        if (this.ratingManager.isRunning()) {
            this.pendingRatingPrompt = true;
            showRatingPrompt();
            return true;
        }
        // The model is reset before showDismiss navigates to a new transfer.
        this.presenter.getModel().reset();
        showDismiss();
        return true;
    }

    private final void showRatingPrompt() {
        try {
            // Tracks the rating-prompt analytics event and calls stop() on the rating manager.
            // Each caller returns right after, leaving navigation to onRatingEvent.
            AnalyticsTracker.trackAsync(new AnalyticsEvent(getString(R.string.analytics_app_rating_prompt)));
            this.ratingManager.stop();
        } catch (ViewStateException e) {
        }
    }

    @Subscribe
    public void onRatingEvent(AppRatingPrompt.PromptClosedEvent promptEvent) {
        try {
            // pendingRatingPrompt picks the outcome: true repeats the back-press path, false the
            // proceed path.
            if (pendingRatingPrompt) {
                // the prompt was raised while leaving the screen: start a fresh transfer
                ConfirmationContract.Presenter current = this.presenter;
                int flag = Integer.parseInt("0");
                HostActivity host = null;
                int i;
                String s;
                TransferConfirmFragment2 fragment;
                if (flag != 0) {
                    i = 8;
                    s = "0";
                    fragment = null;
                } else {
                    // Reset, back-stack clear and show run in this order, the same sequence as
                    // onBackButtonClicked followed by showDismiss.
                    current.getModel().reset();
                    i = 5;
                    s = "0";
                    fragment = this;
                }
                if (i != 0) {
                    fragment.navigator.clearBackStack();
                    s = "0";
                    fragment = this;
                }
                NewTransferFragment newTransferFragment;
                String tag;
                if (Integer.parseInt(s) != 0) {
                    newTransferFragment = null;
                    tag = null;
                } else {
                    host = fragment.navigator;
                    newTransferFragment = NewTransferFragment.newInstance();
                    tag = NewTransferFragment.TAG;
                }
                host.showFragment(newTransferFragment, tag, false, false);
                return;
            }
            // With no pending flag, the close leads back, as showProceed does when no prompt runs.
            navigator.goBack();
        } catch (ViewStateException e) {
        }
    }

    private final String getSuccessMessage() {
        try {
            TransferFormState model = presenter.getModel();
            // hasPayee is tested first, so a scheduled transfer with a payee gets the recurring
            // message, and isScheduled matters only when there is no payee. A ViewStateException
            // returns null, which then becomes the title.
            if (model.hasPayee()) {
                return getString(R.string.scheduledtransfers_lblRecurringTransferSuccess);
            }
            if (model.isScheduled()) {
                return getString(R.string.scheduledtransfers_lblScheduledTransferSuccess);
            }
            return getString(R.string.transfers_lblTransferSuccess);
        } catch (ViewStateException e) {
            return null;
        }
    }

    private final void populateConfirmation() {
        ConfirmationContract.Presenter current = this.presenter;
        Account account;
        TransferFormState model;
        int i;
        String s;
        // Each flag and counter test goes the working way: i is 7, j is 0, k is 6 and m is 4, so
        // both account views are bound.
        if (Integer.parseInt("0") != 0) {
            s = "0";
            account = null;
            model = null;
            i = 13;
        } else {
            model = current.getModel();
            account = model.getFromAccount();
            s = "0";
            i = 7;
        }
        Account fromAccount;
        int j;
        if (i != 0) {
            Account toAccount = model.getToAccount();
            s = "0";
            fromAccount = account;
            // From here on, account holds the destination account and fromAccount holds the
            // source.
            account = toAccount;
            j = 0;
        } else {
            j = i + 13;
            fromAccount = null;
        }
        int flag = Integer.parseInt(s);
        int referenceStep = 6;
        int k;
        View root;
        if (flag != 0) {
            k = j + 6;
            account = null;
            root = null;
        } else {
            root = this.rootView;
            k = j + 6;
            s = "0";
        }
        AccountView fromView;
        int m;
        if (k != 0) {
            fromView = (AccountView) root.findViewById(R.id.TransferFromAccount);
            s = "0";
            m = 0;
        } else {
            m = k + 7;
            fromView = null;
        }
        if (Integer.parseInt(s) != 0) {
            m += 15;
        } else {
            // The source view is bound in SOURCE mode and the destination view below in
            // DESTINATION mode; the last argument is false here and true there.
            fromView.setAccount(fromAccount, AccountDisplayMode.AccountClickListener.STANDARD, AccountDisplayMode.AccountSelectListener.SOURCE, false);
            m += 4;
        }
        boolean showMemo = true;
        View toRoot;
        int toViewId;
        if (m != 0) {
            toRoot = this.rootView;
            toViewId = R.id.TransferToAccount;
        } else {
            toRoot = null;
            toViewId = 1;
        }
        ((AccountView) toRoot.findViewById(toViewId)).setAccount(account, AccountDisplayMode.AccountClickListener.STANDARD, AccountDisplayMode.AccountSelectListener.DESTINATION, true);
        // A non-null memo only reveals the TransferRegDInfo view; the memo row further down
        // depends on getNote instead.
        if (model.getMemo() != null) {
            this.rootView.findViewById(R.id.TransferRegDInfo).setVisibility(View.VISIBLE);
        }
        // With a transfer type, typeStep is 15 and showType is true, so the type row is made
        // visible and its value is set to the label from TransferTypeLabels.
        if (model.getTransferType() != null) {
            View typeView = this.rootView;
            int typeStep;
            boolean showType;
            if (Integer.parseInt("0") != 0) {
                typeStep = 10;
                showType = false;
            } else {
                typeView = typeView.findViewById(R.id.transfer_type_layout);
                typeStep = 15;
                showType = true;
            }
            if (typeStep != 0) {
                ViewUtilsKt.setVisible(typeView, showType);
                typeView = this.rootView;
            }
            ((TextView) typeView.findViewById(R.id.transfer_type_value)).setText(TransferTypeLabels.getTransferTypeLabel(getActivity(), model.getTransferType()));
        }
        // Scheduled transfers get their schedule rows through bindTransferDetails; the others show
        // both update-balance labels instead.
        boolean scheduled = model.isScheduled();
        int memoStep = 9;
        if (scheduled) {
            bindTransferDetails(model);
        } else {
            View balanceView = this.rootView;
            int balanceStep;
            if (Integer.parseInt("0") != 0) {
                balanceStep = 7;
            } else {
                balanceView = balanceView.findViewById(R.id.TransferFromUpdateBalanceLabel);
                balanceStep = 9;
            }
            if (balanceStep != 0) {
                balanceView.setVisibility(View.VISIBLE);
                balanceView = this.rootView;
            }
            balanceView.findViewById(R.id.TransferToUpdateBalanceLabel).setVisibility(View.VISIBLE);
        }
        // The memo row appears only for a non-empty note; on this path memoStep is 7 and showMemo
        // is true.
        if (!TextUtils.isEmpty(model.getNote())) {
            View memoView = this.rootView;
            if (Integer.parseInt("0") != 0) {
                showMemo = false;
            } else {
                memoView = memoView.findViewById(com.firstharrisonbank.mobile.R.id.transfer_memo_layout);
                memoStep = 7;
            }
            if (memoStep != 0) {
                ViewUtilsKt.setVisible(memoView, showMemo);
                memoView = this.rootView;
            }
            ((TextView) memoView.findViewById(com.firstharrisonbank.mobile.R.id.transfer_memo_text)).setText(model.getNote());
        }
        View referenceRoot = this.rootView;
        String referenceFlag = "0";
        TextView referenceText;
        if (Integer.parseInt("0") != 0) {
            referenceText = null;
            referenceStep = 14;
        } else {
            // referenceStep is 6 and n ends at 15, so the reference text is set, made visible and
            // given a content description built from the same string by
            // AccessibilityUtils.separateCharacters.
            referenceText = (TextView) referenceRoot.findViewById(R.id.TransferReferenceText);
            referenceFlag = "0";
        }
        int n;
        String reference;
        if (referenceStep != 0) {
            reference = model.getReference();
            n = 0;
            referenceFlag = "0";
        } else {
            n = referenceStep + 14;
            reference = null;
            referenceText = null;
        }
        if (Integer.parseInt(referenceFlag) != 0) {
            n += 5;
            reference = null;
        } else {
            referenceText.setText(reference);
            n += 15;
        }
        if (n != 0) {
            referenceText.setVisibility(View.VISIBLE);
        }
        referenceText.setContentDescription(AccessibilityUtils.separateCharacters(reference));
    }

    // Shows frequency, repeat and date rows for a scheduled transfer.
    private final void bindTransferDetails(TransferFormState transferFormState) {
        // The frequency and recurrence rows depend on this setting; the date row at the end is
        // shown either way.
        boolean schedulingEnabled = this.settings.isFromAccountSelected();
        int i = 8;
        TextView missingText = null;
        boolean showDate = false;
        if (schedulingEnabled) {
            View frequencyView = this.rootView;
            String s;
            int step;
            boolean showFrequency;
            if (Integer.parseInt("0") != 0) {
                s = "0";
                step = 10;
                showFrequency = false;
            } else {
                frequencyView = frequencyView.findViewById(R.id.transfer_frequency_layout);
                step = 15;
                s = "0";
                showFrequency = true;
            }
            // With step 15 and showFrequency true, the frequency row is made visible. Its text is
            // the payee's display name when there is a payee, otherwise the generic
            // schedule-frequency string.
            if (step != 0) {
                ViewUtilsKt.setVisible(frequencyView, showFrequency);
                frequencyView = this.rootView;
                s = "0";
            }
            (Integer.parseInt(s) != 0 ? null
                    : (TextView) frequencyView.findViewById(com.firstharrisonbank.mobile.R.id.TransferFrequencyText))
                    .setText(transferFormState.hasPayee() ? transferFormState.getPayee().getDisplayName(getContext())
                    : getString(R.string.scheduledtransfers_lblScheduleFrequency));
            // A payee marks a recurring transfer: the disclaimer is shown, the date label switches
            // to the repeat start date and the repeats row appears.
            if (transferFormState.hasPayee()) {
                View recurringView = this.rootView;
                int j;
                String recurringFlag;
                boolean showDisclaimer;
                if (Integer.parseInt("0") != 0) {
                    j = 13;
                    recurringFlag = "0";
                    showDisclaimer = false;
                } else {
                    recurringView = recurringView.findViewById(com.firstharrisonbank.mobile.R.id.RecurringDisclaimerMessage);
                    j = 3;
                    recurringFlag = "0";
                    showDisclaimer = true;
                }
                int k;
                if (j != 0) {
                    ViewUtilsKt.setVisible(recurringView, showDisclaimer);
                    recurringView = this.rootView;
                    recurringFlag = "0";
                    k = 0;
                } else {
                    k = j + 11;
                }
                TextView dateLabel;
                if (Integer.parseInt(recurringFlag) != 0) {
                    k += 11;
                    dateLabel = null;
                } else {
                    dateLabel = (TextView) recurringView.findViewById(R.id.TransferDateLabel);
                    k += 12;
                    recurringFlag = "0";
                }
                int m;
                if (k != 0) {
                    dateLabel.setText(R.string.scheduledtransfers_lblRepeatStartDate);
                    recurringFlag = "0";
                    m = 0;
                } else {
                    m = k + 4;
                }
                View repeatsRoot;
                int repeatsLayoutId;
                if (Integer.parseInt(recurringFlag) != 0) {
                    m += 7;
                    repeatsRoot = null;
                    repeatsLayoutId = 1;
                } else {
                    repeatsRoot = this.rootView;
                    repeatsLayoutId = R.id.transfer_repeats_layout;
                    m += 11;
                    recurringFlag = "0";
                }
                if (m != 0) {
                    ViewUtilsKt.setVisible(repeatsRoot.findViewById(repeatsLayoutId), true);
                    recurringFlag = "0";
                    m = 0;
                } else {
                    m += 4;
                }
                View repeatsTextRoot;
                int repeatsTextId;
                if (Integer.parseInt(recurringFlag) != 0) {
                    m += 8;
                    repeatsTextRoot = null;
                    repeatsTextId = 1;
                } else {
                    repeatsTextRoot = this.rootView;
                    repeatsTextId = R.id.transfers_repeats_text;
                    m += 4;
                }
                TextView repeatsText;
                if (m != 0) {
                    repeatsText = (TextView) repeatsTextRoot.findViewById(repeatsTextId);
                } else {
                    repeatsText = null;
                }
                // The selected index sets the repeats text. Above 1 it is a count, so 3 formats
                // lblRepeatTimes with "3". Zero means the transfer repeats indefinitely. 1, or any
                // negative value, leaves the text as laid out.
                if (transferFormState.getSelectedIndex() > 1) {
                    repeatsText.setText(getContext()
                            .getString(R.string.scheduledtransfers_lblRepeatTimes, Integer.toString(transferFormState.getSelectedIndex())));
                } else if (transferFormState.getSelectedIndex() == 0) {
                    repeatsText.setText(R.string.scheduledtransfers_lblScheduleRepeatsIndefinite);
                }
            }
        }
        View dateView = this.rootView;
        String dateFlag = "0";
        // This branch always runs, so i is 10 and showDate is true. The date row is therefore
        // visible for every scheduled transfer, with its text formatted by DateFormatter.
        if (Integer.parseInt("0") == 0) {
            dateView = dateView.findViewById(R.id.transfer_date_layout);
            dateFlag = "0";
            i = 10;
            showDate = true;
        }
        if (i != 0) {
            ViewUtilsKt.setVisible(dateView, showDate);
            dateView = this.rootView;
            dateFlag = "0";
        }
        (Integer.parseInt(dateFlag) == 0 ? (TextView) dateView.findViewById(R.id.TransferDateText) : missingText)
                .setText(DateFormatter.format(transferFormState.getDate()));
    }
}
