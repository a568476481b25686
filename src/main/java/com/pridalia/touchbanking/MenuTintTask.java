/*
 * Runnable that scheduleMenuTint posts to the main looper. When run, it tints the held menu
 * through the fragment, and a MenuException is discarded.
 */
package com.pridalia.touchbanking;

import android.view.Menu;

/**
 * Task that tints the toolbar's menu items.
 */
public final class MenuTintTask implements Runnable {
    private final BaseToolbarFragment toolbarFragment;
    private final Menu menu;

    public MenuTintTask(BaseToolbarFragment toolbarFragment, Menu menu) {
        this.toolbarFragment = toolbarFragment;
        this.menu = menu;
    }

    @Override
    public void run() {
        try {
            toolbarFragment.tintMenuItems(menu);
        } catch (MenuException ignored) {
        }
    }
}
