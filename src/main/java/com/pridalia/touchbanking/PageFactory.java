package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Stand-in for the factory of the Transfer Now activities tabs (TabPagerAdapter): the tab pages are not in
 * the tree, so each page is a plain fragment carrying the activities screen's arguments and its tab position.
 */
public class PageFactory {

    public static final String KEY_POSITION = "position";

    public static Fragment createPage(int position, ActivitiesFragment source) {
        Bundle args = new Bundle();
        if (source != null && source.getArguments() != null) {
            args.putAll(source.getArguments());
        }
        args.putInt(KEY_POSITION, position);
        Fragment page = new Fragment();
        page.setArguments(args);
        return page;
    }
}
