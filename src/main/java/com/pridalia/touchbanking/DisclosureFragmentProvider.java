/*
 * Builds the page that shows the bank's affiliation. Each time the view is created, the
 * affiliation is read from the UserSession in the ServiceLocator and compared with the FDIC and
 * NCUA string resources. A match sets the matching logo, label and accessibility description.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridalia.coremodule.R;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Makes the page that AffiliationDisclosureActivity shows: the bank's affiliation (FDIC or NCUA)
 * from the user session, with its logo.
 */
public final class DisclosureFragmentProvider {

    /**
     * A static factory only; it has no instances.
     */
    private DisclosureFragmentProvider() {
    }

    /**
     * Returns a new fragment on each call, so every caller gets its own page.
     */
    public static Fragment create() {
        return new AffiliationDisclosureFragment();
    }

    public static class AffiliationDisclosureFragment extends Fragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.common_affiliation_textview, container, false);
            ImageView icon = (ImageView) view.findViewById(R.id.affiliationIcon);
            TextView text = (TextView) view.findViewById(R.id.affiliationTextView);
            // Read on each view creation, so a recreated view follows the session's current value.
            String affiliation = ServiceLocator.getInstance(UserSession.class).getAffiliation();

            // The comparison is an exact string match against the resources. A null or any other
            // value matches neither branch and leaves the layout's own icon and text.
            if (getString(R.string.affiliationFDIC).equals(affiliation)) {
                icon.setImageResource(R.drawable.img_affiliation_fdic_small);
                text.setText(R.string.login_bankAffiliationFDIC);
                // Gives screen readers a spoken title for the affiliation text.
                text.setContentDescription(getString(R.string.accessibility_titleFdic));
            } else if (getString(R.string.affiliationNCUA).equals(affiliation)) {
                icon.setImageResource(R.drawable.img_affiliation_ncua_small);
                text.setText(R.string.login_bankAffiliationNCUA);
                text.setContentDescription(getString(R.string.accessibility_titleNcua));
            }
            return view;
        }
    }
}
