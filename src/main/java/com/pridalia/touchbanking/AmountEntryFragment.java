/*
 * Edits either a bill payment amount or a name, as the fragment's arguments select, and writes the
 * entered value back into the arguments of the BillPaySummaryFragment found by its class-name tag.
 * onCreateView builds the views once and picks the mode. The text watcher and focus listener keep
 * the save button state and amount formatting in step as the user types. onClick validates, stores
 * the value and pops the back stack. The amountMode flag, set during onCreateView, steers
 * validation, error text and the storage key.
 */
package com.pridalia.touchbanking;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomButton;
import com.pridalia.common.customwidgets.PridaliaCustomEdittext;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;

public class AmountEntryFragment extends BaseFragment2 implements View.OnClickListener {

    /**
     * Kept across onCreateView calls so the layout, its widgets and their listeners are built only
     * once per fragment instance.
     */
    private View rootView;
    private PridaliaCustomEdittext amountEdit;
    private PridaliaCustomEdittext nameEdit;
    private PridaliaCustomButton cancelButton;
    private PridaliaCustomButton saveButton;
    private PridaliaCustomTextview errorText;
    private RelativeLayout statusContainer;
    /**
     * Starts false and becomes true only when onCreateView takes the amount branch; it chooses
     * which field save validates, which error message and icon appear, and which bundle key
     * receives the value.
     */
    public Boolean amountMode = false;

    /**
     * Get the amount edit text
     * @return the amount field of the given fragment
     */
    public static PridaliaCustomEdittext getAmountEdit(AmountEntryFragment fragment) {
        return fragment.amountEdit;
    }

    /**
     * Add error to input field
     */
    private final void getAffiliationDisclosure() {
        // Makes the error status container visible before the border, icon and message are
        // applied.
        statusContainer.setVisibility(View.VISIBLE);
        // Picks the drawable call by API level: the themed getDrawable overload on API 22 and
        // above, setBackground from API 16, and setBackgroundDrawable below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            amountEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.error_border_edit_text, getActivity().getTheme()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            amountEdit.setBackground(getResources().getDrawable(R.drawable.error_border_edit_text));
        }else {
            amountEdit.setBackgroundDrawable(getResources().getDrawable(R.drawable.error_border_edit_text));
        }
        // In amount mode the error icon and amount message go on the amount field; otherwise the
        // icon goes on the name field with the name message.
        if (amountMode) {
            amountEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error_status, 0);
            errorText.setText(R.string.bs_amt_err);
        } else {
            nameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.error_status, 0);
            errorText.setText(R.string.bs_imageName_err);
        }


    }

    /**
     * Enables the save button only when the amount field is not blank
     */
    private final void applyTabletLayout() {
        // Trimming first makes whitespace-only input such as "   " count as blank and keeps save
        // disabled, while any other character, e.g. "5", enables it; whether the amount is
        // positive is checked only in onClick.
        if (ValidationUtils.isBlank(amountEdit.getText().toString().trim())) {
            saveButton.setEnabled(false);
        } else {
            saveButton.setEnabled(true);
        }

    }
    /**
     * Refresh the save button
     */
    public static void refreshSaveButton(AmountEntryFragment fragment){
        // Delegates to applyTabletLayout; called from the amount text watcher on every change.
        fragment.applyTabletLayout();
    }

    @Override
    public void onBackPress() {
        try {
            // With no fragment entries on the back stack the activity itself is finished;
            // otherwise only the top entry is popped.
            if (BaseFragment2.currentActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                BaseFragment2.currentActivity.finish();
            } else {
                BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack();
            }
            // Base back handling runs after the navigation step in both branches.
            super.onBackPress();
        }
        catch (FragmentNavigationException2 ex) {
        }
    }

    /**
     * Registered only on amountEdit, so typing in nameEdit does not change the save button's
     * enabled state.
     */
    private class AmountTextWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            try {
                // Runs after each change, including changes made by setText in the focus listener
                // below.
                refreshSaveButton(AmountEntryFragment.this);
            }
            catch (FragmentNavigationException2 ex) {

            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onClick(View v) {
        try {
            BillPaySummaryFragment parent;

            // Any view other than save, such as the cancel button, skips validation and storage
            // and only reaches the pop below.
            if (v == saveButton) {
                if (amountMode) {
                    // A blank field becomes 0.0 without parsing, so it fails the positive check
                    // just as an entered "0" does; only a parsed value above zero continues.
                    double amount = !ValidationUtils.isBlank(amountEdit.getText().toString())
                            ? ValidationUtils.parseAmount(amountEdit.getText().toString().trim()) : 0.0;
                    if ((amount) <= 0.0) {
                        // Returns before the pop, so the user stays on this screen with the error
                        // shown to correct the input.
                        getAffiliationDisclosure();
                        return;
                    }
                } else {
                    if(ValidationUtils.isBlank(nameEdit.getText().toString())) {
                        getAffiliationDisclosure();
                        return;
                    }
                }
                // The summary fragment is looked up by a tag equal to its class name; if none is
                // found the value is not stored and only the pop happens.
                parent = (BillPaySummaryFragment) getActivity()
                        .getSupportFragmentManager().findFragmentByTag(BillPaySummaryFragment.class.getName());
                if (!ValidationUtils.isNull(parent)) {
                    Bundle bundle = parent.getArguments();
                    // Writes into the summary fragment's argument bundle in place, under a key
                    // chosen by mode, so the value is present in its arguments after this fragment
                    // is popped.
                    bundle.putString(amountMode ? XorStrings.getChars(3, "") : XorStrings.getChars(65, ""),amountMode ? amountEdit.getText().toString() : nameEdit.getText().toString());
                }
            }
            // Reached by cancel and by a save that passed validation.
            getActivity().getSupportFragmentManager().popBackStack();
        } catch (FragmentNavigationException2 ex) {
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // On a repeat call the cached view tree is reused with its listeners, and only the
        // argument handling below runs again.
        if (rootView == null) {
            // Inflated without a parent, so no layout params from the container are applied to the
            // root.
            rootView = inflater.inflate(R.layout.fragment_bpname_amt, null);

            amountEdit = (PridaliaCustomEdittext)
                    rootView.findViewById(R.id.txtamt);
            ViewHelper.applyPatternAndLengthFilter(amountEdit, 18, true);

            nameEdit = (PridaliaCustomEdittext) rootView.findViewById(R.id.txtName);
            InputFilter[] filterArray = new InputFilter[1];
            // Caps the name at 50 characters whether typed or pasted; setFilters replaces any
            // filters the widget already had.
            filterArray[0] = new InputFilter.LengthFilter(50);
            nameEdit.setFilters(filterArray);

            cancelButton = (PridaliaCustomButton) rootView.findViewById(R.id.leftBtn);
            saveButton =   (PridaliaCustomButton) rootView.findViewById(R.id.rightBtn);
            ViewHelper.resetButton(saveButton);
            ViewHelper.clearButton(cancelButton);

            amountEdit.addTextChangedListener(new AmountTextWatcher());

            cancelButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
            cancelButton.setText(getResources().getString(R.string.cancel_txt));
            saveButton.setText(getResources().getString(R.string.save));
            errorText = (PridaliaCustomTextview) rootView.findViewById(R.id.txtViewError);

            statusContainer = (RelativeLayout) rootView.findViewById(R.id.statusErrorContainer);
        }

        // With no argument bundle neither field is hidden, no title is set here and amountMode
        // stays false.
        Bundle bundle = this.getArguments();

        if (bundle != null && !ValidationUtils.isBlank(R$1.toString("", 4))) {
            String iscode = bundle.getString(XorStrings.getChars(3, ""));

            if (iscode.equals(XorStrings.getChars(3, ""))) {
                // Amount mode hides the name field so only the amount can be edited.
                nameEdit.setVisibility(View.GONE);

               setupToolbar(rootView, getString(R.string.billstoreamttitle));

                if (!ValidationUtils.isBlank(bundle.getString(R$1.toString("", -77)))) {
                    amountEdit.setText(bundle.getString(R$1.toString("", 216)));
                }

                // Set only in this branch; the name branch below leaves the flag as it was.
                amountMode = true;

                // On losing focus the text is formatted for display; on gaining focus separators
                // are stripped so the user edits the bare number. Each setText fires the text
                // watcher and refreshes the save button.
                amountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean focused) {
                            String amount;
                            if (!focused) {
                                amount = AmountFormatter.formatAmount(getAmountEdit(AmountEntryFragment.this).getText().toString().trim());
                            } else {
                                amount = AmountFormatter.stripSeparators(getAmountEdit(AmountEntryFragment.this).getText().toString().trim());
                            }
                            getAmountEdit(AmountEntryFragment.this).setText(amount);
                    }
                });

            } else {
                // Name mode hides the amount field, so save validates nameEdit instead.
                amountEdit.setVisibility(View.GONE);

                if (!ValidationUtils.isBlank(bundle.getString(R$1.toString("", 147)))) {
                    nameEdit.setText(bundle.getString(XorStrings.getChars(105, "")));
                }

                setupToolbar(rootView, getString(R.string.billstoreimgnametitle));
            }
        }

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refocus();
        Bundle bundle = this.getArguments();
        // Sets the toolbar title on every resume, not only at creation, choosing between the same
        // two titles onCreateView uses.
        if (bundle != null && !ValidationUtils.isBlank(XorStrings.getChars(399, ""))) {
            if (bundle.getString(R$1.toString("", 6))
                    .equals(R$1.toString("", 2451))) {
                setupToolbar(rootView, getString(R.string.billstoreamttitle));
            } else {
                setupToolbar(rootView, getString(R.string.billstoreimgnametitle));
            }
        }
    }
}
