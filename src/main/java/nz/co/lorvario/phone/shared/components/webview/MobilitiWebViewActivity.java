/*
 * Hosts one fragment, named by class in the launch intent's extras, below a toolbar. onCreate
 * inflates the layout first, so configureToolbar can find the toolbar and showFragment can fill
 * webview_container. Back and up presses go first to that fragment, looked up by tag, when it
 * implements BackPressDelegate; otherwise back falls through to the default.
 */
package nz.co.lorvario.phone.shared.components.webview;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Pair;

import com.android.volley.R$1;
import com.pridalia.touchbanking.BaseDraggableActivity;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.XorStrings;

import java.util.List;

public class MobilitiWebViewActivity extends BaseDraggableActivity {

    public static final String FRAGMENT_CLASS = "fragmentClass";
    public static final String NAVIGATE_UP_ICON_AS_CLOSE = "NAVIGATE_UP_ICON_AS_CLOSE";
    public static final String NAVIGATE_UP_ICON_ENABLED = "NAVIGATE_UP_ICON_ENABLED";
    private final String decodedLabel = R$1.toString("", 4);

    public MobilitiWebViewActivity() {
        mUseBrandingResources = false;
    }

    private void showFragment(Bundle extras) {
        if (extras != null) {
            // A null bundle or a missing class name leaves the container empty.
            String fragmenClass = extras.getString(XorStrings.getChars(5, "ctfodoexNbncb"));
            if (fragmenClass != null) {
                // Reflection needs a public Fragment subclass with a public no-argument
                // constructor; otherwise instantiate throws.
                Fragment fragment = Fragment.instantiate(this, fragmenClass);
                // The whole extras bundle, toolbar flags included, becomes the fragment's
                // arguments.
                fragment.setArguments(extras);

                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                fragmentTransaction.replace(R.id.webview_container, fragment, XorStrings.getChars(3, ""));
                fragmentTransaction.commit();
            }
        }
    }

    private void configureToolbar(Bundle extras) {
        try {
            Toolbar toolbar = (Toolbar) findViewById(com.pridalia.sso.R.id.toolbar);
            setupToolbar(toolbar);

            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null && extras != null) {
                // A missing extra reads as true, so the close icon replaces the back arrow unless
                // the caller passes false; the next flag defaults the same way.
                if (extras.getBoolean(R$1.toString("", 21), true)) {
                    // Replace the 'navigate up' icon (usually a back arrow) with a 'close' icon
                    Drawable closeIcon = getResources().getDrawable(R.drawable.ic_webview_close_tinted);
                    closeIcon.setColorFilter(getResources().getColor(com.pridalia.sso.R.color.brand_inverse), PorterDuff.Mode.SRC_ATOP);
                    actionBar.setHomeAsUpIndicator(closeIcon);
                }


                if (extras.getBoolean(R$1.toString("", 6), true)) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                } else {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
            }
        } catch (WebViewException e) {
        }
    }

    @Override
    public void onVisibilitiesChanged(List<android.util.Pair<Integer, Boolean>> idsAndVisibilities) {
        try {
            super.onVisibilitiesChanged(idsAndVisibilities);
            // Added after the superclass has filled the list, so the container is reported visible
            // alongside the base class's entries.
            idsAndVisibilities.add(Pair.create(R.id.webview_container, true));
        } catch (WebViewException e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Default back runs only when no BackPressDelegate fragment took the press.
        if (!onSupportNavigateUp()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("");
        setContentView(R.layout.activity_webview);

        configureToolbar(getIntent().getExtras());
        showFragment(getIntent().getExtras());
    }

    @Override
    public boolean onSupportNavigateUp() {
        FragmentManager fm = getSupportFragmentManager();
        String str = "";
        // Handling works only when this tag resolves to the tag used in showFragment; otherwise
        // null comes back and false follows.
        Fragment fragment = fm.findFragmentByTag(R$1.toString(str, 208 / 43));
        if (fragment instanceof BackPressDelegate) {
            ((BackPressDelegate) fragment).handleBackPress();
            return true;
        }
        // super is not called, so an up press without a delegate fragment does nothing.
        return false;
    }

    public interface BackPressDelegate {
        void handleBackPress();
    }
}
