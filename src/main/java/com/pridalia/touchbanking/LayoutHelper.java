/*
 * Narrows chosen view groups on wide tablet screens by giving each equal start and end margins of
 * 15% of the display width, and can recolour a group and its parent. Callers pass pairs of view id
 * and a flag that says whether to set backgrounds.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.volley.R$1;
import com.pridalia.coremodule.R;

import java.util.Iterator;
import java.util.List;

public class LayoutHelper {
    /**
     * Callback pairing a visibilities notification, given a list of (id, flag) pairs, with a
     * toolbar-attached notification.
     */
    interface ToolbarCallback {
        void onVisibilitiesChanged(final List<Pair<Integer, Boolean>> attachView);

        void onToolbarAttached();
    }

    /**
     * Manipulates a given view group to centre the view group so that
     * it is not full width on tablet devices.
     */
    public static void applyMarginsToGroups(final Context context, final View view, final List<Pair<Integer, Boolean>> groups) {
        // Does nothing unless DeviceUtils reports a wide tablet. Ids with no matching view under
        // the given view are skipped.
        if (DeviceUtils.isTabletWide(context)) {
            Iterator iterator = groups.iterator();
            while(iterator.hasNext()) {
                Pair pair = (Pair)iterator.next();
                ViewGroup group = (ViewGroup)view.findViewById(((Integer)pair.first).intValue());
                if(group != null) {
                    applyMarginToGroup(context, group, ((Boolean)pair.second).booleanValue());
                }
            }
        }
    }

    private static void applyMarginToGroup(Context context, ViewGroup group, boolean setBackground) {
        // The system service is cast to WindowManager; a null result leaves the group unchanged.
        WindowManager windowManager = WindowManager.class.cast(context.getSystemService(R$1.toString(" 17>4+", 119)));
        if(windowManager != null) {
            Rect rect = new Rect();
            Display display = windowManager.getDefaultDisplay();

            // Fills the rect with the default display's size in pixels.
            display.getRectSize(rect);

            // The group's layout params must be MarginLayoutParams, or the cast fails.
            ViewGroup.MarginLayoutParams params = ViewGroup.MarginLayoutParams.class.cast(group.getLayoutParams());
            // For a display 1280 pixels wide, each side margin is (int)(1280 * 0.15) = 192.
            int margin = Integer.parseInt("0") != 0 ? 1 : ((int)(rect.width() * 0.15));
            params.setMarginStart(margin);
            params.setMarginEnd(margin);
            group.setLayoutParams(((ViewGroup.LayoutParams)params));

            // When the flag is set, the group gets the non-brandable background and its parent,
            // which must be a View, gets light grey.
            if (setBackground) {
                group.setBackgroundColor(ContextCompat.getColor(context, R.color.non_brandable_background_color));
                ((View)group.getParent()).setBackgroundColor(ContextCompat.getColor(context, R.color.light_grey));
            }
        }
    }
}
