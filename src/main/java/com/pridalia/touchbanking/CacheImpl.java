package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

/**
 * Default {@link MenuHandler}: contributes no menu items of its own and handles none, so the
 * screens keep only their own items (and the logout item).
 */
public class CacheImpl implements MenuHandler {

    @Override
    public void onAttach(Activity activity) {
    }

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onPrepareMenu(Context context, Menu menu) {
    }

    @Override
    public boolean onMenuItemSelected(Activity activity, MenuItem item) {
        return false;
    }

    @Override
    public void onDetach(Activity activity) {
    }
}
