/*
 * Speaks a toolbar's current title to accessibility services: run sends an announcement event
 * carrying the title through the fragment's accessibility manager, then asks the toolbar itself to
 * announce the same title; setupToolbar posts it only when that manager exists.
 */
package com.pridalia.touchbanking;

import android.support.v7.widget.Toolbar;
import android.view.accessibility.AccessibilityEvent;

public class AnnounceTitleTask implements Runnable {
    public final BaseFragment2 fragment;
    public final Toolbar toolbar;

    public AnnounceTitleTask(BaseFragment2 fragment, Toolbar toolbar) {
        this.fragment = fragment;
        this.toolbar = toolbar;
    }

    @Override
    public void run() {
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_ANNOUNCEMENT);
        event.getText().add(toolbar.getTitle().toString());
        fragment.accessibilityManager.sendAccessibilityEvent(event);

        toolbar.announceForAccessibility(toolbar.getTitle());
    }
}
