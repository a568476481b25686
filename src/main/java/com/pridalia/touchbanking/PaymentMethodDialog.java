/*
 * Dialog fragment that lets the user pick one of a contact's payment endpoints. newInstance stores
 * the contact and endpoint list as serializable arguments. onCreateDialog reads them back and
 * shows them through an ArrayAdapter whose rows get an icon and accessibility label chosen by
 * endpoint type; the dialog title carries the contact's display name. A tap goes through
 * PaymentItemClickListener to onItemChosen, which returns the contact and chosen endpoint to the
 * target fragment as a RESULT_OK intent. Callers must therefore set a target fragment before
 * showing the dialog.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.popmoney.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class PaymentMethodDialog extends DialogFragment {

    public static final String PLACEHOLDER_A = "";
    public static final String PLACEHOLDER_B = "";

    /**
     * The list is typed as ArrayList because putSerializable needs a Serializable value and
     * onCreateDialog casts it back to that type.
     */
    public static PaymentMethodDialog newInstance(ContactRecord contactRecord, ArrayList<Endpoint2> observedChallenge) {
        Bundle args = new Bundle();
        args.putSerializable(StringDecoder.getChars(5, ""), contactRecord);
        args.putSerializable(R$1.toString("", 111), observedChallenge);

        PaymentMethodDialog fragment = new PaymentMethodDialog();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Looks up the endpoint at position which in the adapter and puts it, with the contact, into a
     * result intent. The endpoint is cast to Serializable, so Endpoint2 items must implement it.
     */
    public final void onItemChosen(ContactRecord contact, ArrayAdapter paymentMethods, DialogInterface paymentItemClickListener, int which) {
        Intent intent = new Intent();
        intent.putExtra(R$1.toString("", -20), contact);
        intent.putExtra(R$1.toString("", 96), (Serializable) paymentMethods.getItem(which));

        // Requires a target fragment set through setTargetFragment. The result goes straight to
        // that fragment's onActivityResult with the stored request code, not through the activity.
        Fragment target = getTargetFragment();
        target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        ContactRecord contactRecord = (ContactRecord) arguments.getSerializable(R$1.toString("", 9 * 59));

        Bundle methodArguments = getArguments();
        ArrayList<Endpoint2> endpoints = (ArrayList<Endpoint2>) methodArguments.getSerializable(R$1.toString("", 61 - 36));

        // Rows reuse convertView and cache their two child views in a ViewHolder tag, so
        // findViewById runs only when a row is first inflated.
        ArrayAdapter<Endpoint2> paymentMethods = new ArrayAdapter<Endpoint2>(getContext(), R.layout.list_item_method, endpoints) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                Endpoint2 paymentMethod = getItem(position);

                if (convertView == null) {
                    Context context = parent.getContext();
                    convertView = LayoutInflater.from(context).inflate(R.layout.list_item_method, parent, false);
                    holder = new ViewHolder();
                    holder.label = (TextView) convertView.findViewById(R.id.paymentMethodText);
                    holder.icon = (ImageView) convertView.findViewById(R.id.paymentMethodIcon);

                    convertView.setTag(holder);
                }
                else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // Plain endpoint text is set first; the phone branch below overwrites it with a
                // formatted number.
                holder.label.setText(paymentMethod.getEndpointText());

                // Endpoint type picks the icon and content description. One type gets the phone
                // icon and number formatting, another gets the mail icon, and every other type
                // falls through to the notification icon.
                if (paymentMethod.getEndpointType().equals(R$1.toString("", -17))) {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_callus));
                    holder.icon.setContentDescription(getString(R.string.popmoney_accessibilityPhone));
                    // Formatting uses the country code of the device's default locale.
                    holder.label.setText(PhoneNumberUtils.formatNumber(paymentMethod.getEndpointText(), Locale.getDefault().getCountry()));
                }
                else if (paymentMethod.getEndpointType().equals(R$1.toString("", 105 + 24))) {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_mail));
                    holder.icon.setContentDescription(getString(R.string.popmoney_accessibilityEmail));
                }
                else {
                    holder.icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_notification));
                    holder.icon.setContentDescription(getString(R.string.popmoney_accessibilityP2PAccount));
                }

                return convertView;
            }

            class ViewHolder {
                public TextView label;
                public ImageView icon;
            }
        };

        // The title resource has a token replaced by the contact's display name. The click
        // listener captures this fragment, so item taps reach onItemChosen.
        return new AlertDialog.Builder(getContext()).setTitle(getString(R.string.popmoney_lblPayBy).replace(R$1.toString("", 49 + 52), contactRecord.getDisplayName()))
                .setAdapter(paymentMethods, new PaymentItemClickListener(this, contactRecord, paymentMethods))
                .create();
    }
}
