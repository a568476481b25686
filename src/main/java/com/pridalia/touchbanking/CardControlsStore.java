/*
 * Holds card summaries and a merchant profile in memory. setCards, getCards and getCard hand out
 * clones, so callers cannot change the stored list through what they hold. After clear, or before
 * any setCards, the list is null, so getCards returns null and size is 0.
 */
package com.pridalia.touchbanking;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CardControlsStore {
  private List<CardSummary> cards;
  private MerchantDetails profile;

  public List<CardSummary> getCards() {
    return copyCards(cards);
  }

  public MerchantDetails getProfile() {
    return profile;
  }

  public void setCards(List<CardSummary> cardSummaries) {
    this.cards = copyCards(cardSummaries);
  }

  public void setProfile(MerchantDetails merchantDetails) {
    this.profile = merchantDetails;
  }

  public void clear() {
    this.cards = null;
    this.profile = null;
  }

  /**
   * Returns null for a missing list or for an index at or past size, for example index 3 of 3
   * cards; a negative index throws from the list.
   */
  public CardSummary getCard(int index) {
    if (this.cards == null) {
      return null;
    } else if (index >= this.cards.size()) {
      return null;
    }
    return this.cards.get(index).clone();
  }

  public void addCard(CardSummary details) {
    if (cards == null) {
      cards = new ArrayList<>();
    }
    cards.add(details);
  }

  public void removeCard(String refId) {
    if (cards == null) {
      return;
    }

    // Removing through the iterator allows deleting while looping, and every card with a matching
    // reference id is removed.
    Iterator iter = cards.iterator();

    while (iter.hasNext()) {
      CardSummary card = (CardSummary) iter.next();

      if (card.getReferenceId().equals(refId)) {
        iter.remove();
      }

    }

  }

  public int size() {
    if (this.cards == null) {
      return 0;
    }
    return this.cards.size();
  }

  public CardSummary updateCardSettings(int indexOf, CardSettings cardSettings) {
    if (cards == null) {
      return null;
    }
    // The index is not range-checked here; the settings are cloned in and the summary is cloned
    // out.
    CardSummary cardSummary = cards.get(indexOf);
    cardSummary.setCardSettings(cardSettings.clone());

    return cardSummary.clone();
  }

  private final List<CardSummary> copyCards(List<CardSummary> cardSummaries) {
    if (cardSummaries == null) {
      return null;
    }

    List<CardSummary> cardsCopy = new ArrayList<>(cardSummaries.size());

    for (CardSummary card : cardSummaries) {
      cardsCopy.add(card.clone());
    }

    return cardsCopy;
  }
}
