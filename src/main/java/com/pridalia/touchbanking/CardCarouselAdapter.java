/*
 * Pager adapter that shows each card as a page of the carousel. setCards stores the card list and
 * the branding images, removes duplicate reference ids, and rebinds any page views already cached.
 * createPage inflates or reuses a page view and binds it to its card. getItemPosition and
 * destroyItem find a page's card by looking up its view in the same cache. The cache holds one
 * view per card reference id.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.cardcontrols.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * setCards must be called before any page is bound, because bindCard reads imageProvider.
 */
public class CardCarouselAdapter extends BasePagerAdapter {

    /**
     * Keyed by card reference id so a card keeps its page view across data refreshes. Views are
     * looked up by identity through findCardKey.
     */
    private final Map<String, View> viewCache = new HashMap<>();
    private final LayoutInflater inflater;
    private Branding imageProvider;
    /**
     * Holds at most one card per reference id, in the order setCards first saw each id.
     */
    private List<CardSummary> cards = new ArrayList<>();
    private Context context;

    public CardCarouselAdapter(Context context) {
        super();
        inflater = (LayoutInflater) context.getSystemService(R$1.toString("oe|ir|Vcejao{uc", 1539));
        this.context = context;
    }

    /**
     * Returns null instead of a page when binding throws ViewBindingException2.
     */
    @Override
    public View createPage(int position) {
        try {
            return createItemView(position);
        } catch (ViewBindingException2 e) {
            return null;
        }
    }

    /**
     * Reuses the cached view for the card's reference id if there is one, and inflates and caches
     * a new view otherwise. Both paths are rebound so the view shows the card's current state.
     */
    private View createItemView(int index) {
        final CardSummary card = cards.get(index);
        View view = viewCache.get(card.getReferenceId());

        if (view == null) {
            // Inflated with no parent; the base pager adapter attaches it.
            view = inflater.inflate(R.layout.card_control_carousel_item, null);

            // Accessibility services skip this view and all of its children.
            view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

            viewCache.put(card.getReferenceId(), view);
        }

        bindCard(view, card);

        return view;
    }

    private void bindCard(View view, CardSummary card) {
        ((TextView) view.findViewById(R.id.card_holder_name)).setText(card.getCardHolder());
        ((TextView) view.findViewById(R.id.masked_card_number)).setText(card.getMaskedCardNumber());

        final boolean isCardBlocked = card.getCardSettings().isBlockAllTransactions();

        // A resource id of 0 removes the overlay colour on a blocked card, and the blocked overlay
        // is shown in its place.
        view.findViewById(R.id.bank_card_content).setBackgroundResource(isCardBlocked ? 0 : R.drawable.card_control_carousel_card_overlay_color);
        view.findViewById(R.id.card_blocked_overlay).setVisibility(isCardBlocked ? View.VISIBLE: View.INVISIBLE);

        // set rounded corner bg on carousel
        RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(context.getResources(),
                imageProvider.getCardFrontImage());
        dr.setCornerRadius(context.getResources().getDimension(R.dimen.carousel_bg_radius));
        dr.setAntiAlias(true);
        ((ImageView) view.findViewById(R.id.card_background)).setImageDrawable(dr);

        ((ImageView) view.findViewById(R.id.card_bank_logo)).setImageBitmap(imageProvider.getCardBankLogo());
    }

    /**
     * Maps a page view back to its card's index in the current list. For example, with cards [A,
     * B, C], B's view returns 1. A view whose card is no longer cached or listed returns
     * POSITION_NONE so the pager drops it. If ViewBindingException2 is thrown, 0 is returned.
     */
    @Override
    public int getItemPosition(Object object) {
        try {
            final String cardId = findCardKey((View) object);

            if(cardId != null) {
                int index = 0;

                for (CardSummary summary : cards) {
                    if (cardId.equals(summary.getReferenceId()))
                        return index;

                    index++;
                }
            }

            return POSITION_NONE;
        } catch (ViewBindingException2 e) {
            return 0;
        }
    }

    /**
     * Linear scan comparing views by reference; returns null when the view is not cached.
     */
    private String findCardKey(View view) {
        for(Map.Entry<String, View> entry: viewCache.entrySet()) {
            if (entry.getValue() == view)
                return entry.getKey();
        }

        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            super.destroyItem(container, position, object);

            // Drops the destroyed page from the cache so the next createPage inflates a fresh view
            // for that card.
            viewCache.remove(findCardKey((View) object));
        } catch (ViewBindingException2 e) {
        }
    }

    /**
     * currentPage comes from the base adapter. null is returned when it is past the end of the
     * list, for example when the list is empty.
     */
    public CardSummary getSelectedCard() {
        return super.currentPage < cards.size() ? cards.get(super.currentPage) : null;
    }

    /**
     * Duplicate reference ids collapse to one entry: the position of the first occurrence is kept,
     * but the value of the last one. For example, [A1, B, A2] becomes [A2, B].
     */
    public void setCards(List<CardSummary> cardItems, Branding cardImages) {
        this.imageProvider = cardImages;
        Map<String, CardSummary> mappedCards = new LinkedHashMap<>(cardItems.size());

        for(CardSummary entry: cardItems)
            mappedCards.put(entry.getReferenceId(), entry);

        this.cards = new ArrayList<>(mappedCards.values());

        // Cached views whose card is gone are removed through the iterator, which avoids a
        // concurrent modification error. The remaining views are rebound to the new card objects.
        for(Iterator<Map.Entry<String, View>> iterator = viewCache.entrySet().iterator();iterator.hasNext();) {
            Map.Entry<String, View> entry = iterator.next();
            CardSummary card = mappedCards.get(entry.getKey());

            if (card == null)
                iterator.remove();
            else
                bindCard(entry.getValue(), card);
        }

        // Makes the pager call getItemPosition on each page, which drops pages whose card was
        // removed.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        try {
            return cards.size();
        } catch (ViewBindingException2 e) {
            return 0;
        }
    }
}
