/*
 * Fragment for the card controls upsell screen. It shows a contact line with the phone number
 * underlined and opens a call confirmation when that line is tapped. It hides the feature
 * disclaimer when its text is empty and swaps in AboutCardsFragment on request. The contact number
 * comes from the injected store and the activity resources.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pridalia.cardcontrols.R;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import com.pridalia.touchbanking.LazyOnClickListener;
import nz.co.lorvario.toolkit.ui.views.FITextView;

public class CardControlsUpsellFragment extends BaseFragment2 implements TitleProvider {

    @Inject
    private CardControlsStore store;

    public CardControlsUpsellFragment() {
        // Required empty public constructor
    }

    @Override
    public String provideTitle(FragmentActivity activity) {
        return activity.getString(R.string.cardControls_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.card_control_upsell_fragment, container,
                false);

        bindUpsellView(view);
        return view;
    }

    private final void bindUpsellView(View view) {

        FITextView upsellTextExplanation = (FITextView) view.findViewById(R.id.upsell_text_explanation);

        CardControlsStore store1 = store;
        FragmentActivity activity = getActivity();
        // Declared final so the click listener below can capture it and dial the same number that
        // is shown.
        final String contactNumber = ContactNumbers.getContactNumber(store1, activity.getResources());
        String s = getString(R.string.cardControls_upsellContactUsText) + " " + contactNumber;
        SpannableString spannableString = new SpannableString(s);
        // The span starts one past the label to skip the joining space; with a 10-character label
        // and an 8-character number, s has 19 characters and index 11 up to 19 is underlined.
        spannableString.setSpan(new UnderlineSpan(), getString(R.string.cardControls_upsellContactUsText).length() + 1, spannableString.length(), 0);
        upsellTextExplanation.setText(spannableString);

        LinearLayout ll = (LinearLayout) view.findViewById(R.id.upsell_layout);

        new LazyOnClickListener().a(ll, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ServiceLocator.getInstance(DialogService.class).showCallConfirmation(getContext(), contactNumber, null);

            }
        });


        String debitCardDisclaimerText = getString(R.string.cardControls_featureDisclaimer);

        FITextView textView = (FITextView) view.findViewById(R.id.upsell_debit_card_disclaimer);
        // An empty disclaimer string collapses the view with GONE so it takes no layout space, and
        // any text keeps it VISIBLE.
        textView.setVisibility(debitCardDisclaimerText.length() > 0 ? View.VISIBLE : View.GONE);

        view.findViewById(R.id.aboutCards).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The replacement goes into the shrinkable_cardcontrols_container view,
                        // using the fragment manager current at click time.
                        FragmentNavigator.replaceFragment(getFragmentManager(), new AboutCardsFragment(), R.id.shrinkable_cardcontrols_container);
                    }
                });

    }
}
