/*
 * Dialog that lets the user pick a date by paging through months. newInstance stores the title, a
 * legend flag and a CalendarData in the arguments; onCreateView reads them back, builds a pager
 * with one CalendarViewFragment per month from the min to the max date, sets up a toolbar whose
 * navigation icon closes the dialog, shows or hides the legend, and opens on the selected date's
 * month. Month pages are added through the child fragment manager, so each page's parent is this
 * dialog, which a page dismisses after a day is picked.
 */
package com.pridalia.coremodule.ui.components.calendarER;

import android.app.Dialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.coremodule.R;
import com.pridalia.touchbanking.CalendarUtils;
import com.pridalia.touchbanking.DeviceUtils;
import com.pridalia.touchbanking.ViewStyler;
import com.pridalia.touchbanking.XorStrings;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {

    /**
     * Pager adapter with one page per month, counted from the min date's month through the max
     * date's.
     */
    private static class CalendarAdapter extends FragmentStatePagerAdapter {

        private final CalendarData data;
        private final int count;

        public CalendarAdapter(FragmentManager fm, CalendarData data){
            super(fm);
            this.data = data;
            // The +1 makes both end months into pages: if monthsBetween returns 2, positions 0, 1
            // and 2 exist.
            this.count = CalendarUtils.monthsBetween(data.getMinDate(), data.getMaxDate()) + 1;
        }

        private final Calendar getCalendarForMonth(int month) {
            // Cloned so that adding months never changes the min date every page shares;
            // Calendar.add carries into the year, so position 3 from a November min date gives the
            // following February.
            Calendar calendar = (Calendar) this.data.getMinDate().clone();
            calendar.add(Calendar.MONTH, month);
            return calendar;
        }

        @Override
        public int getCount(){
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            // A fresh page is built on each call and gets all its state through arguments, so
            // pages the state adapter destroys can be rebuilt the same way.
            CalendarViewFragment fragment = CalendarViewFragment.newInstance();

            Bundle args = new Bundle();
            args.putSerializable(R$1.toString("", 5), this.data);
            args.putSerializable(R$1.toString("", 459), getCalendarForMonth(position));

            fragment.setArguments(args);
            return fragment;
        }

    }

    public static DatePickerFragment newInstance(String title, CalendarData calendarData,boolean hasLegend) {
        // Values go into the arguments bundle so they are still there when the framework recreates
        // the fragment.
        DatePickerFragment fragment = new DatePickerFragment();

        Bundle args = new Bundle();
        args.putString(XorStrings.getChars(158, ""), title);
        args.putBoolean(XorStrings.getChars(49, ""),hasLegend);

        args.putSerializable(XorStrings.getChars(2205, ""), calendarData);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs here, before onCreateDialog builds the dialog; only devices not counted as
        // wide tablets get the frameless theme, others keep the default dialog style.
        if (!DeviceUtils.isTabletWide(getContext())) {
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NoFrameDialogTheme);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.date_picker_layout, container, false);

        ViewPager pager = (ViewPager) view.findViewById(R.id.CalendarViewPager);

        Bundle args = getArguments();
        String title = args.getString(XorStrings.getChars(39, ""));
        CalendarData data = (CalendarData) args.getSerializable(XorStrings.getChars(-25, ""));
        boolean hasLegend = args.getBoolean(XorStrings.getChars(3, ""));

        // The child fragment manager ties the month pages to this dialog; CalendarViewFragment
        // reaches back through getParentFragment to dismiss it.
        CalendarAdapter calendarAdapter = new CalendarAdapter(getChildFragmentManager(), data);
        pager.setAdapter(calendarAdapter);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.CalendarDialogToolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.brand));
        toolbar.setTitleTextColor(getResources().getColor(R.color.brand_inverse));
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_action_close_tinted);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClicked(v);
            }
        });
        toolbar.setNavigationContentDescription(title + " " + getResources().getString(R.string.accessibility_closeButton));

        // Tint the toolbar's image buttons with the theme's control color
        int color = ViewStyler.resolveThemeColor(R.attr.colorControlNormal, toolbar.getContext());
        // Runs after setNavigationIcon, so the close button is already among the children;
        // MULTIPLY scales each drawable channel by the color's.
        for (int i = 0; i < toolbar.getChildCount(); ++i) {
            View view0 = toolbar.getChildAt(i);
            if (view0 instanceof ImageButton) {
                ((ImageButton) view0).getDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
        }

        // The legend needs both the flag and a today date; its today cell shows only the day of
        // month, and the due-date row appears only when getDueDate is neither null nor empty.
        if (hasLegend && data.getTodayDate() != null) {
            TextView todayDay = (TextView) view.findViewById(R.id.CalendarLegendTodayDayTextView);
            todayDay.setText(String.valueOf(data.getTodayDate().get(Calendar.DAY_OF_MONTH)));

            RelativeLayout dueDateLegendLayout = (RelativeLayout) view.findViewById(R.id.CalendarDueDateLegendLayout);

            if (TextUtils.isEmpty(data.getDueDate())) {
                dueDateLegendLayout.setVisibility(View.GONE);
            } else {
                dueDateLegendLayout.setVisibility(View.VISIBLE);
            }

        } else {
            View calendarLegendLayout = view.findViewById(R.id.calendar_legend_layout);
            calendarLegendLayout.setVisibility(View.GONE);
        }

        Calendar minDate = data.getMinDate();
        Calendar selectedDate = data.getSelectedDate();

        // Opens on the selected month counted from the min date, so an offset of 4 selects the
        // fifth page; it runs after setAdapter, so the pager already has pages.
        pager.setCurrentItem(CalendarUtils.monthsBetween(minDate, selectedDate));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Window window = this.getDialog().getWindow();

        // The status bar is tinted only when the dialog has a window, using the primary color
        // darkened by a fixed factor.
        if (window != null) {
            int primaryDark = ViewStyler.resolveThemeColor(R.attr.colorPrimary, getContext());
            window.setStatusBarColor(ViewStyler.darkenColor(primaryDark, 0.71428573F));
        }

    }

    /**
     * Called by the toolbar's navigation click; closes the dialog without posting a date.
     */
    public final void onCloseClicked(View view) {
        this.dismiss();
    }

}
