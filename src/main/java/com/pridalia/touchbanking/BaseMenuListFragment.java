/*
 * Builds a menu screen as a fragment: onCreateView inflates the menu layout, gives its root the
 * subclass's id, and hands the ListView to populateList to fill. bindAffiliationFooter adds a
 * footer row showing the FDIC or NCUA badge chosen by the session's affiliation. MenuAdapter keeps
 * ListItem entries in display order; each item creates and binds its own row view, and its type's
 * ordinal selects the recycling bucket.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.pridalia.coremodule.R;

import java.util.ArrayList;
import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

abstract public class BaseMenuListFragment extends BaseFragment2 {

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibleViewIds) {
        super.onVisibilitiesChanged(visibleViewIds);
        visibleViewIds.add(new Pair<>(R.id.menu_list, true));
    }

    abstract public int getMenuListId();

    abstract public void populateList(ListView listView);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // The root id comes from the subclass rather than the layout, so each concrete menu gets
        // its own id.
        view.setId(getMenuListId());

        ListView list = (ListView) view.findViewById(R.id.OptionsListView);
        populateList(list);

        return view;
    }

    public void bindAffiliationFooter(LayoutInflater inflater, View views, View.OnClickListener listener) {
        // A null view makes the call do nothing; otherwise the affiliation row is inflated into
        // the footer container before the badge views are looked up.
        if (views != null) {
            LinearLayout footerView = (LinearLayout) views.findViewById(R.id.MenuFooterContainer);
            footerView.addView(inflater.inflate(R.layout.common_affiliation_textview, footerView, false));
            footerView.setOnClickListener(listener);

            ImageView affiliationImageView = (ImageView) views.findViewById(R.id.affiliationIcon);
            TextView affiliationTextview = (TextView) views.findViewById(R.id.affiliationTextView);
            final UserSession userSession = ServiceLocator.getInstance(UserSession.class);

            // The session affiliation is compared with the FDIC string, then the NCUA string; e.g.
            // a value equal to R.string.affiliationNCUA shows the small NCUA image, text and
            // description. Any other value, including null, hides the footer and returns early.
            if (getString(R.string.affiliationFDIC).equals(userSession.getAffiliation())) {
                affiliationImageView.setImageResource(R.drawable.img_affiliation_fdic_small);
                affiliationTextview.setText(getString(R.string.login_bankAffiliationFDIC));
                affiliationTextview.setContentDescription(getString(R.string.accessibility_titleFdic));
            } else if (getString(R.string.affiliationNCUA).equals(userSession.getAffiliation())) {
                affiliationImageView.setImageResource(R.drawable.img_affiliation_ncua_small);
                affiliationTextview.setText(getString(R.string.login_bankAffiliationNCUA));
                affiliationTextview.setContentDescription(getString(R.string.accessibility_titleNcua));
            } else {
                footerView.setVisibility(View.GONE);
                return;
            }

            footerView.setVisibility(View.VISIBLE);
        }
    }

    public static class MenuAdapter extends BaseAdapter {
        /**
         * Items in display order; a position in this list is also the id that getItemId reports.
         * None of the mutators notify observers, so callers refresh the list after changing items.
         */
        private final ArrayList<ListItem> items = new ArrayList<>();
        private Context context;
        private final LayoutInflater inflater;

        public MenuAdapter(Context context) {
            this.context = context;
            // The inflater is fetched once per adapter and shared by every row that an item
            // creates.
            inflater = (LayoutInflater) context.getSystemService(StringDecoder.getChars(133, ""));
        }

        /**
         * Linear scan returning the first item with a matching id, or null when none match.
         */
        public ListItem findById(int id) {
            for (ListItem item : items) {
                if (item.getItemId() == id) {
                    return item;
                }
            }
            return null;
        }

        // A null item removes the entry at the index
        public void replaceAt(int index, ListItem item) {
            // Negative indexes are ignored; an index at or past the size throws
            // IndexOutOfBoundsException from the list.
            if (index < 0) {
                return;
            }
            if (item == null) {
                items.remove(index);
                return;
            }
            items.set(index, item);
        }

        public void add(ListItem item) {
            items.add(item);
        }

        public void addAll(List<ListItem> list) {
            items.addAll(list);
        }

        public int indexOf(ListItem item) {
            return items.indexOf(item);
        }

        /**
         * Returns false when no item has the id; otherwise replaces the first match, or removes it
         * when item is null. E.g. ids [3, 7] with replaceById(7, null) leave [3] and return true.
         */
        public boolean replaceById(int id, ListItem item) {
            ListItem existing = findById(id);
            if (existing != null) {
                int index = indexOf(existing);
                if (index >= 0) {
                    replaceAt(index, item);
                    return true;
                }
            }
            return false;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public ListItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they shift when items are inserted or removed earlier in the
            // list.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // View types are ListItemType ordinals, and getViewTypeCount reports every enum value,
            // so each type falls within 0 to count minus 1.
            return items.get(position).getItemType().ordinal();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ListItem item = getItem(position);
            if (view == null) {
                // A recycled view is reused as it is; the item creates a view only when none is
                // passed in, and bind runs in both cases.
                view = item.createView(inflater, parent);
            }
            item.bind(context, view, position);
            return view;
        }

        @Override
        public int getViewTypeCount() {
            return ListItemType.values().length;
        }

        @Override
        public boolean isEnabled(int position) {
            // Items that are not selectable are drawn as disabled rows that ignore clicks.
            return items.get(position).isSelectable();
        }
    }

}
