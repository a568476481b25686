package com.pridalia.touchbanking;

import com.pridalia.coremodule.R;

/**
 * The kinds of rows a {@link ListItem} can be, each with the layout its view is inflated from.
 */
public enum ListItemType {
    PLAIN(R.layout.list_item),
    TITLE(R.layout.list_item),
    ICON_TITLE(R.layout.list_item),
    TITLED_ICON(R.layout.list_item),
    DETAIL(R.layout.list_item),
    DETAIL_ALT(R.layout.list_item),
    BADGE(R.layout.list_item),
    BADGE_DETAIL(R.layout.list_item),
    SWITCH(R.layout.list_item),
    FRAGMENT(R.layout.list_item);

    private final int layoutResId;

    ListItemType(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return layoutResId;
    }
}
