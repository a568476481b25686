/*
 * Screen for editing a card's transaction amount limit, made of an on/off toggle and an inline
 * amount field. The toggle writes its state into the selected card's settings and calls refreshUi,
 * which shows or hides the limit content and decides whether Save is enabled by comparing the
 * inputs with the card held by cardSelection. Save sends a copy of the edited settings through
 * cardUpdater and shows a progress indicator. The outcome arrives as a CardControlsResultEvent on
 * onRequestResult, which restores the previous values on failure and leaves the screen on success.
 * onResume registers the amount field with the keyboard watcher, and onPause unregisters it.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridalia.cardcontrols.R;
import com.pridalia.coremodule.ui.components.Toggle;
import com.pridalia.coremodule.ui.components.workflow.InlineAmountStep;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.MobilitiKeyboardWatcher;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

import org.greenrobot.eventbus.Subscribe;

public class TransactionLimitFragment extends ExistingSettingsFragment implements TitleProvider {

    @Inject private CardControlsManager cardSelection;
    @Inject private CardControlsStore cardRepository;
    @Inject private CardControlsApi cardUpdater;
    private InlineAmountStep amountStep;
    private Toggle limitToggle;
    private View limitContent;
    private View smsAlertFooter;
    private FIAppCompatButton saveButton;
    private CardSummary cardItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured once per view creation; the toggle listener and persistLimit both act on this
        // card's settings.
        cardItem = cardSelection.getCard();
        final View view = inflater.inflate(R.layout.card_control_transaction_amount_limit, container, false);

        setupViews(view);

        return view;
    }

    private void setupViews(View view) {
        saveButton = (FIAppCompatButton) view.findViewById(R.id.button_save);
        ButtonStyler.applyPrimaryRipple(saveButton);
        limitContent = view.findViewById(R.id.transaction_amount_limit_content);
        smsAlertFooter = view.findViewById(R.id.sms_alert_footer);

        // A card without a stored limit leaves the amount field empty (null), and hasChanges then
        // reports no changes until a value is typed.
        final MonetaryAmount limit = cardItem.getCardSettings().getTransactionLimitAmount();
        Double amount;
        if (limit != null)
            amount = limit.getAmount();
        else
            amount = null;
        amountStep = (InlineAmountStep) view.findViewById(R.id.card_controls_inline_amount);
        amountStep.setAmount(amount);
        // The min and max bounds are parsed from string resources, so those resources must hold
        // numeric text or parseDouble throws.
        amountStep.setMaxAmount(Double.parseDouble(getString(R.string.maxAmount)));
        amountStep.setMinAmount(Double.parseDouble(getString(R.string.minAmount)));
        amountStep.setResultCallback(new InlineAmountStep.AmountStepResultCallback() {
            @Override
            public void onAmountSelected(Double amount, boolean manual) { }

            @Override
            public void onTextChanged(String currency) {
                // only update the amount if the user keyed in a value and still has focus in the amountStep field
                if (!currency.isEmpty() && !currency.startsWith("$") && !currency.equals(".") && amountStep.hasFocus())
                    amountStep.setSelectedAmount(Double.parseDouble(currency));

                // Save stays disabled while the field is empty, even if only the toggle changed.
                saveButton.setEnabled(!currency.isEmpty() && hasChanges());
            }
        });

        LazyOnClickListener les = new LazyOnClickListener();
        les.attach(amountStep, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An ApiException3 thrown while editing starts is ignored.
                    amountStep.startEditing();
                } catch (ApiException3 e) {
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // verify values before applying changes
                if (amountStep.isAmountValid()) {
                    saveLimit(limitToggle.isChecked(), amountStep.getAmount());
                    AnalyticsTracker.trackAsync(new AnalyticsEvent(getString(R.string.analytics_action_card_controls_save_transaction_limit), null));
                }
            }
        });

        limitToggle = (Toggle) view.findViewById(R.id.transaction_amount_limit_toggle);
        // The listener is set before setChecked. Every view that refreshUi touches is already
        // assigned at this point, so refreshUi can run if setChecked fires the listener.
        limitToggle.setListener(toggleListener);
        limitToggle.setChecked(cardItem.getCardSettings().isTransactionLimitEnabled());

        // Starts disabled; refreshUi and onTextChanged enable it later.
        saveButton.setEnabled(false);
    }

    /**
     * Writes the toggle state straight into cardItem's settings before refreshing. A failed save
     * restores those settings in onRequestResult.
     */
    private Toggle.OnToggleChangedListener toggleListener = new Toggle.OnToggleChangedListener() {
        @Override
        public void onToggleChanged(boolean on) {
            cardItem.getCardSettings().setTransactionLimitEnabled(on);
            refreshUi();
        }
    };

    /**
     * Registration here is paired with removal in onPause, so the watcher only notifies amountStep
     * while the screen is in the foreground.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();

            refreshUi();

            MobilitiKeyboardWatcher keyboardWatcher = ServiceLocator.getInstance(MobilitiKeyboardWatcher.class);
            keyboardWatcher.addListener(amountStep);
            keyboardWatcher.start(getActivity());
        } catch (ApiException3 e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        MobilitiKeyboardWatcher keyboardWatcher = ServiceLocator.getInstance(MobilitiKeyboardWatcher.class);
        keyboardWatcher.removeListener(amountStep);
        keyboardWatcher.stop(getActivity());
    }

    /**
     * Visibility of the limit content and the footer follows the enabled flag in the card
     * settings, not the toggle itself. setChecked then brings the toggle back in line with that
     * flag.
     */
    private void refreshUi() {
        amountStep.refreshState();

        final boolean isLimitOn = this.cardItem.getCardSettings().isTransactionLimitEnabled();

        if (isLimitOn) {
            limitContent.setVisibility(View.VISIBLE);
            smsAlertFooter.setVisibility(View.VISIBLE);
        } else {
            limitContent.setVisibility(View.GONE);
            smsAlertFooter.setVisibility(View.GONE);
        }

        limitToggle.setChecked(isLimitOn);
        saveButton.setEnabled(hasChanges());
    }

    @Override
    public String provideTitle(FragmentActivity activity) {
        try {
            return activity.getString(R.string.cardControls_titleTransactionAmountLimit);
        } catch (ApiException3 e) {
            return null;
        }
    }

    @Override
    public AnalyticsEvent onStart2() {
        try {
            return new AnalyticsEvent(getString(R.string.analytics_state_card_controls_transaction_limit), null);
        } catch (ApiException3 e) {
            return null;
        }
    }

    /**
     * Compares the toggle and the amount field with the settings held by cardSelection. For
     * example, with the limit stored as on with 100, the toggle on and 150 typed, the toggle
     * matches, so the amounts are compared and the result is true. A null or invalid amount always
     * gives false, even when the toggle differs.
     */
    private boolean hasChanges() {
        final CardSettings knownState = this.cardSelection.getCard().getCardSettings();
        boolean hasChanges = knownState.isTransactionLimitEnabled() != limitToggle.isChecked();

        final Double inputLimit = amountStep.getAmount();

        if (inputLimit != null) {
            // if there is an input limit value, make sure its a 'valid' amount
            if (!amountStep.isAmountValid())
                hasChanges = false;

            else {
                // check if the input value is different to the one on record
                if (!hasChanges && limitToggle.isChecked()) hasChanges = knownState.getTransactionLimitAmount() == null || !amountStep.getAmount().equals(knownState.getTransactionLimitAmount().getAmount());
            }

        } else {
            // amount doesn't have a valid value so can't
            // be saved now
            hasChanges = false;
        }

        return hasChanges;
    }

    private void saveLimit(boolean on, Double newLimit) {
        // An ApiException3 thrown while sending is ignored; the progress indicator shown by
        // persistLimit is not hidden in that case.
        try {
            persistLimit(on, newLimit);
        } catch (ApiException3 e) {
        }
    }

    private void persistLimit(boolean on, Double newLimit) {

        // The update is built on a clone so the card's own settings object is not given the new
        // amount before the server answers.
        CardSettings state = cardItem.getCardSettings().clone();
        ActivityHelper.show(getActivity());

        state.setTransactionLimitEnabled(on);
        // The limit is stored in the session's currency code.
        state.setTransactionLimitAmount(new MonetaryAmount(cardSelection.getSession().getCurrencyCode(), newLimit));

        cardUpdater.updateCardSettings(cardItem.getReferenceId(), state);
    }

    /**
     * A null result counts as failure: the error is handled, and the card settings and amount are
     * reset from cardSelection before the screen is redrawn. On success, cardSelection takes the
     * returned card. A registration status code of 1 then shows the existing-settings dialog; any
     * other code leaves the screen.
     */
    @Subscribe public void onRequestResult(CardControlsResultEvent evt) {
        ActivityHelper.hide(getActivity());

        if (evt.getResult() == null) {
            evt.handleError();
            cardItem.setCardSettings(this.cardSelection.getCard().getCardSettings());

            MonetaryAmount money = cardItem.getCardSettings().getTransactionLimitAmount();
            Double newLimit;

            newLimit = money != null ? money.getAmount() : null;

            this.amountStep.setAmount(newLimit);
            refreshUi();
        } else {
            cardSelection.updateCard(evt.getResult());

            if (evt.getResult().getRegistrationStatusCode() == 1)
                settingsPresenter.showExistingSettingsDialog();
            else
                getFragmentManager().popBackStack();
        }
    }

}
