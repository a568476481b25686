/*
 * Shows the user's cards in a swipeable carousel with a tab-strip page indicator, a
 * block-all-transactions toggle for the shown card, and links to card limits, card information and
 * a lost-or-stolen call. onCreateView builds the views through setUpViews. onResume then fills the
 * adapter from cardStore and moves the pager to the index kept in cardSelection, so the chosen
 * card is restored on return. Swiping or tapping a tab updates that shared index and refreshes the
 * toggle. Flipping the toggle sends changed settings through cardService, and the result arrives
 * on the event bus in onCardsLoaded, which updates the stored card and redraws.
 */
package com.pridalia.touchbanking;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.cardcontrols.R;
import com.pridalia.coremodule.ui.components.Toggle;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import com.pridalia.touchbanking.LazyOnClickListener;
import nz.co.lorvario.toolkit.ui.views.FITextView;

import org.greenrobot.eventbus.Subscribe;

public class CardControlsFragment extends ExistingSettingsFragment implements AnalyticsScreen, BasePagerAdapter.PageSelectListener, TabLayout.OnTabSelectedListener {
    private CardCarouselAdapter pageAdapter;
    private ViewPager pager;
    private Toggle blockToggle;
    private View cardLimitsView;
    private View aboutCardsView;
    @Inject
    private CardControlsStore cardStore;
    @Inject
    private CardControlsManager cardSelection;
    @Inject
    private CardControlsApi cardService;

    public CardControlsFragment() {
    }

    /**
     * Wires the carousel, indicator, toggle and the three tappable sections; onResume,
     * refreshToggle and onConfigurationChanged rely on the pageAdapter, pager and views set here.
     */
    private final void setUpViews(View v) {
        CardCarouselAdapter adapter = new CardCarouselAdapter(this.getActivity());
        this.pageAdapter = adapter;
        // Registers this fragment with the adapter as its PageSelectListener.
        this.pageAdapter.setPageSelectListener(this);
        this.pager = (ViewPager) v.findViewById(R.id.pager);
        this.pager.setAdapter(this.pageAdapter);
        // The page margin is computed by the adapter from the activity; onConfigurationChanged
        // repeats this.
        this.pager.setPageMargin(this.pageAdapter.computePageOffset(this.getActivity()));
        // Keeps up to seven pages on each side of the current one alive instead of destroying them
        // while swiping.
        this.pager.setOffscreenPageLimit(7);
        TabLayout pageSelector = (TabLayout) v.findViewById(R.id.CardControlsPageSelector);
        // Passing true makes the TabLayout rebuild its tabs whenever the adapter's data changes,
        // so the indicator follows later setCards calls.
        pageSelector.setupWithViewPager(this.pager, true);
        pageSelector.addOnTabSelectedListener(this);

        // The page indicator tabs show no text
        for (int i = 0; i < pageSelector.getTabCount(); ++i) {
            TabLayout.Tab tab = pageSelector.getTabAt(i);
            tab.setText("");
        }

        this.blockToggle = (Toggle) v.findViewById(R.id.block_all_transactions_toggle);
        this.blockToggle.setTitle(this.getResources().getString(R.string.cardControls_optionBlockAllTransactions));
        this.blockToggle.setDescription(this.getResources().getString(R.string.cardControls_optionBlockAllTransactionsDetailsOne));
        // blockToggleListener is a field initializer, so it already exists when the toggle is
        // wired here.
        this.blockToggle.setListener(this.blockToggleListener);
        View reportLostOrStolenSection = v.findViewById(R.id.report_lost_or_stolen_cards);
        this.cardLimitsView = v.findViewById(R.id.set_card_limits);
        final LazyOnClickListener clickListener = new LazyOnClickListener();
        clickListener.attach(reportLostOrStolenSection, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogService dialogService = ServiceLocator.getInstance(DialogService.class);
                // The call confirmation uses the same number as the underlined contact text below,
                // both taken from ContactNumbers with cardStore.
                dialogService.showCallConfirmation(CardControlsFragment.this.getContext(), ContactNumbers.getContactNumber(cardStore, CardControlsFragment.this.getResources()), CardControlsFragment.this.getString(R.string.cardControls_reportLostCardMessage));
                AnalyticsTracker.trackAsync(new AnalyticsEvent(CardControlsFragment.this.getString(R.string.analytics_action_card_controls_lost_or_stolen), null));
            }
        });
        View.OnClickListener cardLimitsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both the limits and about sections replace the content of
                    // shrinkable_cardcontrols_container; a ViewStateException2 from navigation
                    // just drops the tap.
                    FragmentNavigator2.replaceFragment(CardControlsFragment.this.getFragmentManager(), new CardLimitsFragment(), R.id.shrinkable_cardcontrols_container);
                } catch (ViewStateException2 e) {
                    return;
                }

            }
        };
        this.cardLimitsView.setOnClickListener(cardLimitsClickListener);
        this.aboutCardsView = v.findViewById(R.id.aboutCards);
        View.OnClickListener aboutCardsClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    FragmentNavigator2.replaceFragment(CardControlsFragment.this.getFragmentManager(), new AboutCardsFragment(), R.id.shrinkable_cardcontrols_container);
                } catch (ViewStateException2 e) {
                    return;
                }

            }
        };
        aboutCardsView.setOnClickListener(aboutCardsClickListener);
        FITextView contactPhoneNumberView = (FITextView) v.findViewById(R.id.contact_phone_number);
        SpannableString contactNumber = new SpannableString(ContactNumbers.getContactNumber(this.cardStore, this.getActivity().getResources()));
        // Underlines the whole number, from index 0 to its length, with no span flags.
        contactNumber.setSpan(new UnderlineSpan(), 0, contactNumber.length(), 0);
        contactPhoneNumberView.setText(contactNumber);
        String featureDisclaimer = this.getString(R.string.cardControls_featureDisclaimer);
        // The disclaimer view is hidden when the disclaimer string resource is empty and shown
        // otherwise.
        v.findViewById(R.id.cardControls_debit_card_disclaimer).setVisibility(featureDisclaimer.length() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Syncs the toggle and limits row with the adapter's selected card, leaving both unchanged
     * when none is selected. A blocked card hides the card limits row, so limits can't be opened
     * while all transactions are blocked.
     */
    private final void refreshToggle() {
        CardSummary selectedCard = this.pageAdapter.getSelectedCard();
        if (selectedCard != null) {
            CardSettings settings = selectedCard.getCardSettings();
            boolean blocked = settings.isBlockAllTransactions();
            this.blockToggle.setChecked(blocked);
            this.cardLimitsView.setVisibility(blocked ? View.GONE : View.VISIBLE);
        }

    }

    @Override
    public String provideTitle(FragmentActivity activity) {
        try {
            // The title comes from the activity passed in; if the lookup raises
            // ViewStateException2, null is returned.
            return activity.getString(R.string.cardControls_title);
        } catch (ViewStateException2 e) {
            return null;
        }
    }

    @Override
    public AnalyticsEvent onStart2() {
        try {
            return new AnalyticsEvent(this.getString(R.string.analytics_state_card_controls_cards), null);
        } catch (ViewStateException2 e) {
            return null;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Order matters: setSelectedIndex drops the manager's cached card, so loadCachedCard then
        // fetches the card at the new position, not the previous one.
        this.cardSelection.setSelectedIndex(position);
        CardSummary selectedCard = this.cardSelection.loadCachedCard();
        String cardDescription = this.describeCard(selectedCard);
        // The same text is announced once for screen readers and kept as the pager's content
        // description.
        this.pager.announceForAccessibility(cardDescription);
        this.pager.setContentDescription(cardDescription);
        this.refreshToggle();
    }

    /**
     * Builds the spoken text in order: card label, a fixed string, then the blocked label plus
     * another fixed string only when all transactions are blocked, then holder name, a fixed
     * string and the masked card number. For an unblocked card the blocked part is skipped.
     */
    private final String describeCard(CardSummary card) {
        CardSettings settings = card.getCardSettings();
        boolean blocked = settings.isBlockAllTransactions();
        StringBuilder accessibilityText = new StringBuilder();
        String part = this.getString(R.string.cardControls_cardLabel);
        accessibilityText.append(part);
        part = R$1.toString("<1", 16);
        accessibilityText.append(part);

        if (blocked) {
            String blockedString = new StringBuilder().append(this.getString(R.string.cardControls_carouselCardBlockedLabel)).append(R$1.toString("*'", 6)).toString();
            accessibilityText.append(blockedString);
        }

        accessibilityText.append(card.getCardHolder());
        accessibilityText.append(R$1.toString("he", 100)).append(AccessibilityUtils.maskedCardNumber(this.getContext(), card.getDisplayCardNumber()));
        return accessibilityText.toString();
    }

    @Subscribe
    public void onCardsLoaded(CardControlsResultEvent event) {
        try {
            ActivityHelper.hide(this.getActivity());
            if (event.getResult() != null) {
                // The manager updates its cached card and the store entry at its index, the
                // adapter's selected card gets the same settings, and the adapter is refilled from
                // the store so the carousel shows the change.
                this.cardSelection.updateCard(event.getResult());
                CardSummary selection = this.pageAdapter.getSelectedCard();
                selection.setCardSettings(event.getResult());
                this.pageAdapter.setCards(this.cardStore.getCards(), this.cardStore.getProfile().getBranding());
                // An active registration status also opens the inherited existing-settings dialog.
                if (event.getResult().getRegistrationStatusCode() == CardSettings.STATUS_ACTIVE) {
                    super.settingsPresenter.showExistingSettingsDialog();
                }
            } else {
                // A null result is left to the event's own error handling; refreshToggle still
                // runs and resets the toggle to the card's unchanged settings.
                event.handleError();
            }

            this.refreshToggle();
        } catch (ViewStateException2 e) {
            return;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The page offset depends on the activity, so it is recomputed after a configuration
        // change such as rotation.
        this.pager.setPageMargin(this.pageAdapter.computePageOffset(this.getActivity()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflated without attaching to the container, since the fragment framework adds the
            // returned view itself.
            View view = inflater.inflate(R.layout.card_control_view, container, false);
            this.setUpViews(view);
            return view;
        } catch (ViewStateException2 e) {
            return null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cards are loaded before setCurrentItem so the restored index points into a filled
        // adapter; false jumps there without a scroll animation.
        this.pageAdapter.setCards(this.cardStore.getCards(), this.cardStore.getProfile().getBranding());
        this.pager.setCurrentItem(this.cardSelection.getSelectedIndex(), false);
        this.refreshToggle();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            // A tapped tab is passed to the adapter as a page selection by its position.
            this.pageAdapter.onPageSelected(tab.getPosition());
        } catch (ViewStateException2 e) {
            return;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Handles a toggle flip for the selected card and does nothing with no card. It calls
     * ActivityHelper.show, paired with the hide in onCardsLoaded, sets the new flag on a clone of
     * the card's settings rather than on the card, sends it with the card's reference id, and logs
     * an analytics event. The card keeps its old settings until onCardsLoaded applies the result.
     */
    private Toggle.OnToggleChangedListener blockToggleListener = new Toggle.OnToggleChangedListener() {
        @Override
        public void onToggleChanged(boolean newValue) {
            CardSummary selectedCard = CardControlsFragment.this.pageAdapter.getSelectedCard();
            if (selectedCard != null) {
                ActivityHelper.show(CardControlsFragment.this.getActivity());
                CardSettings settings = selectedCard.getCardSettings();
                settings = settings.clone();
                settings.setBlockAllTransactions(newValue);
                cardService.updateCardSettings(selectedCard.getReferenceId(), settings);
                AnalyticsTracker.trackAsync(new AnalyticsEvent(CardControlsFragment.this.getString(
                        R.string.analytics_action_card_controls_block_cards_toggle), null));
            }
        }
    };
}
