package com.pridalia.touchbanking;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the frequency of a transfer among the supported ones. The pick goes back to
 * the target fragment through onActivityResult, as a FrequencyOption extra.
 */
public class FrequencyPickerDialog extends DialogFragment {

    private static final String ARG_SELECTED = "selected";
    private static final String ARG_OPTIONS = "options";

    public static FrequencyPickerDialog newInstance(FrequencyOption selected, List<FrequencyOption> options) {
        FrequencyPickerDialog dialog = new FrequencyPickerDialog();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SELECTED, selected);
        args.putSerializable(ARG_OPTIONS, (Serializable) new ArrayList<>(options));
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<FrequencyOption> options = (List<FrequencyOption>) getArguments().getSerializable(ARG_OPTIONS);
        FrequencyOption selected = (FrequencyOption) getArguments().getSerializable(ARG_SELECTED);
        String[] names = new String[options.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = options.get(i).getDisplayName(getActivity());
        }
        return new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(names, options.indexOf(selected), (dialog, which) -> {
                    Intent result = new Intent();
                    result.putExtra(StringDecoder.getChars(1855, "l%-\' 0 \"\u0001:,;>)#-6"), options.get(which));
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, result);
                    dismiss();
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) ->
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null))
                .create();
    }
}
