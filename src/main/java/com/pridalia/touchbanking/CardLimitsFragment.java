/*
 * Shows a card-limits summary: the card holder, the card number, and a text for each of the
 * transaction, merchant-type and location limits. onCreateView takes the card from the injected
 * CardControlsManager and wires the views once, and onResume rewrites the limit texts every time
 * the fragment resumes. Tapping a row puts the matching detail fragment in the shrinkable
 * card-controls container. The merchant and location rows are hidden when their boolean resource
 * flags are false.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridalia.cardcontrols.R;
import com.google.inject.Inject;

public class CardLimitsFragment extends BaseFragment2 implements TitleProvider {

    @Inject
    private CardControlsManager cardControlsManager;

    /**
     * Card taken in onCreateView; bindViews and refreshLimits both read it, so it must be set
     * before either runs.
     */
    private CardSummary cardSettings;
    private TextView transactionLimitText;
    private TextView merchantStatusText;
    private TextView locationLimitText;

    /**
     * Formats the transaction limit amount as currency for this fragment's context. On
     * CardControlsSettingsException it returns null, and TextView shows null as empty text.
     */
    private final String describeCardLimit(CardSettings cardSettings) {
        try {
            return LimitFormatter.formatCurrencyAmount(this.getContext(), cardSettings.getTransactionLimitAmount().getAmount());
        }
        catch(CardControlsSettingsException ex) {
            return null;
        }
    }

    private final void bindViews(View view) {
        ((TextView) view.findViewById(R.id.account_name_title)).setText(this.cardSettings.getCardHolder());
        ((TextView) view.findViewById(R.id.account_number_title)).setText(this.cardSettings.getDisplayCardNumber());
        ((TextView) view.findViewById(R.id.account_number_title)).setContentDescription(AccessibilityUtils.maskedCardNumber(this.getContext(), this.cardSettings.getDisplayCardNumber()));
        this.transactionLimitText = (TextView) view.findViewById(R.id.transaction_amount_limit_text);
        this.locationLimitText = (TextView) view.findViewById(R.id.location_limit_text);
        this.merchantStatusText = (TextView) view.findViewById(R.id.merchant_status_text);
        // One listener serves all three rows and picks the target screen by view id.
        CardLimitsClickListener clickListener = new CardLimitsClickListener();
        view.findViewById(R.id.transaction_amount_limit_layout).setOnClickListener(clickListener);
        View v = view.findViewById(R.id.merchant_limit_layout);
        v.setOnClickListener(clickListener);
        // Rows set to GONE keep their listener but cannot be tapped, so a disabled limit type
        // cannot be opened.
        boolean enabledMerchantLimits = this.getResources().getBoolean(R.bool.enabledMerchantTypeLimit);
        v.setVisibility((enabledMerchantLimits) ? View.VISIBLE : View.GONE);
        v = view.findViewById(R.id.location_limit_layout);
        v.setOnClickListener(clickListener);
        boolean enabledLocationLimits = this.getResources().getBoolean(R.bool.enabledLocationLimit);
        v.setVisibility((enabledLocationLimits) ? View.VISIBLE : View.GONE);
    }

    /**
     * Needs bindViews to have run first, because it writes into the three text views that
     * bindViews looks up.
     */
    private final void refreshLimits() {
        CardSettings settings = cardSettings.getCardSettings();
        if (settings.isTransactionLimitEnabled()) {
            transactionLimitText.setText(this.describeCardLimit(settings));
        } else {
            transactionLimitText.setText(R.string.cardControls_noLimit);
        }
        merchantStatusText.setText(settings.isMerchantTypeLimitEnabled() ? R.string.cardControls_on : R.string.cardControls_off);
        // Location reads On if either flag is set; for example, international blocking off with a
        // permitted region on still gives On.
        boolean locationStatus = settings.isBlockInternationalTransactions() || settings.isPermittedRegionEnabled();
        locationLimitText.setText(locationStatus ? R.string.cardControls_on : R.string.cardControls_off);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.card_control_card_limits, container, false);

        // The card is fetched before bindViews because bindViews reads the holder name and card
        // number from it.
        this.cardSettings = this.cardControlsManager.getCard();
        this.bindViews(view);
        return view;
    }

    /**
     * The texts are rebuilt on each resume, so they follow the card's current settings. A
     * CardControlsSettingsException leaves the previous texts in place.
     */
    @Override
    public void onResume() {
        try {
            super.onResume();
            this.refreshLimits();
        }
        catch(CardControlsSettingsException ex) {
        }
    }

    @Override
    public String provideTitle(FragmentActivity fragmentActivity) {
        try {
            return fragmentActivity.getString(R.string.cardControls_titleSetCardLimits);
        }
        catch(CardControlsSettingsException ex) {
        }
        return null;
    }

    /**
     * Builds the analytics state event for this screen, or returns null if
     * CardControlsSettingsException is thrown.
     */
    public TrackingEvent onStart2() {
        try {
            return new TrackingEvent(getString(R.string.analytics_state_card_controls_card_limits), null);
        }
        catch(CardControlsSettingsException ex) {
        }
        return null;
    }

    private class CardLimitsClickListener implements View.OnClickListener {

        CardLimitsClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Each matching id replaces this fragment in the shrinkable card-controls container
            // with a new detail fragment. Any other id does nothing.
            if (view.getId() ==  R.id.transaction_amount_limit_layout) {
                FragmentNavigator.replaceFragment(CardLimitsFragment.this.getFragmentManager(), new TransactionLimitFragment(), R.id.shrinkable_cardcontrols_container);
            } else if (view.getId() == R.id.location_limit_layout) {
                FragmentNavigator.replaceFragment(CardLimitsFragment.this.getFragmentManager(), new LocationLimitFragment(), R.id.shrinkable_cardcontrols_container);
            } else if (view.getId() == R.id.merchant_limit_layout) {
                FragmentNavigator.replaceFragment(CardLimitsFragment.this.getFragmentManager(), new MerchantLimitFragment(), R.id.shrinkable_cardcontrols_container);
            }
        }
    }

}
