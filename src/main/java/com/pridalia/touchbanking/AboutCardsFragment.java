/*
 * Builds the about-cards screen in code: two string-array resources are paired by index into
 * AboutCardItem objects. Those items go to an AboutCardsAdapter on a new ExpandableListView, which
 * is returned as the fragment's view, and provideTitle reads the screen title from a string
 * resource.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.pridalia.cardcontrols.R;

import java.util.ArrayList;

/**
 * Card controls "about cards" screen: the questions and answers about card controls as an
 * expandable list, one group per title with its description as the child.
 */
public class AboutCardsFragment extends BaseFragment2 implements TitleProvider {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String[] titles = getResources().getStringArray(R.array.cardControls_aboutCardsTitles);
        String[] descriptions = getResources().getStringArray(R.array.cardControls_aboutCardsDescriptions);
        ArrayList<AboutCardItem> items = new ArrayList<AboutCardItem>();
        // Stops at the shorter array, so any extra title or description is dropped. For example, 5
        // titles and 4 descriptions give 4 items.
        for (int i = 0; i < titles.length && i < descriptions.length; i++) {
            items.add(new AboutCardItem(titles[i], descriptions[i]));
        }
        // The list is created from the inflater's context and is not attached to container,
        // because the fragment framework adds the returned view itself.
        ExpandableListView listView = new ExpandableListView(inflater.getContext());
        listView.setAdapter(new AboutCardsAdapter(items));
        return listView;
    }

    @Override
    public String provideTitle(FragmentActivity fragmentActivity) {
        return fragmentActivity.getString(R.string.cardControls_titleAboutCards);
    }
}
