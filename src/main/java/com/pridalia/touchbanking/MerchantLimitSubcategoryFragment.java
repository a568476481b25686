/*
 * Shows one merchant category: a toggle titled with the block label, with the category's label put
 * into it, and a bullet list of the category's subcategories. newInstance puts the category and
 * its initial state into the arguments. onCreateView reads them, builds the views and applies the
 * state. Flipping the toggle writes the category code and its new state into the merchant type map
 * of the cached card loaded when the view is created.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.cardcontrols.R;
import com.pridalia.coremodule.ui.components.Toggle;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.Helper;

public class MerchantLimitSubcategoryFragment extends BaseFragment4 implements AnalyticsScreen {

    private MerchantCategory subcategory;
    private boolean blocked;
    private Toggle toggle;
    @Inject
    private CardControlsManager cardControlsManager;
    private CardSummary settings;

    /**
     * The category goes in as a Serializable and the initial toggle state as a boolean.
     */
    public static MerchantLimitSubcategoryFragment newInstance(MerchantCategory clickedRow, boolean state) {

        MerchantLimitSubcategoryFragment fragment = new MerchantLimitSubcategoryFragment();
        Bundle b = new Bundle();
        b.putSerializable(R$1.toString("", 1593), clickedRow);
        b.putBoolean(XorStrings.getChars(37, ""), state);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded before the views are bound, because the toggle listener writes into this card's
        // merchant types.
        settings = cardControlsManager.loadCachedCard();

        View rootView = inflater.inflate(R.layout.card_control_merchant_limit_subcategory, container, false);
        // This must run first: bindViews dereferences subcategory, and applyBlockedState reads
        // blocked.
        readArguments();
        bindViews(rootView);
        applyBlockedState();
        disableTouch(rootView);
        return rootView;
    }

    private void bindViews(View rootView) {
        // Starts as the placeholder token that the block label string contains.
        String toReplace = XorStrings.getChars(-1, "");

        String blocked = getString(R.string.cardControls_merchantSubcategoryBlockLabel);
        String merchantCode = subcategory.getDisplayLabel();

        // Put the subcategory's label into the placeholder of the block label
        toReplace = blocked.replace(toReplace, merchantCode);
        toggle = (Toggle) rootView.findViewById(R.id.merchant_limit_toggle);
        toggle.setListener(toggleListener);
        toggle.setTitle(toReplace);

        TextView detailTextView = (TextView) rootView.findViewById(R.id.merchant_limit_subcategory_detail_text_view);
        // The bullet indent comes from a dimension resource converted to pixels for the current
        // activity.
        detailTextView.setText(TextFormatter.buildBulletList(Helper.dipIDtoPixels(R.dimen.card_control_bullet_point_leading_margin, getActivity()), subcategory.getSubCategories()));
    }

    // Consumes all touch events on the root view
    private void disableTouch(View rootView) {
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                // Returning true marks each touch that reaches the root as handled.
                return true;
            }
        });
    }

    private void applyBlockedState() {
        // The state comes from the arguments; if its key was missing, blocked stays false.
        toggle.setChecked(blocked);
    }

    public void readArguments() {
        Bundle args = getArguments();

        // If a key is missing, its field keeps its default: null for subcategory and false for
        // blocked.
        if (args.containsKey(R$1.toString("", 6))) {
            subcategory = (MerchantCategory) args.get(XorStrings.getChars(30, ""));
        }

        if (args.containsKey(R$1.toString("", 3))) {
            blocked = args.getBoolean(XorStrings.getChars(22, ""));
        }
    }


    private Toggle.OnToggleChangedListener toggleListener = new Toggle.OnToggleChangedListener() {
        @Override
        public void onToggleChanged(final boolean state) {
            // put adds the category code or overwrites it, so repeated flips keep a single entry
            // holding the latest state.
            settings.getCardSettings().getMerchantTypes().put(subcategory.getCode(), state);
        }

    };

    @Override
    public String provideTitle(FragmentActivity context) {
        return context.getString(R.string.cardControls_titleMerchantLimit);
    }
}
