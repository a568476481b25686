/*
 * Shows one month of a date picker as a page inside a ViewPager. It reads the shared CalendarData
 * and the Calendar for its month from its arguments, fills a header grid with day names and a day
 * grid through CalendarDataAdapter, and shows previous and next buttons that move the hosting
 * pager by one page. Tapping a day posts a DatePickedEvent on the injected event bus and then
 * dismisses the parent DialogFragment, so the page must be created as a child of a dialog and
 * placed in a ViewPager.
 */
package com.pridalia.coremodule.ui.components.calendarER;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.coremodule.R;
import com.pridalia.touchbanking.BaseFragment2;
import com.pridalia.touchbanking.DateFormatter;
import com.pridalia.touchbanking.EventBusManager;
import com.google.inject.Inject;

import java.util.Calendar;

public class CalendarViewFragment extends BaseFragment2 implements AdapterView.OnItemClickListener {

    /**
     * Injected event bus; it must be set before a day is tapped, since onItemClick posts on it
     * without a check.
     */
    @Inject
    public EventBusManager eventBus;

    public static CalendarViewFragment newInstance() {
        return new CalendarViewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.calendar_layout, container, false);

        TextView monthYearTextView = (TextView) view.findViewById(R.id.MonthYearTextView);
        GridView headerGridView = (GridView) view.findViewById(R.id.CalendarHeaderGridView);

        final ArrayAdapter<String> headerItemAdapter = new ArrayAdapter<>(getActivity(), R.layout.calendar_header_item, getResources().getStringArray(R.array.days));
        headerGridView.setAdapter(headerItemAdapter);

        // Arguments must be attached before the view is built; the data and month are cast from
        // them without checks.
        Bundle args = getArguments();

        CalendarData calendarData = (CalendarData) args.getSerializable(R$1.toString("", 333));
        Calendar displayedMonthYear = (Calendar) args.getSerializable(R$1.toString("", 36));

        monthYearTextView.setText(DateFormatter.format(displayedMonthYear.getTime(), DateFormatter.Style.MONTH_YEAR));

        GridView dataGridView = (GridView) view.findViewById(R.id.CalendarDataGridView);
        // The day grid's items are Calendar objects, which onItemClick relies on when it casts
        // getItem's result.
        final CalendarDataAdapter calendarDataAdapter = new CalendarDataAdapter(calendarData, displayedMonthYear);
        dataGridView.setAdapter(calendarDataAdapter);
        dataGridView.setOnItemClickListener(this);
        // Swallow multi-touch events so the grid only reacts to single touches
        dataGridView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return event.getPointerCount() > 1;
            }
        });
        calendarDataAdapter.notifyDataSetChanged();
        // Single choice mode lets the grid keep at most one day checked.
        dataGridView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The container handed in by the pager is cast to ViewPager so the buttons can step its
        // current page; inflating this page into any other parent would throw here.
        final ViewPager pager = (ViewPager) container;
        Calendar minDate = calendarData.getMinDate();
        Calendar maxDate = calendarData.getMaxDate();

        ImageButton previousMonthButton = (ImageButton) view.findViewById(R.id.GoToPreviousMonthButton);
        previousMonthButton.setContentDescription(getString(R.string.shared_cdPreviousMonthHint));
        // Page 0 shows a clone of the min date itself, so compareTo returns 0 and the previous
        // button is hidden; later months compare greater and get a button that moves one page
        // back.
        if (displayedMonthYear != null && minDate != null && displayedMonthYear.compareTo(minDate) <= 0) {
            previousMonthButton.setVisibility(View.GONE);
        } else {
            previousMonthButton.setVisibility(View.VISIBLE);
            previousMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
            });
        }

        ImageButton nextMonthButton = (ImageButton) view.findViewById(R.id.GoToNextMonthButton);
        nextMonthButton.setContentDescription(getString(R.string.shared_cdNextMonthHint));
        // Next is shown when the displayed year is before the max year, or the displayed month
        // index is before the max month's; with both in the same year and month neither test
        // holds, so the button is hidden.
        if (displayedMonthYear == null || maxDate == null || displayedMonthYear.get(Calendar.YEAR) < maxDate.get(Calendar.YEAR)
                || displayedMonthYear.get(Calendar.MONTH) < maxDate.get(Calendar.MONTH)) {
            nextMonthButton.setVisibility(View.VISIBLE);
            nextMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            });
        } else {
            nextMonthButton.setVisibility(View.GONE);
        }

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Adapter adapter = adapterView.getAdapter();
        Calendar calendar = (Calendar) adapter.getItem(position);
        // The tapped cell's Calendar is sent as a Date, then the dialog that owns this page is
        // closed; getParentFragment must return a DialogFragment or the cast throws.
        eventBus.postEvent(new DatePickedEvent(calendar.getTime()));
        DialogFragment fragment = (DialogFragment) this.getParentFragment();
        fragment.dismiss();
    }

}
