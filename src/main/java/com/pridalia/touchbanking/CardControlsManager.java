/*
 * Tracks which card is selected by index and caches that card's summary, read lazily from
 * cardStore. setSelectedIndex, clearSelection and clearCache drop the cache so the next
 * loadCachedCard rereads the store; updateCard writes settings to both the cached card and the
 * store.
 */
package com.pridalia.touchbanking;

import com.google.inject.Inject;

public class CardControlsManager {
    @Inject
    private CardControlsStore cardStore;
    private int selectedIndex;
    private CardSummary cachedCard;

    public CardControlsManager() {
    }

    public CardSummary getCard() {
        // Returns null instead of propagating when the store throws CardStoreException for the
        // selected index.
        try {
            return this.cardStore.getCard(this.selectedIndex);
        } catch (CardStoreException e) {
            return null;
        }
    }

    public CardSummary updateCard(CardSettings settings) {
        // The cached card gets a clone, while the store receives the settings object itself.
        if (this.cachedCard != null) {
            this.cachedCard.setCardSettings(settings.clone());
        }

        return this.cardStore.updateCardSettings(this.selectedIndex, settings);
    }

    public void setSelectedIndex(int index) {
        try {

            this.selectedIndex = index;
            this.cachedCard = null;

        } catch (CardStoreException e) {
            return;
        }

    }

    public int getSelectedIndex() {
        return this.selectedIndex;
    }

    public void clearSelection() {
        try {

            this.selectedIndex = 0;
            this.cachedCard = null;

        } catch (CardStoreException e) {
            return;
        }
    }

    public CardSummary loadCachedCard() {
        // A null from getCard is not remembered, so later calls try the store again.
        if (this.cachedCard == null) {
            this.cachedCard = this.getCard();
        }

        return this.cachedCard;
    }

    public CardSummary getSelectedCard() {
        return loadCachedCard();
    }

    /**
     * The selected card's transaction limit amount (its currency code is used for a new limit).
     */
    public MonetaryAmount getSession() {
        return loadCachedCard().getCardSettings().getTransactionLimitAmount();
    }

    public void clearCache() {
        try {
            this.cachedCard = null;
        } catch (CardStoreException e) {
            return;
        }

    }
}
