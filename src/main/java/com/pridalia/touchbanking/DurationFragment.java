package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.pridalia.common.dto.PayeeDetails;

import java.util.Calendar;

/**
 * Recurring payment duration by end date: a month calendar (CalendarAdapter) whose picked date
 * comes back here and goes on to the payee details screen, as NoOfPaymentsFragment does with a count.
 */
public class DurationFragment extends TouchBankingFragment implements BaseFragment2.ActivityResultListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        boolean popOnSelect = args.getBoolean(XorStrings.getChars(215, ""));
        PayeeDetails payeeDetails = (PayeeDetails) args.getSerializable(XorStrings.getChars(12, ""));
        Calendar today = new CalendarProvider().getCalendar();
        GridView grid = new GridView(inflater.getContext());
        grid.setNumColumns(7);
        grid.setAdapter(new CalendarAdapter(this, 0, today.get(Calendar.MONTH) + 1, today.get(Calendar.YEAR),
                prefs, popOnSelect, args, payeeDetails));
        return grid;
    }

    @Override
    public void onActivityResult(Bundle data) {
        PayeeDetailsFragment target = (PayeeDetailsFragment) AppState.getInstance().getActivity()
                .getSupportFragmentManager().findFragmentByTag(PayeeDetailsFragment.class.getName());
        if (target != null) {
            target.onActivityResult(data);
        }
    }
}
