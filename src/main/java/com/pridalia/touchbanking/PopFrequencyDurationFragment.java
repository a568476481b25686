package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.fsvframework.R;

import java.util.List;

/**
 * Popup listing frequency or duration options; a tap hands the chosen option back to the
 * AccountPickerFragment and closes this screen.
 */
public class PopFrequencyDurationFragment extends BaseFragment implements BaseFragment.BaseCallback {
    private View rootView = null;
    private List<String> frequencyOptions = null;
    private PridaliaCustomListView frequencyList = null;
    private boolean showFrequency = false;
    private AccountPickerFragment durationFragment = null;
    private Bundle arguments = null;

    /**
     * Renders each option string into the label1 text view of the given row layout; flag is stored
     * but not read here.
     */
    public class FrequencyListAdapter extends ArrayAdapter<String> {
        public Context context = null;
        public List<String> items = null;
        public boolean flag = false;
        public int layoutResId;

        public FrequencyListAdapter(Context context, int layoutResId, List<String> items, boolean flag) {
            super(context, layoutResId, items);
            FrequencyListAdapter frequencylistadapter = null;
            if (Integer.parseInt("0") == 0) {
                frequencylistadapter = this;
            }
            frequencylistadapter.layoutResId = layoutResId;
            this.context = context;
            this.items = items;
            this.flag = flag;
        }

        /**
         * Inflates a new row on every call. Position must index into items.
         */
        public View buildView(int position, View convertView, ViewGroup viewgroup) {
            try {
                LayoutInflater layoutinflater = PopFrequencyDurationFragment.this.getActivity().getLayoutInflater();
                View view = layoutinflater.inflate(layoutResId, viewgroup, false);
                TextView textview = (TextView) view.findViewById(R.id.label1);
                String s = items.get(position);
                textview.setText(s);
                return view;
            } catch (GuardException e) {
                return null;
            }
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            try {
                return buildView(position, convertView, parent);
            } catch (GuardException e) {
                return null;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                return buildView(position, convertView, parent);
            } catch (GuardException e) {
                return null;
            }
        }
    }

    /**
     * If no arguments arrived, frequencyOptions is still null when the adapter is built.
     */
    private final void setupAdapter() {
        try {
            FrequencyListAdapter frequencylistadapter = new FrequencyListAdapter(getActivity(), R.layout.tn_frequency_list_item, frequencyOptions, true);
            frequencyList.setAdapter(frequencylistadapter);
        } catch (GuardException e) {
        }
    }

    /**
     * This fragment consumes no results, so the back-press forward below has no effect.
     */
    @Override
    public void onResult(Bundle bundle) {
    }

    @Override
    public void onBackPress() {
        try {
            onResult(BaseFragment.backPressResult);
        } catch (GuardException e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup container, Bundle savedInstanceState) {
        // The view and its state are built only once; later calls reuse rootView and the options
        // read the first time.
        if (rootView == null) {
            rootView = layoutinflater.inflate(R.layout.pop_frequency_duration, container, false);
            ScreenManager screenManager = ScreenManager.getInstance((Context) getActivity());
            screenManager.setCurrentActivity(getActivity());
            ScreenManager.getInstance((Context) getActivity()).setCurrentFragment(this);
            // The picker must already be registered under its class name, because every tap
            // reports to it.
            durationFragment = (AccountPickerFragment) AppState.getInstance().getActivity().getSupportFragmentManager().findFragmentByTag(AccountPickerFragment.class.getName());
            frequencyList = (PridaliaCustomListView) rootView.findViewById(R.id.frequencyList);
            arguments = getArguments();
            // With empty arguments, showFrequency stays false and the duration title is shown.
            if (!ValidationUtils.isEmpty(this.arguments)) {
                frequencyOptions = arguments.getStringArrayList(XorStrings.getChars(43 * 45, "Cybf"));
                showFrequency = arguments.getBoolean(R$1.toString("}nrsY2$36!+%>", -69));
            }
            setupAdapter();
        }
        // Stores the picked entry in a fresh bundle and hands it back to the calling fragment
        AdapterView.OnItemClickListener onitemclicklistener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
                PopFrequencyDurationFragment frequencydurationfragment = PopFrequencyDurationFragment.this;
                // Replaces the arguments with an empty bundle, so the result carries only the pick
                // and the original arguments are dropped.
                storeArguments(frequencydurationfragment, new Bundle());
                // Both branches store the same three values (flag, position, label) under
                // different keys, chosen by showFrequency.
                if (isShowFrequency(frequencydurationfragment)) {
                    readArguments(frequencydurationfragment).putBoolean(XorStrings.getChars(180 / 58, "ekw@umx\u007fnbnw"), true);
                    readArguments(frequencydurationfragment).putInt(R$1.toString("`umx\u007fnbnwFt", 6), position);
                    readArguments(frequencydurationfragment).putString(XorStrings.getChars(19, "ufpgb}wybHdnz"),
                            (String) getFrequencyOptions(frequencydurationfragment).get(position));
                } else {
                    readArguments(frequencydurationfragment).putBoolean(XorStrings.getChars(983 / 175, "ciuL|xjxdaa"), true);
                    readArguments(frequencydurationfragment).putInt(R$1.toString("oy\u007fo{y~|Zp", 43), position);
                    readArguments(frequencydurationfragment).putString(R$1.toString("9+-!5+,*\u0011?7-", 63 - (-30)),
                            (String) getFrequencyOptions(frequencydurationfragment).get(position));
                }
                // The screen is dismissed first; the result goes to the picker captured at
                // creation, not looked up again.
                frequencydurationfragment.getActivity().onBackPressed();
                AccountPickerFragment accountpickerfragment = getDurationFragment(frequencydurationfragment);
                accountpickerfragment.onResult(readArguments(frequencydurationfragment));
            }

        };
        // Set on every call, including calls that reuse the cached view.
        this.frequencyList.setOnItemClickListener(onitemclicklistener);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The header title follows the same mode flag that picks the result keys.
        if (showFrequency) {
            setUpHeader(rootView, getResources().getString(R.string.tn_selectFrequency_title));
            return;
        }
        setUpHeader(rootView, getResources().getString(R.string.tn_selectDuration_title));
    }

    /**
     * Static accessors let the anonymous click listener read and replace this fragment's fields.
     */
    public static AccountPickerFragment getDurationFragment(PopFrequencyDurationFragment frequencyDurationFragment) {
        return frequencyDurationFragment.durationFragment;
    }

    public static List getFrequencyOptions(PopFrequencyDurationFragment frequencyDurationFragment) {
        return frequencyDurationFragment.frequencyOptions;
    }

    public static boolean isShowFrequency(PopFrequencyDurationFragment frequencyDurationFragment) {
        return frequencyDurationFragment.showFrequency;
    }

    public static Bundle readArguments(PopFrequencyDurationFragment frequencyDurationFragment) {
        return frequencyDurationFragment.arguments;
    }

    /**
     * Returns the same bundle it stores.
     */
    public static Bundle storeArguments(PopFrequencyDurationFragment frequencyDurationFragment, Bundle bundle) {
        try {
            frequencyDurationFragment.arguments = bundle;
            return bundle;
        } catch (GuardException e) {
            return null;
        }
    }
}
