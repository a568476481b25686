/*
 * Base fragment whose onCreate, on a fresh creation, takes the host activity from ActivityProvider
 * and builds the shared state the rest of the class reads: prefs, request queue, accessibility
 * manager and the static currentActivity and backPressListener. Screens are swapped with
 * transaction helpers that use the fragment's class name as both tag and back-stack name, which
 * lets findTopFragment map the top back-stack entry back to a fragment; setupToolbar and
 * applyTabletLayout depend on that lookup. onStop sets the stopped flag and onResume clears it,
 * and replaceFragment reads it to choose a normal or state-loss commit. The statics are shared by
 * every instance, so the last fragment created or resumed decides where hideKeyboardAndGoBack and
 * several lookups act.
 */
package com.pridalia.touchbanking;

import android.util.Pair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.volley.R$1;
import com.android.volley.RequestQueue;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.fsvframework.R;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;

/**
 * Implements OnTouchListener so onViewCreated can register the fragment as its root view's touch
 * listener; as a BackPressListener it is reached through the static backPressListener by
 * hideKeyboardAndGoBack.
 */
public class BaseFragment2 extends Fragment implements BackPressListener, View.OnTouchListener {

    /** The toolbar's hook: which view groups are visible. Screens that move views with the toolbar override it. */
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibleViewIds) {
    }

    /**
     * Opened in onCreate only on a fresh creation; isFlagEnabled, openScreen, onStop and onResume
     * all read or write it, so they need that onCreate to have run.
     */
    public EncryptedPreferences prefs;
    /**
     * Read by setupDisclosure to decide whether the disclosure area is filtered.
     */
    public ConfigProvider2 disclosureHelper;
    /**
     * Last view handed to setFocusedView; refocus re-sends focus to it.
     */
    public View currentView;
    /**
     * True from onStop until the next onResume; while set, replaceFragment commits through
     * replaceFragmentNow with state loss allowed.
     */
    public boolean stopped;
    public interface OnKeyValueListener {
        void onKeyValue(String key, Object value);
    }



    /**
     * Picks the typed Bundle putter from each value's runtime class. String, Integer, Boolean and
     * String[] keep their types; any other value is cast to Serializable, so a non-serializable
     * value throws ClassCastException. A null value matches no instanceof test and is stored
     * through putSerializable. Example: {"count": 3} goes through putInt.
     */
    public Bundle toBundle(Map<String, Object> map) {
        Bundle bundle = new Bundle();

        for (String key : map.keySet()) {
            if (map.get(key) instanceof String) {
                bundle.putString(key, (String)map.get(key));
            }
            else if (map.get(key) instanceof Integer) {
                bundle.putInt(key, (Integer)map.get(key));
            }
            else if (map.get(key) instanceof Boolean) {
                bundle.putBoolean(key, (Boolean)map.get(key));
            }
            else if (map.get(key) instanceof String[]) {
                bundle.putStringArray(key, (String[])map.get(key));

            }
            else {
                bundle.putSerializable(key, (Serializable) map.get(key));
            }
        }
        return bundle;
    }
    /**
     * Shared Volley queue taken from VolleyManager in onCreate.
     */
    public RequestQueue requestQueue;

    /**
     * Set to the activity in onCreate; applyTabletLayout uses it for the window service and
     * colours.
     */
    public Context appContext;
    public ArrayList<NameValuePair> params;
    public  SessionHolder sessionHolder;

    /**
     * Keeps the constructor value in sessionId, but getSessionId does not read that field: each
     * call returns ActivityProvider's current layout mode, or 0 when that call throws
     * TransactionFault.
     */
    public class SessionHolder {
        public int sessionId;

        public SessionHolder(int sessionId) {
            this.sessionId = sessionId;
        }

        public int getSessionId() {
            try {
                return ActivityProvider.getInstance().getLayoutMode();
            } catch (TransactionFault ignored) {
                return 0;
            }
        }
    }

    public interface OnStateChangeListener {
        void onStateChanged(boolean state);
    }

    public interface OnToggleListener {
        void onToggle(boolean enabled);
    }

    public interface OnResultListener {
        void onResult(Object result);
    }

    public interface ActivityResultListener {
        void onActivityResult(Bundle data);
    }

    public interface RecurringListener {
        void onRecurring(Bundle data);
    }
    /**
     * Set in onCreate from ActivityProvider.getOrientation(); showFragment and openScreen take
     * their container from getLayoutMode() rather than from this field.
     */
    public int containerId;
    /**
     * Activity captured in onCreate; ProviderInstaller and the portrait lock act on it.
     */
    public Activity hostActivity;
    public MessageDialog widgetHelper;
    public ConfirmDialog layoutHelper;
    public DialogHelper stateHelper;
    /**
     * Stops current accessibility feedback, but only when the manager exists and is enabled;
     * onCreate calls it after refreshing the touch-exploration state, and a TransactionFault is
     * swallowed.
     */
    public void interruptAccessibility(Context ctx) {
        try {
            AccessibilityManager manager = (AccessibilityManager) ctx.getSystemService(R$1.toString("", 45));
            if (manager != null && manager.isEnabled()) {
                manager.interrupt();
            }
        } catch (TransactionFault ignored) {
        }
    }

    /**
     * No-op until setFocusedView has stored a view.
     */
    public void refocus() {
        if (getCurrentView() != null) {
            setFocusedView(getCurrentView());
        }
    }

    /**
     * Only removes entries: thirteen keys, each produced by R$1.toString or XorStrings.getChars,
     * are deleted from the given store and nothing is written.
     */
    public void writeDefaultSettings(EncryptedPreferences notificationSink) {
        notificationSink.remove(R$1.toString("", -13));
        notificationSink.remove(XorStrings.getChars(6, ""));
        notificationSink.remove(R$1.toString("", -69));
        notificationSink.remove(R$1.toString("", -95));
        notificationSink.remove(R$1.toString("", 1189));
        notificationSink.remove(XorStrings.getChars(109, ""));
        notificationSink.remove(XorStrings.getChars(2091, ""));
        notificationSink.remove(R$1.toString("", 5));
        notificationSink.remove(R$1.toString("", 136));
        notificationSink.remove(XorStrings.getChars(589, ""));
        notificationSink.remove(XorStrings.getChars(7, ""));
        notificationSink.remove(R$1.toString("", 33));
        notificationSink.remove(R$1.toString("", 475));
    }

    /**
     * Returns the login text that matches whichever of the two affiliation resources the
     * configured value equals; any other value yields "", which setupDisclosure treats as nothing
     * to show.
     */
    private String getAffiliationDisclosure() {
        String bankAffiliation = getContext().getString(R.string.affiliationDisclosure);

        if (bankAffiliation.equals(getContext().getString(R.string.affiliationFDIC))) {
            return getContext().getString(R.string.login_bankAffiliationFDIC);
        }

        if (bankAffiliation.equals(getContext().getString(R.string.affiliationNCUA))) {
            return getContext().getString(R.string.login_bankAffiliationNCUA);
        }

        return "";
    }

    /**
     * Needs v to contain R.id.disclosure_text. The wrapper is made visible first, so a view hidden
     * by an earlier call is shown again. With filtering on and no affiliation text it is hidden;
     * with filtering on and text present, the text view gets that text; with filtering off it
     * stays visible and the text view is left unchanged.
     */
    public void setupDisclosure(View v) {
        final boolean filterDisclosure = disclosureHelper.getDisclosure().getDisclosure();
        String affiliationText = getAffiliationDisclosure();

        View wrap = v.findViewById(R.id.disclosure_text);
        PridaliaCustomTextview tv = v.findViewById(R.id.disclosure);
        wrap.setVisibility(View.VISIBLE);
        if (filterDisclosure && affiliationText.isEmpty()) {
            wrap.setVisibility(View.GONE);
            return;
        }
        if (filterDisclosure && tv != null) {
            tv.setText(affiliationText);
        }
    }

    /**
     * Picks the preference key by comparing pkg with the billpay or pop resource string; a blank
     * or unmatched pkg leaves flag empty and gives false. A stored value is read with
     * Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false.
     */
    public boolean isFlagEnabled(final String pkg) {
        String flag = "";

        if (!ValidationUtils.isBlank(pkg) && pkg.equals(getResources().getString(R.string.billpay))) {
            flag = prefs.getValue(R$1.toString("", 105));
        }

        else if (!ValidationUtils.isBlank(pkg) && pkg.equals(getResources().getString(R.string.pop))) {
            flag = prefs.getValue(XorStrings.getChars(357, ""));
        }

        if (!ValidationUtils.isBlank(flag)) {
            return Boolean.parseBoolean(flag);
        }

        return false;
    }

    /**
     * The help icon is only ever made visible here, so a view that already shows it keeps it when
     * showHelpIcon is false; a null helpDescription keeps the icon's current description.
     */
    public void setSubText(View view, String subText, boolean showHelpIcon, String helpDescription) {
        PridaliaCustomTextview subHeader = view.findViewById(R.id.subText);
        subHeader.setText(InputCleaner.toHtml(subText));

        ImageView tooltip = view.findViewById(R.id.helpIcon);
        if (showHelpIcon) {
            tooltip.setVisibility(View.VISIBLE);
            if (helpDescription != null) {
                tooltip.setContentDescription(helpDescription);
            }
        }
    }

    /**
     * title must be non-null because isEmpty is called on it. The shown title is read back from
     * ScreenManager, not taken from the argument; an empty title leaves the stored message
     * unchanged, so the previous one is shown.
     */
    public void setupToolbar(View view, String title) {
        String message = "";

        // A non-empty title that matches none of three excluded strings becomes the stored
        // message; one of two other strings clears it; any other title leaves it as it was.
        if (!title.isEmpty() && !R$1.toString("", 3).equalsIgnoreCase(title)
                && !XorStrings.getChars(134, "").equalsIgnoreCase(title)
                && !XorStrings.getChars(-2, "").equalsIgnoreCase(title)) {
            ScreenManager.getInstance(currentActivity).setMessage(title);
        } else if (!title.isEmpty() && (XorStrings.getChars(93, "").equalsIgnoreCase(title)
                || R$1.toString("", -66).equalsIgnoreCase(title))) {
            ScreenManager.getInstance(currentActivity).setMessage("");
        }
        AppCompatActivity activity = ((AppCompatActivity) currentActivity);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Without an action bar, or when the top back-stack fragment is missing or a HomeScreen,
        // message stays "" and the toolbar title at the end is cleared.
        if (activity.getSupportActionBar() != null && findTopFragment(ActivityProvider.getInstance().getActivity()) != null && !(findTopFragment(ActivityProvider.getInstance().getActivity()) instanceof HomeScreen)) {
            ScreenManager config = ScreenManager.getInstance(currentActivity);
            message = config.getMessage();
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
            activity.getSupportActionBar().setTitle(message);
        }
        if (toolbar != null) {
            // The action bar title above was set before this toolbar was installed, so setTitle
            // further down writes the message onto the toolbar again.
            activity.setSupportActionBar(toolbar);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Toolbar navigation acts like the device back button; a TransactionFault
                        // from it is swallowed.
                        currentActivity.onBackPressed();
                    } catch (TransactionFault ignored) {
                    }
                }
            });
            toolbar.setTitle(message);

            // The task reads the toolbar title when it runs 500 ms later, so it speaks whatever
            // title is set by then; new Handler() binds to the calling thread's looper.
            if (accessibilityManager != null && accessibilityManager.isTouchExplorationEnabled()) {
                Handler h = new Handler();
                Runnable task = new AnnounceTitleTask(this, toolbar);
                h.postDelayed(task, 500);
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try{
        super.onConfigurationChanged(newConfig);

        applyTabletLayout();}
        catch (TransactionFault ignored){}
    }

    /**
     * Acts only while touch exploration is on. A label whose trimmed text is non-empty clears the
     * container's description and its label target; an empty label makes the container serve as
     * the label for that view and carry description. Example: text "  " trims to "", so
     * description is used.
     */
    public void updateLabel(PridaliaCustomLinearlayout container, PridaliaCustomTextview label, String description) {
        if (accessibilityManager != null && touchExploration) {
            if (label.getText() != null && !(label.getText().toString().trim().equals(""))) {
                container.setLabelFor(0);
                container.setContentDescription(null);
            } else {
                container.setLabelFor(label.getId());
                container.setContentDescription(description);
            }
        }
    }

    /**
     * Records v even when touch exploration is off, so refocus can re-send focus later.
     */
    public void setFocusedView(View v) {
        currentView = v;
        // Move accessibility focus to the view only while touch exploration is enabled
        if (accessibilityManager != null && touchExploration) {
            v.setFocusableInTouchMode(true);
            v.setFocusable(true);
            v.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try{
        super.onViewCreated(view, savedInstanceState);

        // Applied here as well as on configuration change, so the first layout already has tablet
        // margins.
        applyTabletLayout();

        // Consume touch events so they don't fall through to views behind this fragment
        view.setOnTouchListener(this);}
        catch (TransactionFault ignored){}
    }

    /**
     * Holds the touchExploration value from before onCreate refreshed it.
     */
    public boolean wasTouchExploration;
    /**
     * Gates setFocusedView and updateLabel; both fields start false and change only in onCreate
     * when an accessibility manager exists.
     */
    public boolean touchExploration;



    /**
     * Changes nothing unless ActivityProvider has an activity, R.bool.isTablet is true,
     * currentActivity has a support action bar, and the top back-stack fragment exists and is not
     * a HomeScreen. The frame with the layout-mode id must use MarginLayoutParams or the cast
     * throws.
     */
    private void applyTabletLayout() {
        if (!ValidationUtils.isNull(ActivityProvider.getInstance().getActivity())) {
            FrameLayout frameLayout = ActivityProvider.getInstance().getActivity().findViewById(ActivityProvider.getInstance().getLayoutMode());

            if (!getResources().getBoolean(R.bool.isTablet)) {
                return;
            }

            if (((AppCompatActivity) currentActivity).getSupportActionBar() == null) {
                return;
            }

            if (findTopFragment(ActivityProvider.getInstance().getActivity()) == null) {
                return;
            }

            if (findTopFragment(ActivityProvider.getInstance().getActivity()) instanceof HomeScreen) {
                return;
            }

            WindowManager wm = (WindowManager) appContext.getSystemService(R$1.toString("", 11));
            if (wm != null) {
                Rect rec = new Rect();
                // getRectSize fills rec with the display size in pixels.
                wm.getDefaultDisplay().getRectSize(rec);

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();

                // Inset the content by 15% of the screen width on each side
                int margin = (int) (0x0001 * rec.width() * 0.15);

                params.setMarginStart(margin);
                params.setMarginEnd(margin);
                frameLayout.setLayoutParams(params);
                // The frame and its parent get different colours so the inset side bands stand out
                // from the content.
                frameLayout.setBackgroundColor(ContextCompat.getColor(appContext, R.color.non_brandable_background_color));
                ((View) frameLayout.getParent()).setBackgroundColor(ContextCompat.getColor(appContext, R.color.light_grey));
            }
        }
    }

    /**
     * Tag and back-stack name are both the class name, which findTopFragment relies on to resolve
     * the top entry; commit throws IllegalStateException once the activity state is saved.
     */
    public void showFragment(FragmentActivity activity, Fragment fragment) {
        FragmentManager fragMgr = activity.getSupportFragmentManager();

        if (fragMgr != null) {
            FragmentTransaction transaction = fragMgr.beginTransaction();

            transaction.replace(ActivityProvider.getInstance().getLayoutMode(), fragment, fragment.getClass().getName());

            transaction.addToBackStack(fragment.getClass().getName());
            transaction.commit();
        }
    }

    /**
     * Stops SessionTimer3 before sending; the intent carries tag as an extra and reaches only
     * receivers registered with LocalBroadcastManager in this process.
     */
    private void sendSessionBroadcast(final String tag) {

        Intent intent = new Intent();
        intent.setAction(getString(R.string.session_action));
        intent.putExtra(XorStrings.getChars(5, ""), tag);

        SessionTimer3.stopTimer();

        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    /**
     * First copies the value under one stored key to a second key. screenTag is then compared with
     * seven tags in order, and the first match picks the fragment and writes its own preference; a
     * blank or unknown tag opens nothing.
     */
    public void openScreen(String screenTag, boolean imageIcon) {
        String storedFragmentName = prefs.getValue(XorStrings.getChars(705, ""));

        prefs.put(R$1.toString("", 14), storedFragmentName);

        Fragment fragment;
        Bundle bundle;

        if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(XorStrings.getChars(6, ""))) {
            prefs.put(XorStrings.getChars(3, ""), "");

            fragment = new HomeScreen();
        } else if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(XorStrings.getChars(375, ""))) {
            prefs.put(XorStrings.getChars(4, ""), "");

            fragment = new BillCaptureFragment();
        } else if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(XorStrings.getChars(5, ""))) {

            prefs.put(XorStrings.getChars(-7, ""), "");

            fragment = new BillPayFragment();
        } else if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(R$1.toString("", 3843))) {
            prefs.put(XorStrings.getChars(4, ""), R$1.toString("", 1925));
            fragment = new AccountFragment2();
        } else if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(R$1.toString("", 1485))) {
            prefs.put(R$1.toString("", 3), XorStrings.getChars(113, ""));

            fragment = new AccountsFragment2();
        } else if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(R$1.toString("", 17))) {
            prefs.put(R$1.toString("", 287), "");
            fragment = new BillpayHistoryFragment();
        } else if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(XorStrings.getChars(70, ""))) {
            prefs.put(XorStrings.getChars(1617, ""), "");
            fragment = new ActiveSession();
        } else {
            fragment = null;
        }


        bundle = new Bundle();
        // The chosen fragment receives screenTag in its arguments.
        bundle.putString(R$1.toString("", 47), screenTag);
        if (!ValidationUtils.isNull(fragment)) {
            fragment.setArguments(bundle);
            // imageIcon is passed as addToBackStack, so true keeps the new screen on the back
            // stack.
            replaceFragment(fragment, ActivityProvider.getInstance().getLayoutMode(), imageIcon);
        }
    }

    /**
     * Six tags are checked in order, with HomeScreen appearing twice; any other or blank tag also
     * returns HomeScreen's name. null comes back only when a TransactionFault is thrown.
     */
    public String getFragmentClassName(String screenTag) {

        try {
            if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(XorStrings.getChars(5, ""))) {
                return HomeScreen.class.getName();
            } else if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(R$1.toString("", 176))) {
                return BillCaptureFragment.class.getName();
            } else if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(XorStrings.getChars(0x0201, ""))) {
                return BillPayFragment.class.getName();
            } else if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(XorStrings.getChars(0x2d, ""))) {
                return AccountFragment2.class.getName();
            } else if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(XorStrings.getChars(0x004d, ""))) {
                return AccountsFragment2.class.getName();
            } else if (!ValidationUtils.isBlank(screenTag) && screenTag.equals(XorStrings.getChars(0x0005, ""))) {
                return BillpayHistoryFragment.class.getName();
            } else {
                return HomeScreen.class.getName();
            }
        }
        catch (TransactionFault ignored){ }
        return null;
    }

    public Map<String, String> stringArgs = new HashMap<>();


    /**
     * While started, uses a plain commit; after onStop set stopped, it hands over to
     * replaceFragmentNow so a background request does not throw IllegalStateException, though the
     * change can be lost if the activity state is restored. TransactionFault is swallowed.
     */
    public void replaceFragment(Fragment to, int containerId, boolean addToBackStack) {
        try {
        if (!stopped) {
            FragmentManager fragmentManager = ActivityProvider.getInstance().getActivity().getSupportFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(containerId, to, to.getClass().getName());

                if (addToBackStack) {
                    transaction.addToBackStack(to.getClass().getName());
                }
                transaction.commit();
            }
        } else {
            replaceFragmentNow(to, containerId, addToBackStack);
        }}
        catch (TransactionFault ignored){
        }
    }

    /**
     * Despite the name it uses commitAllowingStateLoss, which still runs asynchronously like
     * commit.
     */
    public void replaceFragmentNow(Fragment to, int containerId, boolean addToBackStack) {
        FragmentManager fragmentManager = ActivityProvider.getInstance().getActivity().getSupportFragmentManager();
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(containerId, to, to.getClass().getName());

            if (addToBackStack) {
                transaction.addToBackStack(to.getClass().getName());
            }
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Adds on top of the container's current fragments instead of replacing them; the plain commit
     * throws IllegalStateException after the state is saved.
     */
    public void addFragment(Fragment to, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = ActivityProvider.getInstance().getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, to, to.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(to.getClass().getName());
        }
        transaction.commit();
    }

    /**
     * Same as addFragment but commits with state loss allowed.
     */
    public void addFragmentSafe(Fragment to, int containerId, boolean addToBackStack) {
        FragmentTransaction transaction = ActivityProvider.getInstance().getActivity().getSupportFragmentManager().beginTransaction();
        transaction.add(containerId, to, to.getClass().getName());
        if (addToBackStack) {
            transaction.addToBackStack(to.getClass().getName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Large and xlarge layouts count as large; small, normal and undefined sizes do not, and
     * onCreate then locks the activity to portrait.
     */
    private boolean isLargeScreen(Context context) {
        Configuration configuration = context.getResources().getConfiguration();

        switch (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return false;

            case Configuration.SCREENLAYOUT_SIZE_LARGE:
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return true;

            default:
                return false;
        }
    }

    /**
     * The argument named stateLoss is passed on as addToBackStack; whether state loss is allowed
     * still depends on stopped.
     */
    public void replaceFragmentSafe(Fragment to, int containerId, boolean stateLoss) {
        try {
            replaceFragment(to, containerId, stateLoss);
        }catch(TransactionFault ignored) {
        }
    }


    /**
     * Refreshes currentActivity, hides the keyboard from the focused view, then calls onBackPress
     * on the fragment last stored in backPressListener; the base onBackPress is empty, so the
     * effect comes from the subclass.
     */
    public static void hideKeyboardAndGoBack() {
        currentActivity = ActivityProvider.getInstance().getActivity();
        if (!ValidationUtils.isNull(ActivityProvider.getInstance()) && !ValidationUtils.isNull(ActivityProvider.getInstance().getActivity())) {
        if (!ValidationUtils.isNull(currentActivity)) {View view = ValidationUtils.isNull(currentActivity.getCurrentFocus()) ? null : currentActivity.getCurrentFocus();
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) currentActivity.getSystemService(XorStrings.getChars(0x0006, ""));
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);}
                if (backPressListener != null) {
                    backPressListener.onBackPress();
                }}
        }
    }

    /**
     * Empty back stack gives null. Otherwise the top entry's name is used as a tag. Example: a
     * stack [HomeScreen, BillPayFragment] has count 2, entry 1 is named with BillPayFragment's
     * class name, and the fragment with that tag is returned.
     */
    public static Fragment findTopFragment(FragmentActivity currentActivity) {
        String fragTvopTag = null;
        Fragment topFragment = null;
        if (currentActivity.getSupportFragmentManager().getBackStackEntryCount() == 0x0000) {
            return null;
        }
        fragTvopTag = currentActivity.getSupportFragmentManager().getBackStackEntryAt(currentActivity.getSupportFragmentManager().getBackStackEntryCount()- 1).getName();

        topFragment = currentActivity.getSupportFragmentManager().findFragmentByTag(fragTvopTag);
        return topFragment;
    }

    /**
     * The argument is only tested for null; the pop is made on the static currentActivity, and
     * popBackStack runs asynchronously.
     */
    public static void popBackStack2(FragmentActivity currentActivity2) {
        if (currentActivity2 != null) {
            currentActivity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * A null list is replaced by the activity's current fragments and currentActivity is
     * refreshed; with a list given, the static currentActivity must already be set. The list is
     * only checked for emptiness, and the tag lookup goes through the fragment manager.
     */
    public static boolean isFragmentShown(List<Fragment> fragmentList, String tag) {
        if (fragmentList == null) {
            currentActivity=ActivityProvider.getInstance().getActivity();
            fragmentList = currentActivity.getSupportFragmentManager().getFragments();
        }

        boolean fragmentPopped = fragmentList != null && !fragmentList.isEmpty() && currentActivity.getSupportFragmentManager().findFragmentByTag(tag) != null;

        return fragmentPopped;
    }

    /**
     * Same test as isFragmentShown but returns the fragment found by tag, or null;
     * TransactionFault is swallowed.
     */
    public static Fragment findFragment(List<Fragment> fragmentList, String tag) {
        Fragment fragment = null;

        try {
            if (fragmentList == null) {
                currentActivity = ActivityProvider.getInstance().getActivity();
                fragmentList = currentActivity.getSupportFragmentManager().getFragments();
            }

            if (fragmentList != null && !fragmentList.isEmpty() && currentActivity.getSupportFragmentManager().findFragmentByTag(tag) != null) {
                fragment = currentActivity.getSupportFragmentManager().findFragmentByTag(tag);
            }
        } catch (TransactionFault ignored) {
        }

        return fragment;
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the entry named tag and everything above it: stack A, B, C
     * with tag B leaves A.
     */
    public static void popBackStackTo(String tag) {
        try {
       ActivityProvider.getInstance().getActivity().getSupportFragmentManager().popBackStack(tag, android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);}
        catch (TransactionFault ignored){}
    }

    /**
     * Default does nothing; hideKeyboardAndGoBack reaches subclasses through here.
     */
    @Override
    public void onBackPress() {

    }



    /**
     * A null view is ignored; getActivity() must be non-null, so the fragment has to be attached.
     */
    public void hideKeyboard(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(XorStrings.getChars(0x0003, ""));
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Shared by all instances; onResume sets it, and so does onCreate on a fresh creation.
     */
    public static BackPressListener backPressListener;
    /**
     * Refreshed by onCreate, hideKeyboardAndGoBack and the null-list lookups; setupToolbar,
     * applyTabletLayout and onResume read it as stored.
     */
    public static FragmentActivity currentActivity;
    /**
     * Read by onResume; its second branch calls equals on it, so it must be non-null when that
     * branch is reached.
     */
    public static String pendingTag;
    /**
     * Delegates to SessionHolder, so the value is the provider's layout mode; TransactionFault
     * gives 0.
     */
    public int getSessionId () {
        try {
            return sessionHolder.getSessionId();
        } catch (TransactionFault ignored) {
            return 0x0000;
        }
    }

    /**
     * Passes the result on to the base class and swallows TransactionFault.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
        super.onActivityResult(requestCode, resultCode, data);}
        catch (TransactionFault ignored){
        }
    }

    /**
     * Passes the permission result on to the base class and swallows TransactionFault.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);}
        catch (TransactionFault ignored){}
    }



    public View getCurrentView() {
        return currentView;
    }

    /**
     * Fetched in onCreate; when null, the focus, label and title-announcement paths are skipped.
     */
    public AccessibilityManager accessibilityManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Members are injected before anything else runs.
        InjectorHolder.getInjector().injectMembers(this);
        // A retained instance keeps its fields across configuration changes.
        setRetainInstance(true);

        // Everything below runs only on a fresh creation with an activity available; otherwise the
        // fields stay as they were.
        if (savedInstanceState == null) {
            if (ActivityProvider.getInstance().getActivity() != null) {
                ActivityProvider.getInstance().getActivity().getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                sessionHolder = new SessionHolder(ActivityProvider.getInstance().getLayoutMode());
                containerId = ActivityProvider.getInstance().getOrientation();

                hostActivity = ActivityProvider.getInstance().getActivity();
                // Runs only on API 22 and lower; a failure is printed and the rest of onCreate
                // continues.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    try {
                        // Play Services SSL provider
                        ProviderInstaller.installIfNeeded(hostActivity);
                    } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                    }
                }

                if (!isLargeScreen(hostActivity)) {
                    hostActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                backPressListener = this;
                currentActivity = ActivityProvider.getInstance().getActivity();


                currentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
               appContext = currentActivity;
                requestQueue = VolleyManager.getInstance(ActivityProvider.getInstance().getActivity()).getRequestQueue();
                params = new ArrayList<NameValuePair>();
                params.clear();
                prefs = EncryptedPreferences.getInstance(currentActivity, R$1.toString("", -34), XorStrings.getChars(153, ""), true);
                disclosureHelper = new ConfigProvider2(getActivity());
                accessibilityManager = (AccessibilityManager) getActivity().getSystemService(R$1.toString("", 3));

                if (accessibilityManager != null) {
                    // The previous value is kept before touchExploration is refreshed.
                    wasTouchExploration = touchExploration;
                    touchExploration = accessibilityManager.isTouchExplorationEnabled();
                    interruptAccessibility(currentActivity);
                }
            }

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try{
        super.onPause();
        // Marks the screen inactive; onResume sets it active again, and TransactionFault is
        // swallowed.
        ScreenManager.getInstance(getActivity()).setActive(false);
        }
        catch (TransactionFault ignored){

        }
    }

    @Override
    public void onStop() {
        // Set first so any replaceFragment call from here on uses a state-loss commit.
        stopped = true;
        prefs.put(XorStrings.getChars(1215, ""), XorStrings.getChars(4, ""));
        prefs.put(R$1.toString("", 138), XorStrings.getChars(1189, ""));
        if(getActivity() != null) {
            View currentFocus = getActivity().getCurrentFocus();
            if (currentFocus == null) {
                // Without a focused view, the decor root still supplies a window token for hiding
                // the keyboard.
                currentFocus = getActivity().getWindow().getDecorView().getRootView();
            }
            if (currentFocus != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(XorStrings.getChars(-22, "")) ;
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        // Cleanup runs before the base onStop.
        super.onStop();
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch that reaches the root view.
        return true;
    }
    @Override
    public void onResume() {
        super.onResume();

        // Restores this fragment as the back target and clears stopped before any transaction
        // below.
        backPressListener = this;
        stopped = false;
        // An enabled flag for pendingTag sends the session broadcast; otherwise, with both stored
        // values set and pendingTag equal to the pop resource, BillpayFragment2's entry and
        // everything above it are popped.
        if(isFlagEnabled(pendingTag)){
       	this.sendSessionBroadcast(pendingTag);
        }
        else if (!ValidationUtils.isBlank(prefs.getValue(R$1.toString("", 9))) && Boolean.parseBoolean(prefs.getValue(R$1.toString("", 33))) && pendingTag.equals(getResources().getString(R.string.pop))) {
            FragmentManager parentFM = getActivity().getSupportFragmentManager();
            parentFM.popBackStack(BillpayFragment2.class.getName(), android.support.v4.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
            prefs.put(R$1.toString("", 4), R$1.toString("", 108));
        }
        prefs.put(XorStrings.getChars(6, ""), XorStrings.getChars(3843, ""));
        prefs.put(XorStrings.getChars(5, ""), XorStrings.getChars(1239, ""));
        ScreenManager.getInstance(getActivity()).setActive(true);
        // Uses the static currentActivity, which may belong to a different instance than
        // getActivity().
        View currentFocus = ValidationUtils.isNull(currentActivity.getCurrentFocus()) ? null : currentActivity.getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) currentActivity.getSystemService(R$1.toString("", 6));
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }
}
