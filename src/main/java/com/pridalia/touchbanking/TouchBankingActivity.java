/*
 * Ties user input and lifecycle events to the banking session. Key, touch and trackball dispatches
 * and onUserInteraction each call BankingUtils.checkSessionTimeout with this Activity as both the
 * context and the SessionCallback, and both callback results do nothing by default. onCreate opens
 * EncryptedPreferences into the credentials field, which onStart, onResume, onUserLeaveHint and
 * the touch check later read or write, so onCreate has to run first. attachHeaderAndFooter moves
 * the header and footer views held by SessionState2 into this Activity's layout, and onRestart
 * runs it again. Static fields hold focus and stop state shared by every instance.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.android.volley.R$1;

import nz.co.lorvario.toolkit.ui.branding.BrandingActivity;

/**
 * A parent class to handle session timeouts through user events on Activities. <br />
 */
public class TouchBankingActivity extends BrandingActivity implements BankingUtils.SessionCallback {
    /**
     * Context of the last created Activity.
     */
    public static Context appContext;
    /**
     * Log tag for this class, set once in the static block to the class's fully qualified name.
     */
    private static String tag;
    /**
     * Set in onStop() while the window has no focus, cleared in onStart().
     */
    public static boolean wasStopped;
    /**
     * Is this Activity currently in focus.
     */
    public static boolean windowFocused;
    /**
     * When set, the next focus loss is ignored and the window is still treated as focused.
     */
    public static boolean pendingRefocus;
    /**
     * Assigned in onCreate. The lifecycle methods below use it directly, so it must be set before
     * onStart runs.
     */
    private EncryptedPreferences credentials;

    static {
        try {
            tag = TouchBankingActivity.class.getName();

            wasStopped = false;
            windowFocused = false;
            pendingRefocus = false;
        } catch (AuthException5 ex) {
        }
    }

    /**
     * Reads a stored string under a key built by XorStrings.getChars and treats it as a boolean. A
     * blank value gives false; otherwise Boolean.parseBoolean decides, so any text other than
     * "true" (ignoring case) also gives false. parseInt("0") is 0, so the key is built from -64
     * and i is 15, which lets the read happen.
     */
    private final boolean isFlagEnabled() {
        EncryptedPreferences credentials = this.credentials;
        int i;
        int i1;
        if (Integer.parseInt("0") != 0) {
            i = 7;
            i1 = 1;
        } else {
            i1 = -64;
            i = 15;
        }
        String str;
        if (i != 0) {
            str = credentials.getValue(XorStrings.getChars(i1, ""));
        } else {
            str = null;
        }
        return !BankingUtils.isBlank(str) ? Boolean.parseBoolean(str) : false;
    }

    /**
     * Moves the header and footer views held by SessionState2 into this Activity's toolbar and
     * footer containers and adds those containers to the parent container.
     */
    public void attachHeaderAndFooter() {
        // Works in two halves that share one setup: the SessionState2 content container goes into
        // the mainToolbar view, and the overlay container goes into the footer view. Each half
        // runs only when its SessionState2 view is non-null, and each adds its container to
        // parentContainer when that RelativeLayout was found.
        String tag = TouchBankingActivity.tag;
        int parseInt = Integer.parseInt("0");
        int i = 6;
        int i1 = 12;
        int i2 = 7;
        boolean z = false;
        String str;
        int i3;
        int i4;
        int i5;
        if (parseInt != 0) {
            str = "";
            i3 = 12;
            i4 = 0;
            i5 = 0;
        } else {
            str = "";
            i3 = 6;
            i4 = 7;
            i5 = 119;
        }
        int i6;
        if (i3 != 0) {
            DebugLog2.logWarning(tag, R$1.toString("", i4 + i5));
            str = "";
            i6 = 0;
        } else {
            i6 = i3 + 11;
        }
        int parseInt1 = Integer.parseInt(str);
        TouchBankingActivity activity = null;
        SessionState2 instance;
        View view;
        if (parseInt1 != 0) {
            i6 += 15;
            instance = null;
            view = null;
        } else {
            // Both containers come from the same SessionState2 instance. parentContainer is looked
            // up through this Activity, so the layout that defines it must already be set.
            instance = SessionState2.getInstance();
            view = instance.getContentContainer();
            i6 += 9;
            str = "";
        }
        View view2;
        if (i6 != 0) {
            view2 = instance.getOverlayContainer();
            str = "";
        } else {
            view2 = view;
            view = null;
        }
        int parseInt2 = Integer.parseInt(str);
        int i7 = 1;
        TouchBankingActivity activity2;
        int i8;
        if (parseInt2 != 0) {
            activity2 = null;
            view2 = null;
            i8 = 1;
        } else {
            i8 = com.pridalia.fsvframework.R.id.parentContainer;
            activity2 = this;
        }
        RelativeLayout relativeLayout = (RelativeLayout) activity2.findViewById(i8);
        if (view != null) {
            String tag1 = TouchBankingActivity.tag;
            String str1;
            int i9;
            if (Integer.parseInt("0") != 0) {
                str1 = "";
                i9 = 1;
            } else {
                str1 = "";
                i1 = 8;
                i9 = 118;
            }
            TouchBankingActivity activity3;
            int i10;
            if (i1 != 0) {
                DebugLog2.logWarning(tag1, R$1.toString("", i9));
                str1 = "";
                activity3 = this;
                i10 = 0;
            } else {
                i10 = i1 + 7;
                activity3 = null;
            }
            ViewGroup toolbar;
            if (Integer.parseInt(str1) != 0) {
                i10 += 15;
                toolbar = null;
            } else {
                toolbar = (ViewGroup) activity3.findViewById(com.pridalia.fsvframework.R.id.mainToolbar);
                i10 += 11;
                str1 = "";
            }
            String tag2;
            StringBuilder builder;
            if (i10 != 0) {
                tag2 = TouchBankingActivity.tag;
                builder = new StringBuilder();
                str1 = "";
            } else {
                tag2 = null;
                toolbar = null;
                builder = null;
            }
            // Logs whether mainToolbar was found: the appended flag is true when the lookup
            // returned null and false otherwise.
            DebugLog2.logWarning(tag2,
                    builder.append(XorStrings.getChars(Integer.parseInt(str1) != 0 ? 1 : i, ""))
                    .append(toolbar == null ? true : z).toString());
            // A View can have only one parent, so the toolbar and the content view are both
            // detached from their current parents before being added again; addView would
            // otherwise throw IllegalStateException. removeAllViews then clears the toolbar's old
            // children before it takes the content view.
            if (toolbar != null && toolbar.getParent() != null) {
                ((ViewGroup) toolbar.getParent()).removeView(toolbar);
            }
            if (view != null && view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            toolbar.removeAllViews();
            toolbar.addView(view);
            if (relativeLayout != null) {
                relativeLayout.addView(toolbar);
            }
        }
        if (view2 != null) {
            String tag1 = TouchBankingActivity.tag;
            String str1;
            if (Integer.parseInt("0") != 0) {
                str1 = null;
            } else {
                // parseInt("0") is 0, so i2 becomes 13 and activity is set to this before the
                // footer lookup uses it.
                i7 = 65;
                str1 = "";
                i2 = 13;
            }
            if (i2 != 0) {
                DebugLog2.logWarning(tag1, XorStrings.getChars(i7, str1));
                activity = this;
            }
            ViewGroup footer = (ViewGroup) activity.findViewById(com.pridalia.fsvframework.R.id.footer);
            // Follows the same detach-then-add order as the toolbar. The footer and the overlay
            // view leave their old parents, the footer is emptied, and the overlay becomes its
            // only child.
            if (footer != null && footer.getParent() != null) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            if (view2 != null && view2.getParent() != null) {
                ((ViewGroup) view2.getParent()).removeView(view2);
            }
            footer.removeAllViews();
            footer.addView(view2);
            if (relativeLayout != null) {
                relativeLayout.addView(footer);
            }
        }
    }

    /**
     * Session callback; the default implementation does nothing.
     */
    @Override
    public void onLogoutResult(boolean z) {
    }

    /**
     * Session callback; the default implementation does nothing.
     */
    @Override
    public void onRefreshResult(boolean z) {
    }

    /**
     * Called at the end of onResume(). Default implementation does nothing; child Activities can
     * override it.
     */
    public void onResumed() {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        try {
            // Each key event first checks the session timeout and then dispatches normally. An
            // AuthException5 from either step makes the event count as not handled.
            BankingUtils.checkSessionTimeout(this, this);
            return super.dispatchKeyEvent(event);
        } catch (AuthException5 ex) {
            return false;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture (ACTION_DOWN) can broadcast the session timeout, and
        // only while the stored flag reads true. The broadcast uses the static appContext rather
        // than this Activity. Unlike the key and trackball handlers, this method catches no
        // exception.
        if (event.getAction() == MotionEvent.ACTION_DOWN && isFlagEnabled()) {
            SessionTimer2.broadcastSessionTimeout(appContext);
        }
        BankingUtils.checkSessionTimeout(this, this);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        try {
            BankingUtils.checkSessionTimeout(this, this);
            return super.dispatchTrackballEvent(event);
        } catch (AuthException5 ex) {
            return false;
        }
    }

    /**
     * Override and handle any back button func.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        try {
            int parseInt = Integer.parseInt("0");
            boolean z = true;
            if (parseInt == 0) {
                // parseInt("0") is 0, so the title-less window is requested before super.onCreate,
                // as Android requires feature requests before content is added.
                requestWindowFeature(Window.FEATURE_NO_TITLE);
            }
            super.onCreate(bundle);
            int parseInt1 = Integer.parseInt("0");
            String str = null;
            AppState appState;
            int i;
            String str1;
            if (parseInt1 != 0) {
                str1 = "";
                appState = null;
                i = 13;
            } else {
                // appContext is overwritten by every Activity created, so it refers to the most
                // recent one. The preferences open with the Activity AppState holds at this point,
                // which need not be this one. On the path that builds them, the name comes from
                // XorStrings.getChars with 47 - 3 = 44, the key from -19, and the final argument
                // stays true.
                appContext = this;
                appState = AppState.getInstance();
                str1 = "";
                i = 5;
            }
            int i1;
            FragmentActivity activity;
            int i2;
            if (i != 0) {
                activity = appState.getActivity();
                i1 = 47;
                str1 = "";
                i = 0;
                i2 = 3;
            } else {
                i += 6;
                activity = null;
                i1 = 0;
                i2 = 1;
            }
            String str2;
            if (Integer.parseInt(str1) != 0) {
                i += 10;
                str2 = null;
            } else {
                str2 = XorStrings.getChars(i1 - i2, "");
                i += 10;
                str1 = "";
            }
            int i3;
            if (i != 0) {
                str1 = "";
                i = 0;
                i3 = -19;
            } else {
                i += 4;
                i3 = 1;
            }
            int i4;
            String str3;
            if (Integer.parseInt(str1) != 0) {
                i4 = i + 13;
                z = false;
                str3 = null;
            } else {
                str3 = XorStrings.getChars(i3, "");
                i4 = i + 13;
                str1 = "";
            }
            if (i4 != 0) {
                this.credentials = EncryptedPreferences.getInstance(activity, str2, str3, z);
                str1 = "";
                i4 = 0;
            } else {
                i4 += 8;
            }
            int i5;
            int i6;
            EncryptedPreferences encryptedPreferences;
            if (Integer.parseInt(str1) != 0) {
                i5 = i4 + 5;
                i6 = 256;
                encryptedPreferences = null;
            } else {
                encryptedPreferences = this.credentials;
                i5 = i4 + 3;
                str = "";
                i6 = 643;
            }
            // 643 / 139 is 4 under integer division, so on that path the key is built by
            // R$1.toString from 4 and the value stored is "false".
            encryptedPreferences.put(i5 != 0 ? R$1.toString(str, i6 / 139) : str, Boolean.toString(false));
        } catch (AuthException5 ex) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        int parseInt = Integer.parseInt("0");
        int i = 0;
        String str = null;
        int i1;
        String tag;
        int i2;
        if (parseInt != 0) {
            i1 = 8;
            tag = null;
            i2 = 0;
        } else {
            tag = TouchBankingActivity.tag;
            i = 51;
            i2 = 33;
            i1 = 13;
        }
        // parseInt("0") is 0, so the logged message is built from 51 * 33 = 1683. The
        // SessionState2 views are then attached again, because attachHeaderAndFooter takes them
        // from whatever parent holds them now.
        DebugLog2.logError(tag, i1 != 0 ? XorStrings.getChars(i * i2, "") : str);
        attachHeaderAndFooter();
    }

    @Override
    public void onResume() {
        super.onResume();
        String str = "";
        int parseInt = Integer.parseInt("0");
        String str2 = null;
        int i = 9;
        String K;
        EncryptedPreferences encryptedPreferences;
        int i1;
        if (parseInt != 0) {
            K = null;
            encryptedPreferences = null;
            i1 = 9;
        } else {
            // parseInt("0") is 0, so the preferences are picked up and i1 is 7. On the path that
            // stores, the key comes from R$1.toString with 6 and the value from
            // XorStrings.getChars with 9 - (-30) = 39. onResumed runs only after this write.
            encryptedPreferences = this.credentials;
            K = "";
            i1 = 7;
            str = "";
        }
        int i2 = 0;
        int i3;
        if (i1 != 0) {
            str = "";
            i1 = 0;
            i3 = 6;
        } else {
            i1 += 13;
            i3 = 1;
        }
        if (Integer.parseInt(str) != 0) {
            i1 += 9;
            i = 0;
        } else {
            K = R$1.toString(K, i3);
            i2 = -30;
            i1 += 15;
        }
        encryptedPreferences.put(K, i1 != 0 ? XorStrings.getChars(i - i2, "") : str2);
        onResumed();
    }

    @Override
    public void onStart() {
        // wasStopped is cleared on every start, so it only marks a focusless stop that no onStart
        // has followed yet. The flag write happens before super.onStart. parseInt("0") is 0, so
        // the key is built by R$1.toString from -45 - (-37) = -8, and the value is "false".
        if (wasStopped) {
            wasStopped = false;
        }
        EncryptedPreferences encryptedPreferences = this.credentials;
        int i;
        String str;
        int i1;
        int i2;
        if (Integer.parseInt("0") != 0) {
            i = 14;
            str = null;
            i1 = 0;
            i2 = 0;
        } else {
            i2 = -37;
            str = "";
            i = 6;
            i1 = -45;
        }
        encryptedPreferences.put(i != 0 ? R$1.toString(str, i1 - i2) : str, Boolean.toString(false));
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // wasStopped is set only when the window had no focus at stop time. windowFocused comes
        // from onWindowFocusChanged, including its pendingRefocus override.
        if (!windowFocused) {
            wasStopped = true;
        }
    }

    /**
     * Checks the session timeout whenever the user interacts with the Activity.
     */
    @Override
    public void onUserInteraction() {
        try {
            super.onUserInteraction();
            // super.onUserInteraction runs first, and an AuthException5 from it or from the
            // timeout check is swallowed.
            BankingUtils.checkSessionTimeout(this, this);
        } catch (AuthException5 ex) {
        }
    }

    /**
     * Stores a true flag in the preferences when the user leaves the Activity.
     */
    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        int parseInt = Integer.parseInt("0");
        String str = null;
        int i;
        int i1;
        EncryptedPreferences encryptedPreferences;
        if (parseInt != 0) {
            i = 6;
            i1 = 256;
            encryptedPreferences = null;
        } else {
            // parseInt("0") is 0, so i1 is 669 and i is 11. 669 / 111 is 6 under integer division,
            // so the key comes from XorStrings.getChars with 6, and "true" is stored each time the
            // user leaves.
            encryptedPreferences = this.credentials;
            i1 = 669;
            i = 11;
        }
        int i2;
        if (i != 0) {
            i2 = i1 / 111;
            str = "";
        } else {
            i2 = 1;
        }
        encryptedPreferences.put(XorStrings.getChars(i2, str), Boolean.toString(true));
    }

    /**
     * Tracks whether the window has focus. If a refocus is pending, a focus loss is ignored once
     * and the window is still treated as focused.
     */
    @Override
    public void onWindowFocusChanged(boolean b) {
        windowFocused = b;

        // One focus loss after pendingRefocus is set keeps windowFocused true and clears the flag,
        // so later losses are recorded normally. super runs after both fields are updated.
        if (pendingRefocus && !b) {
            pendingRefocus = false;
            windowFocused = true;
        }

        super.onWindowFocusChanged(b);
    }
}
