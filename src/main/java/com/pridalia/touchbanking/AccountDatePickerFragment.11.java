package com.pridalia.touchbanking;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.dto.AccountData;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;

public class AccountDatePickerFragment extends BaseFragment implements
        View.OnClickListener, ResultListener2, BaseFragment.BaseCallback {

    private AccountData toAccount = null;
    private String dateRangeText;
    private PridaliaCustomLinearlayout container;
    public Calendar calendar = Calendar.getInstance();
    private int selectedIndex;
    private int index;
    private int month;
    public SimpleDateFormat dateFormat;
    private String dateText;
    private boolean isStartDateSet;
    private boolean isEndDateSet;

    public Dialog createDialog(int id) {
        dateFormat = new SimpleDateFormat(R$1.toString("", 6));
        switch (id) {
        case 997: {
            DebugLog.logObject(R$1.toString("", 19), (Object) R$1.toString("", 5));
            String mDTStart = dateRangeText;
            String[] mDTStartArray = mDTStart.split("");
            String[] customerIdArray = mDTStartArray[1].split("");
            month = Integer.valueOf(customerIdArray[0]) - 1;
            index = Integer.valueOf(customerIdArray[1]);
            selectedIndex = Integer.valueOf(customerIdArray[2]);

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, selectedIndex,
                    month, index);

            try {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(R$1.toString("", 192));
                SimpleDateFormat simpleDateFormat2 = dateFormat;
                Date date = simpleDateFormat1.parse(mDTStartArray[1]);
                Date dateTime = simpleDateFormat2.parse(simpleDateFormat2.format(date));

                DebugLog.logObject(StringTable.getChars(190, ""), (Object) ("" + dateTime));
                DatePicker datePicker = dialog.getDatePicker();
                datePicker.setMinDate(dateTime.getTime());
                calendar.add(Calendar.YEAR, 1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                SimpleDateFormat simpleDateFormat = dateFormat;
                Date date1 = calendar.getTime();
                String format = simpleDateFormat.format(date1);
                date1 = simpleDateFormat.parse(format);
                dialog.getDatePicker().setMaxDate(date1.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dialog.show();
            return dialog;
        }
        case 998: {
            isEndDateSet = true;
            DebugLog.logObject(StringTable.getChars(663, ""), (Object) StringTable.getChars(5, ""));
            String[] mDTStartArray = dateText.split("");
            month = Integer.valueOf(mDTStartArray[0]) - 1;
            index = Integer.valueOf(mDTStartArray[1]);
            selectedIndex = Integer.valueOf(mDTStartArray[2]);

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener,
                    selectedIndex, month, index);
            try {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(StringTable.getChars(150, ""));
                SimpleDateFormat simpleDateFormat2 = dateFormat;
                Date date = simpleDateFormat1.parse(dateText);
                Date dateTime = simpleDateFormat2.parse(simpleDateFormat2.format(date));

                DebugLog.logObject(StringTable.getChars(1505, ""), (Object) ("" + dateTime));
                DatePicker datePicker = dialog.getDatePicker();
                datePicker.setMinDate(dateTime.getTime());
                calendar.add(Calendar.YEAR, 1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                SimpleDateFormat simpleDateFormat = dateFormat;
                Date date1 = calendar.getTime();
                String d = simpleDateFormat.format(date1);
                date1 = simpleDateFormat.parse(d);
                dialog.getDatePicker().setMaxDate(date1.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dialog.show();
            return dialog;
        }
        case 999: {
            isStartDateSet = true;
            DebugLog.logObject(R$1.toString("", 135), (Object) R$1.toString("", 99));
            DebugLog.logObject(R$1.toString("", 144),
                    (Object) (StringTable.getChars(5, "") + dateText));
            DebugLog.logObject(StringTable.getChars(5, ""),
                    (Object) (StringTable.getChars(149, "") + dateRangeText));

            DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, selectedIndex,
                    month, index);
            try {
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat(StringTable.getChars(4, ""));
                simpleDateFormat1 = dateFormat;
                Date date1 = Calendar.getInstance().getTime();
                date1 = simpleDateFormat1.parse(simpleDateFormat1.format(date1));
                DebugLog.logObject(R$1.toString("", 17), (Object) (R$1.toString("", 8) + date1));
                dialog.getDatePicker().setMinDate(date1.getTime());
                calendar.setTime(new Date());
                calendar.add(Calendar.YEAR, 1);
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                SimpleDateFormat simpleDateFormat = dateFormat;
                Date maxDate = simpleDateFormat.parse(simpleDateFormat.format(calendar.getTime()));
                dialog.getDatePicker().setMaxDate(maxDate.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            dialog.show();
            return dialog;
        }
        default:
            return null;
        }
    }

    private class HostAccountComparator implements Comparator {
        @Override
        public int compare(Object object1, Object object2) {
            int result = 0;
            try {
                result = compareHostAccounts((AccountData) object1, (AccountData) object2);
            } catch (ProcessingException e) {
                // treat the pair as equal
            }
            return result;

        }

        // accounts with the higher host-account flag sort first
        public int compareHostAccounts(AccountData object1, AccountData object2) {

            int result = 0;

            try {
                int isobject1increment = Integer.parseInt(object1.getIsHostAccount());
                int isobject2increment = Integer.parseInt(object2.getIsHostAccount());

                if (isobject1increment < isobject2increment) {
                    result = 1;
                } else if (isobject1increment > isobject2increment) {
                    result = -1;
                }
            } catch (ProcessingException e) {
                // treat the pair as equal
            }

            return result;
        }
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(
            this);
}
