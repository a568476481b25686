/*
 * Shows a downtime message screen. onCreate sets the layout, then chooses styling by branding:
 * branded apps get a status bar in the bank logo color, while others get the logo header, a
 * different status bar color and a title string. onVisibilitiesChanged adds the downtime container
 * to the parent's visibility list, and onPause tells the application the activity has paused. A
 * ShowFlowException in either callback is swallowed.
 */
package com.pridalia.touchbanking;

import android.view.Gravity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Pair;

import java.util.List;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.shared.components.HeaderOrLogoView;
import nz.co.lorvario.phone.shared.components.LogoOrTextView;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

public class DowntimeActivity extends BaseDraggableActivity {

    /**
     * Calls super first so the parent can fill the list, then appends the downtime container as
     * visible; the list passed in must accept additions.
     */
    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> changedVisibilities) {

        try {
            super.onVisibilitiesChanged(changedVisibilities);

    		changedVisibilities.add(new Pair<Integer, Boolean>(R.id.shrinkable_downtime_container, true));

        } catch (ShowFlowException e) {
        }
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean parseInt;
        int i = 1;
        int i2 = 4;
        HeaderOrLogoView headerOrLogoView = null;
        // Parsing "0" gives zero, so the layout is set and i2 stays 4, which lets the header
        // lookup run. setContentView must come before any findViewById call, or the lookups return
        // null.
        if (Integer.parseInt("0") != 0) {
            i2 = 14;
        } else {
            setContentView(R.layout.login_downtime_message);
        }
        if (i2 != 0) {
            headerOrLogoView = (HeaderOrLogoView) findViewById(R.id.header_downtime_message);
        }
        parseInt = BrandingSettings.isBrandedApp();
        // Logo mode is on only for non-branded apps.
        headerOrLogoView.setLogoMode(!parseInt);
        if (parseInt) {
            ViewStyler.setDarkStatusBar(this, getResources().getColor(R.color.bank_logo_background));
        } else {
            // i3 stays 4, so the status bar takes touch_logo_background_color and the header gets
            // the shared title text.
            String str = "0";
            int i3 = 4;
            Resources resources = null;
            if (Integer.parseInt("0") != 0) {
                i = 4;
                i3 = 4;
            } else {
                resources = getResources();
            }
            if (i3 != 0) {
                i = resources.getColor(R.color.touch_logo_background_color);
                str = "0";
            }
            if (Integer.parseInt(str) == 0) {
                ViewStyler.setDarkStatusBar(this, i);
            }
            headerOrLogoView.setHeaderText(getString(R.string.shared_titleTouchBanking));
        }
        ((LogoOrTextView) findViewById(R.id.HeaderImage)).setGravity(Gravity.CENTER);
    }

    /**
     * Reports the pause to the application object after the framework's own handling.
     */
    @Override
    public void onPause() {
        try {
            super.onPause();
            ServiceLocator.getInstance(MobilitiApplication.class).onActivityPaused();
        } catch (ShowFlowException e) {
        }
    }
}
