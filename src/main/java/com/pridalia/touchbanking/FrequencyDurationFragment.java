/*
 * Shows one of two option lists, payment frequencies or durations, picked by a boolean read from
 * the fragment arguments; both lists are filled from string-array resources through the inner
 * adapter. Picking a frequency, or the first duration row, packs the choice into a fresh Bundle,
 * runs the activity's back action, then hands that Bundle to the ReviewFragment found by tag in
 * onCreateView. The second and third duration rows instead open NoOfPaymentsFragment or
 * DurationFragment, passing on the payee key or payee details. onCreateView must run before any
 * click, because it inflates the views, wires the listeners and looks up the result fragment; the
 * view is built once and reused afterwards.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomImageView;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.PayeeDetails;
import com.pridalia.fsvframework.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FrequencyDurationFragment extends BaseFragment2 implements BaseFragment2.OnResultListener {
    private PridaliaCustomListView frequencyList, durationList;
    /**
     * hintItems is index-aligned with frequencyItems: row N of the frequency list shows and
     * returns hintItems.get(N).
     */
    private List<String> frequencyItems, hintItems, durationItems;
    /**
     * Read from the arguments only in duration mode; otherwise it stays null.
     */
    private String payeeKey;
    private PayeeDetails payeeDetails;
    private boolean showFrequency;
    private View rootView;
    /**
     * Holds the incoming arguments at first, but every click replaces it with a new outgoing
     * Bundle, so the original arguments are not kept.
     */
    private Bundle args;
    /**
     * Refreshed on each onCreateView by tag lookup; it is null when no fragment carries that tag.
     */
    private ReviewFragment resultFragment;


    /**
     * These static accessors give the anonymous click listeners access to the fragment's private
     * state.
     */
    public static List getFrequencyItems(FrequencyDurationFragment fragment) {
        return fragment.frequencyItems;
    }

    public static List getHintItems(FrequencyDurationFragment fragment) {
        return fragment.hintItems;
    }

    /**
     * Any HandledException from replaceFragment is caught and ignored, so the navigation silently
     * does not happen; showFragmentReplace behaves the same way.
     */
    public static void showFragment(FrequencyDurationFragment fragment, Fragment target, int sessionId, boolean flag) {
        try {
            fragment.replaceFragment(target, sessionId, flag);
        } catch (HandledException e) {
        }
    }

    public static Bundle getBundle(FrequencyDurationFragment fragment) {
        return fragment.args;
    }

    /**
     * Returns the Bundle it just stored, or null if a HandledException is caught.
     */
    public static Bundle setBundle(FrequencyDurationFragment fragment, Bundle bundle) {
        try {
            return fragment.args = bundle;
        } catch (HandledException e) {
            return null;
        }
    }

    public static void showFragmentReplace(FrequencyDurationFragment frequencyDurationFragment, Fragment target, int sessionId, boolean flag) {
        try {
            frequencyDurationFragment.replaceFragment(target, sessionId, flag);
        } catch (HandledException e) {
        }
    }

    public static ReviewFragment getResultFragment(FrequencyDurationFragment fragment) {
        return fragment.resultFragment;
    }

    public static String getPayeeKey(FrequencyDurationFragment fragment) {
        return fragment.payeeKey;
    }

    public static PayeeDetails getPayeeDetails(FrequencyDurationFragment fragment) {
        return fragment.payeeDetails;
    }

    /**
     * Both this and getNavCallback return the same sessionHolder, so session ids from either are
     * identical.
     */
    public static BaseFragment2.SessionHolder getListenerCallbackHolder(FrequencyDurationFragment fragment) {
        return fragment.sessionHolder;
    }

    public static BaseFragment2.SessionHolder getNavCallback(FrequencyDurationFragment fragment) {
        return fragment.sessionHolder;
    }


    /**
     * Needs rootView to be inflated already, and must run before applyTabletLayout, which sets
     * adapters on these two views.
     */
    private void getAffiliationDisclosure() {
        frequencyList = (PridaliaCustomListView) rootView.findViewById(R.id.frequencyList);
        durationList = (PridaliaCustomListView) rootView.findViewById(R.id.durationList);
    }


    /**
     * The empty ArrayLists created first are replaced at once by fixed-size lists backed by the
     * resource arrays. frequencyHintArray needs at least as many entries as frequencyArray, or
     * rendering or clicking a frequency row runs past the end of hintItems.
     */
    private void applyTabletLayout() {
        frequencyItems = new ArrayList<>();
        hintItems = new ArrayList<>();
        durationItems = new ArrayList<>();
        OptionAdapter frequencyAdapter;
        OptionAdapter durationAdapter;
        String[] frequencyArray = getResources().getStringArray(R.array.frequencyArray);
        frequencyItems = Arrays.asList(frequencyArray);
        String[] frequencyHintArray = getResources().getStringArray(R.array.frequencyHintArray);
        hintItems = Arrays.asList(frequencyHintArray);
        String[] durationArray = getResources().getStringArray(R.array.durationArray);
        durationItems = Arrays.asList(durationArray);
        frequencyAdapter = new OptionAdapter(getActivity(), R.layout.bp_frequencytype_listitem, frequencyItems, true);
        frequencyList.setAdapter(frequencyAdapter);
        // Passing false hides hints for duration rows and shows the tick icon on every row after
        // the first.
        durationAdapter = new OptionAdapter(getActivity(), R.layout.bp_frequencytype_listitem, durationItems, false);
        durationList.setAdapter(durationAdapter);
    }

    private void setListeners() {
        // Duration choice: either returns the result or opens the next step
        durationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger3.logDebug(XorStrings.getChars(6, ""), R$1.toString("", 3843) + position);
                // Position 0 returns a result directly, 1 opens NoOfPaymentsFragment, 2 opens
                // DurationFragment, and any higher position does nothing.
                switch (position) {
                    case 0:
                        setBundle(FrequencyDurationFragment.this, new Bundle());
                        getBundle(FrequencyDurationFragment.this).putString(XorStrings.getChars(65, ""), R$1.toString("", 93));
                        // The back action runs before the result is delivered, so the previous
                        // screen is restored when the ReviewFragment receives the Bundle.
                        FrequencyDurationFragment.this.getActivity().onBackPressed();
                        getResultFragment(FrequencyDurationFragment.this).onActivityResult(getBundle(FrequencyDurationFragment.this));
                        return;

                    case 1:
                        NoOfPaymentsFragment npf = new NoOfPaymentsFragment();
                        setBundle(FrequencyDurationFragment.this, new Bundle());
                        getBundle(FrequencyDurationFragment.this).putBoolean(R$1.toString("", 369), false);
                        // The payee key is added only when it is not blank, so
                        // NoOfPaymentsFragment may get a Bundle holding just the boolean.
                        if (!ValidationUtils.isBlank(getPayeeKey(FrequencyDurationFragment.this))) {
                            getBundle(FrequencyDurationFragment.this).putString(XorStrings.getChars(525, ""), getPayeeKey(FrequencyDurationFragment.this));
                        }
                        npf.setArguments(getBundle(FrequencyDurationFragment.this));
                        showFragment(FrequencyDurationFragment.this, npf, getNavCallback(FrequencyDurationFragment.this).getSessionId(), true);
                        return;

                    case 2:
                        DurationFragment frequency = new DurationFragment();
                        setBundle(FrequencyDurationFragment.this, new Bundle());
                        getBundle(FrequencyDurationFragment.this).putBoolean(XorStrings.getChars(215, ""), true);
                        // payeeDetails may be null here when the arguments did not contain it; it
                        // is passed on as is.
                        getBundle(FrequencyDurationFragment.this).putSerializable(XorStrings.getChars(12, ""), getPayeeDetails(FrequencyDurationFragment.this));
                        frequency.setArguments(getBundle(FrequencyDurationFragment.this));
                        showFragmentReplace(FrequencyDurationFragment.this, frequency, getListenerCallbackHolder(FrequencyDurationFragment.this).getSessionId(), true);
                        return;

                    default:
                        return;
                }

            }
        });

        // Frequency choice: returns the chosen frequency and its hint
        frequencyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Logger3.logDebug(XorStrings.getChars(1121, ""), XorStrings.getChars(4, "") + position);
                // Each pick builds a new Bundle with a true flag, the chosen label and the hint at
                // the same position, e.g. row 2 sends frequencyItems.get(2) and hintItems.get(2).
                setBundle(FrequencyDurationFragment.this, new Bundle());
                getBundle(FrequencyDurationFragment.this).putBoolean(XorStrings.getChars(49, ""), true);
                getBundle(FrequencyDurationFragment.this).putString(R$1.toString("", 62), (String) getFrequencyItems(FrequencyDurationFragment.this).get(position));
                getBundle(FrequencyDurationFragment.this).putString(R$1.toString("", 105), (String) getHintItems(FrequencyDurationFragment.this).get(position));
                FrequencyDurationFragment.this.getActivity().onBackPressed();
                getResultFragment(FrequencyDurationFragment.this).onActivityResult(getBundle(FrequencyDurationFragment.this));
            }
        });

    }

    @Override
    public void onBackPress() {
        try {
            if (BaseFragment2.currentActivity.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                BaseFragment2.currentActivity.finish();
            } else {
                BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack();
            }
            super.onBackPress();
        } catch (HandledException e) {
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The view and its listeners are built only on the first call; later calls reuse rootView
        // and keep the mode read the first time.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.bp_selectfrequencyduration, container, false);
            getAffiliationDisclosure();
            applyTabletLayout();
            setListeners();

            // Reading the arguments after the listeners are set is fine, since the listeners only
            // read state when a click happens.
            args = this.getArguments();

            // With no arguments, showFrequency stays false and the screen opens in duration mode.
            if (!ValidationUtils.isNull(args)) {
                showFrequency = args.getBoolean(XorStrings.getChars(64, ""), false);
                payeeDetails = (PayeeDetails) args.get(XorStrings.getChars(112, ""));

            }

            if (showFrequency) {
                durationList.setVisibility(View.GONE);
                frequencyList.setVisibility(View.VISIBLE);

            } else {
                frequencyList.setVisibility(View.GONE);
                durationList.setVisibility(View.VISIBLE);
                payeeKey = ValidationUtils.isNull(args) ? null : args.getString(R$1.toString("", 3));
                Logger3.logDebug(XorStrings.getChars(5, ""), XorStrings.getChars(210, "") + payeeKey);
            }
        }


        // Runs on every call, even when the view is reused, so this fragment and its activity are
        // registered as current each time it is shown.
        ScreenManager.getInstance(getActivity()).setCurrentActivity(getActivity());
        ScreenManager.getInstance(getActivity()).setCurrentFragment(this);

        FragmentManager fm = ActivityProvider.getInstance().getActivity().getSupportFragmentManager();

        // The tag is ReviewFragment's class name, so the result goes to whichever fragment was
        // added under that tag.
        resultFragment = (ReviewFragment) fm.findFragmentByTag(ReviewFragment.class.getName());


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar title follows the same showFrequency mode that chose which list is visible.
        refocus();
        if (showFrequency) {
            setupToolbar(rootView, getResources().getString(R.string.rp_selectFrequency_title));
        } else {
            setupToolbar(rootView, getResources().getString(R.string.rp_selectDuration_title));
        }

    }

    @Override
    public void onResult(Object result) {
        onActivityResult((Bundle) result);
    }

    /**
     * Empty: results reaching this fragment are dropped.
     */
    public void onActivityResult(Bundle args) {

    }


    /**
     * Renders option rows for both lists; showHints chooses between the frequency style (hint
     * visible, tick hidden) and the duration style (no hint, tick on every row except row 0).
     */
    public class OptionAdapter extends ArrayAdapter<String> {

        public List<String> items = null;
        public int layoutResId;
        public Context context;
        public boolean showHints;

        public OptionAdapter(Context context, int layoutResourceId,
                             List<String> items, boolean showHints) {
            super(context, layoutResourceId, items);
            this.layoutResId = layoutResourceId;
            this.context = context;
            this.items = items;
            this.showHints = showHints;
        }



        /**
         * Inflates a new row every time and ignores convertView, so rows are never recycled. In
         * hint mode the hint comes from the outer hintItems at the same position, not from this
         * adapter's items.
         */
        public View createItemView(int position, View convertView, ViewGroup parent) {
            View itemView;
            itemView = FrequencyDurationFragment.this.getActivity().getLayoutInflater()
                    .inflate(layoutResId, parent, false);

            PridaliaCustomTextview labelText = (PridaliaCustomTextview) itemView.findViewById(R.id.label1);
            PridaliaCustomTextview hintText = (PridaliaCustomTextview) itemView.findViewById(R.id.label2);
            PridaliaCustomImageView tickIcon = (PridaliaCustomImageView) itemView.findViewById(R.id.icon);
            labelText.setText(items.get(position));

            if (showHints) {
                hintText.setVisibility(View.VISIBLE);
                hintText.setText(hintItems.get(position));
                tickIcon.setVisibility(View.GONE);
            } else {
                hintText.setVisibility(View.GONE);
                if (position == 0) {
                    tickIcon.setVisibility(View.GONE);
                } else {
                    tickIcon.setVisibility(View.VISIBLE);
                }
            }

            return itemView;
        }

        @Override
        public View getDropDownView(int arg0, View arg1, ViewGroup arg2) {
            try {
                return createItemView(arg0, arg1, arg2);
            } catch (HandledException e) {
                return null;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            try {
                return createItemView(position, convertView, parent);
            } catch (HandledException e) {
                return null;
            }
        }
    }


}
