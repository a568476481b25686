package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.whatsnew.R;

import java.util.ArrayList;
import java.util.List;

public class WhatsNewDialogFragment extends BaseToolbarFragment implements LinkClickListener {

    public static WhatsNewDialogFragment newInstance(
            ArrayList<WhatsNewItem> whatsNew,
            int contentMargin, int iconResId, boolean sendBroadcast) {
        try {
            return newInstance(whatsNew, contentMargin, iconResId, sendBroadcast, false, 0);
        } catch (FlowException e) {
            return null;
        }
    }

    public static WhatsNewDialogFragment newInstance(
            ArrayList<WhatsNewItem> whatsNew, int contentMargin,
            int iconResId, boolean sendBroadcast, boolean isEmbedded, int layoutID) {
        WhatsNewDialogFragment f = new WhatsNewDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(XorStrings.getChars(-48, ""), whatsNew);
        args.putInt(R$1.toString("", -56), contentMargin);
        args.putInt(R$1.toString("", 5), iconResId);
        args.putBoolean(XorStrings.getChars(20, ""), sendBroadcast);
        args.putBoolean(XorStrings.getChars(147, ""), isEmbedded);
        args.putInt(R$1.toString("", 2601), layoutID);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onLinkClicked(String url) {
        try {
            dismiss(url);
        } catch (FlowException e) {
        }
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {
        try {
            super.onVisibilitiesChanged(visibilities);
            visibilities.add(new Pair<Integer, Boolean>(R.id.shrinkable_whatsnew_container, true));
        } catch (FlowException e) {
        }
    }

    public void dismiss(String url) {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        DialogFragment fragment = (DialogFragment) manager.findFragmentByTag(R$1.toString("", 7));
        if (fragment != null) {
            fragment.dismiss();
        } else {
            finishWithResult(url);

            if(!embedded)
                getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        }
    }

    public void finishWithResult(String url) {
        try {
            if (getActivity() == null)
                return;

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
            WhatsNewPrefs.markAllSeen(prefs, items);
            Context ctx = getActivity().getApplicationContext();
            if (sendBroadcast) {
                Intent i = new Intent();
                i.setAction(embedded ? XorStrings.getChars(775, "") : R$1.toString("", 3));
                if(url != null){
                    i.putExtra(XorStrings.getChars(4, ""), url);
                }
                ctx.sendBroadcast(i);
            } else
                PreferenceManager.getDefaultSharedPreferences(getActivity())
                        .edit()
                        .putInt(XorStrings.getChars(3, ""), WhatsNewPrefs.getAppVersionCode(ctx))
                        .commit();
        } catch (FlowException e) {
        }
    }

    public static final String ARG_ITEMS = "";
    public static final String ARG_CONTENT_MARGIN = "";
    public static final String ARG_ICON_RES_ID = "";
    public static final String ARG_SEND_BROADCAST = "";
    public static final String ARG_EMBEDDED = "";
    public static final String ARG_LAYOUT_ID = "";
    public static final String EXTRA_URL = "";
    public static final String ACTION_CLOSED = "";
    public static final String ACTION_EMBEDDED_CLOSED = "";

    private int selectedTab = 0;
    private boolean embedded = false;
    private List<WhatsNewItem> items;
    public FragmentPagerAdapter pageAdapter;

    private boolean sendBroadcast = false;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        try {
            if (!embedded) {
                menu.clear();
            } else
                super.onCreateOptionsMenu(menu, inflater);
        } catch (FlowException e) {
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (embedded) {
            super.onPrepareOptionsMenu(menu);
        } else {
            scheduleMenuTint(menu);
        }
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public View onCreateView(LayoutInflater parentInflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();

        sendBroadcast = args.getBoolean(R$1.toString("", 122), false);
        embedded = args.getBoolean(R$1.toString("", 147), false);

        selectedTab = args.getInt(XorStrings.getChars(-25, ""), 0);
        LayoutInflater inflater;
        int layoutId;
        if (args.containsKey(R$1.toString("", 103))) {
            inflater = getActivity().getLayoutInflater();
            layoutId = args.getInt(R$1.toString("", 1377));
        } else {
            inflater = getActivity().getLayoutInflater();
            layoutId = R.layout.whatsnew_viewpager_layout;
        }

        View view = inflater.inflate(layoutId, container, false);
        // Consume all touches so they don't reach the views underneath.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        items = !embedded
                ? WhatsNewPrefs.getUnseenItems(PreferenceManager.getDefaultSharedPreferences(getContext()), args.getParcelableArrayList(R$1.toString("", 1125)))
                : args.getParcelableArrayList(R$1.toString("", 172));

        ViewPager pager = (ViewPager) view.findViewById(R.id.pager);
        pageAdapter = new PageAdapter(getChildFragmentManager(), items, args.getInt(R$1.toString("", 5)));
        pager.setAdapter(pageAdapter);
        TabLayout tabs = (TabLayout) view.findViewById(R.id.WhatsNewPageSelector);
        tabs.setupWithViewPager(pager, true);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            tab.setText("");
        }
        tabs.getTabAt(selectedTab).select();
        if (embedded)
            setupBasicToolbar(view, true);
        else {
            setupBasicToolbar(view, false);
            toolbar.setNavigationIcon(R.drawable.ic_action_close_tinted);
            toolbar.setNavigationContentDescription(R.string.accessibility_closeButton);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dismiss(null);
                    } catch (FlowException e) {
                    }
                }
            });
        }
        setTitleText(getString(R.string.whatsnew_title_text));
        return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            super.onViewCreated(view, savedInstanceState);

            AccessibilityUtils.interruptAccessibility(getContext());
            toolbar.announceForAccessibility(getString(R.string.whatsnew_title_text));
        } catch (FlowException e) {
        }
    }
    private static class PageAdapter extends FragmentPagerAdapter {
        private List<WhatsNewItem> items;
        private int contentMargin;

        public PageAdapter(FragmentManager fm, List<WhatsNewItem> items, int contentMargin) {
            super(fm);
            this.items = items;
            this.contentMargin = contentMargin;
        }
        @Override
        public Fragment getItem(int i) {
            return WhatsNewFragment.newInstance(items.get(i), contentMargin);
        }

        @Override
        public int getCount() {
            try {
                return items.size();
            } catch (FlowException e) {
                return 0;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            try {
                return items.get(position).getCaption();
            } catch (FlowException e) {
                return null;
            }
        }
    }
}
