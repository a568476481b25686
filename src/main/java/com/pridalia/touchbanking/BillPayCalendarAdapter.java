/*
 * Builds the day grid for one month of a bill-pay date picker. When a day is tapped, it asks the
 * server which delivery methods can meet that date. The constructor works out an allowed date
 * range and an earliest usable date from the payee's data, then stores one marker-tagged string
 * row per grid cell. getView turns each row into a styled cell that is either clickable or
 * disabled. A click turns the cell's tag into a server date and then either hands it back to an
 * earlier fragment, posts a delivery-options request, or closes the activity. The Volley response
 * reports a single option straight to the DeliveryOptionCallback, shows a bottom dialog when there
 * are several options, or shows an error dialog when none come back.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.android.volley.R$1;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.BillPayDeliveryOptionServiceLimit;
import com.pridalia.common.dto.BillPayDeliveryOptions;
import com.pridalia.common.dto.BillPayDeliveryOptionsRequest;
import com.pridalia.common.dto.BillPayDeliveryOptionsResponse;
import com.pridalia.common.dto.BillpayP2PFee;
import com.pridalia.common.dto.FinancialAccountsValue;
import com.pridalia.common.dto.Payee;
import com.pridalia.common.dto.PayeeDetails;
import com.pridalia.fsvframework.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Serves as grid adapter, day-cell click listener and Volley success and error listener for its
 * own request, so one instance owns the rows, the highlighted cell and the progress dialog of the
 * pending request.
 */
public class BillPayCalendarAdapter extends BaseAdapter implements
        View.OnClickListener, Response.Listener<Object>,
        Response.ErrorListener {

    private static final String TAG = BillPayCalendarAdapter.class
            .getSimpleName();

    /**
     * Set from fromEditScreen in the constructor and by setEditMode. In edit mode buildCalendar
     * uses different row markers, and a click returns the date to an earlier fragment instead of
     * only querying delivery options.
     */
    private boolean isEditMode = false;
    private boolean showAllDeliveryMethods;
    /**
     * When true, hasExpeditedDate returns false for every day, and the value is also passed to the
     * sort of delivery options.
     */
    private boolean isExpedited;
    private Payee payee;
    private PayeeDetails payeeDetails;
    private FinancialAccountsValue accounts;
    private MessageDialog errorDialog;
    /**
     * Sets startDate to six months before now and endDate to twelve months after now.
     * buildCalendar uses them as the edit-mode window and as the last selectable day.
     */
    private void initDateRange(boolean fromEditScreen) {
        Date now = new Date();
        Calendar calendar = new CalendarProvider().getGregorianCalendar();
        calendar.setTime(now);

        calendar.add(Calendar.MONTH, -6);
        startDate = calendar.getTime();
        calendar.clear();
        calendar.setTime(now);
        calendar.add(Calendar.MONTH, 12); // 12 month
        endDate = calendar.getTime();
        // The calendar still holds endDate here, so subtracting a day moves endDate back by one.
        // Example: endDate lands on February 10 and isLeapYear accepts it, so endDate becomes
        // February 9; a start or end outside January and February never triggers this.
        if (BillPayCalendarAdapter.isLeapYear(startDate)
                || BillPayCalendarAdapter.isLeapYear(endDate)) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            endDate = calendar.getTime();
        }
        Logger2.logWarning(R$1.toString("", 855),
                new StringBuilder().append(XorStrings.getChars(-69, "")).append(startDate.toString()).toString());
        Logger2.logWarning(R$1.toString("", 17),
                new StringBuilder().append(XorStrings.getChars(427, "")).append(endDate.toString()).toString());
    }
    /**
     * Options from the last response after setupDeliveryList filters and sorts them; null until
     * then. The item-click handler indexes this list by row position, so its order must match the
     * list adapter's.
     */
    private List<BillPayDeliveryOptionsResponse> deliveryOptions;
    /**
     * Created by submitRequest and dismissed by either Volley callback if it is still showing.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Shows a dialog anchored to the bottom of the screen, with a header and one row per delivery
     * option. A row tap reports that option through the callback; the already-paid link only
     * dismisses the dialog and reports nothing.
     */
    private void showDeliveryDialog(final BillPayDeliveryOptions deliveryOptions) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.MyDialogTheme);
        View v = LayoutInflater.from(activity).inflate(R.layout.bp_dialog_payment, null);
        PridaliaCustomListView listDeliverymethods = (PridaliaCustomListView) v.findViewById(R.id.listDeliverymethods);
        PridaliaCustomTextview alreadyPaidBill = (PridaliaCustomTextview) v.findViewById(R.id.alreadyPaidBill);
        dialogBuilder.setView(v);
        final AlertDialog dialog = dialogBuilder.create();
        // Back and outside taps do not cancel the dialog.
        dialog.setCancelable(false);
        // The header and list are filled after show(), on the same inflated view v that the dialog
        // displays.
        dialog.show();
        ValidationUtils.dismissAlertDialog(activity, dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setGravity(Gravity.BOTTOM);

        populateHeader(v, deliveryOptions);
        setupDeliveryList(dialog, listDeliverymethods, deliveryOptions);

        alreadyPaidBill.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                } catch (StorageFailure e) {
                }
            }
        });

    }

    /**
     * Sets the title from stored strings, adding a suffix when one stored value is non-empty. The
     * delivery-date line is filled from the first option only.
     */
    private void populateHeader(View view, BillPayDeliveryOptions options) {
        StringBuilder titleBuilder = new StringBuilder();
        PridaliaCustomTextview titleBar = (PridaliaCustomTextview) view.findViewById(R.id.eBillTitleBar);
        PridaliaCustomTextview deliveryDate = (PridaliaCustomTextview) view.findViewById(R.id.eBillDeliveryDate);
        titleBuilder.append(stringResolver.decrypt(XorStrings.getChars(4, "")));
        String titleSuffix = "";
        boolean isEmpty = ValidationUtils.isEmpty(stringResolver.decrypt(R$1.toString("", 202)));
        if (!isEmpty) {
            titleSuffix = new StringBuilder().append("")
                    .append(stringResolver.decrypt(R$1.toString("", 4))).append("").toString();
        }
        titleBar.setText(stringResolver.decrypt(XorStrings.getChars(65, "")) + " " + titleSuffix);
        if (options != null && options.getDeliveryOptions().length > 0) {
            BillPayDeliveryOptionsResponse response = options.getDeliveryOptions()[0];
            String deliverByDate = response.getDeliverByDate();
            String deliveryMethod = response.getDeliveryMethod();
            // deliveryMethod must be non-null because equals is called on it. For one method value
            // the line shows the instant-delivery string; otherwise the reformatted deliver-by
            // date is appended to the text the layout already holds.
            deliveryDate.setText(deliveryMethod.equals(XorStrings.getChars(1595, ""))
                    ? activity.getString(R.string.sm_deliver_by_instant)
                    : deliveryDate.getText().toString() + " " + DateUtils.reformatDate(deliverByDate));
        }
    }

    /**
     * Rebuilds deliveryOptions from the response, binds it to the list and reports the tapped row
     * through the callback.
     */
    private void setupDeliveryList(final AlertDialog dialog, PridaliaCustomListView listDeliverymethods,
                                   BillPayDeliveryOptions options) {
        // Replaced on each call, so options from an earlier response are not carried into this
        // list.
        this.deliveryOptions = new ArrayList<BillPayDeliveryOptionsResponse>();
        List<BillPayDeliveryOptionsResponse> responses = Arrays.asList(options.getDeliveryOptions());
        if (responses != null && !responses.isEmpty() && responses.size() > 0) {
            for (int i = 0; i < responses.size(); i++) {
                BillPayDeliveryOptionsResponse response = responses.get(i);
                // Unless showAllDeliveryMethods is true, only options whose type matches one
                // value, ignoring case, are kept. With the flag true nothing is filtered.
                if (!showAllDeliveryMethods
                        && !R$1.toString("", 72).equalsIgnoreCase(response.getOptionType())) {
                    continue;
                }
                this.deliveryOptions.add(response);
            }
            this.deliveryOptions = ValidationUtils.sortDeliveryOptions(this.deliveryOptions, isExpedited);
        }
        // The adapter gets the result of a second sort call on the same list. Row positions line
        // up with deliveryOptions only as long as both sorts yield the same order.
        DeliveryMethodAdapter adapter = new DeliveryMethodAdapter(activity, R.layout.bp_list_item_delivery_method,
                ValidationUtils.sortDeliveryOptions(this.deliveryOptions, isExpedited));
        listDeliverymethods.setAdapter(adapter);
        listDeliverymethods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PridaliaCustomTextview deliveryMethodLabel = (PridaliaCustomTextview) view
                        .findViewById(R.id.bp_txtMinimumDueLabel);
                PridaliaCustomTextview minimumDueLabelUI = (PridaliaCustomTextview) view
                        .findViewById(R.id.bp_txtMinimumDueLabelUI);
                PridaliaCustomTextview funds = (PridaliaCustomTextview) view.findViewById(R.id.funds2);
                PridaliaCustomTextview directDeposit = (PridaliaCustomTextview) view
                        .findViewById(R.id.bp_txtDirectDeposit);
                // Method and delivery time are read back from the tapped row's text, so the
                // callback receives exactly what the row shows.
                String deliveryMethod = deliveryMethodLabel.getText().toString();
                String deliveryTime = directDeposit.getText().toString();
                PridaliaCustomTextview deliveryFee = (PridaliaCustomTextview) view
                        .findViewById(R.id.bp_txtViewDeliveryFee);
                PridaliaCustomTextview sendOnDate = (PridaliaCustomTextview) view.findViewById(R.id.bp_txtSendOnDate);
                String withdrawDate = "";
                String receiveDate = "";
                Double limitAmount = 0.0;
                ArrayList<BillPayDeliveryOptionServiceLimit> serviceLimits = new ArrayList<BillPayDeliveryOptionServiceLimit>();
                // Dates come from the option at the tapped position rather than from the row. A
                // missing or empty date stays an empty string.
                if (funds != null && funds.getText() != null && funds.getText().toString() != null) {
                    BillPayDeliveryOptionsResponse selected = (BillPayDeliveryOptionsResponse)
                            getDeliveryOptions(BillPayCalendarAdapter.this).get(position);
                    if (selected.getWithdrawOnDate() != null && !selected.getWithdrawOnDate().equals("")) {
                        withdrawDate = ValidationUtils.formatDateOrReturn(selected.getWithdrawOnDate());
                    }
                    if (selected.getDeliverByDate() != null && !selected.getDeliverByDate().equals("")) {
                        receiveDate = ValidationUtils.formatDateOrReturn(selected.getDeliverByDate());
                    }
                }
                // The fee is parsed from the row text, so that text must be a plain number: "1.50"
                // yields 1.5, while non-numeric text throws NumberFormatException here.
                Double feeAmount = deliveryFee != null && deliveryFee.getText() != null
                        && deliveryFee.getText().toString() != null
                        ? new Double(deliveryFee.getText().toString()) : Double.valueOf(0.0);
                // Looks for options whose method equals the row's label and takes the amount of a
                // matching service-limit type. If several limits match, the last one wins; with
                // none, limitAmount stays 0.0.
                for (Object item : getDeliveryOptions(BillPayCalendarAdapter.this)) {
                    BillPayDeliveryOptionsResponse option = (BillPayDeliveryOptionsResponse) item;
                    if (option.getDeliveryMethod().equals(deliveryMethod) && option.getServiceLimits() != null
                            && option.getServiceLimits().size() > 0) {
                        for (Object limitItem : option.getServiceLimits()) {
                            BillPayDeliveryOptionServiceLimit serviceLimit = (BillPayDeliveryOptionServiceLimit) limitItem;
                            if (R$1.toString("", 6).equals(serviceLimit.getLimitType())) {
                                limitAmount = serviceLimit.getLimitAmount();
                            }
                        }
                    }
                }
                // The dialog is closed before the callback runs.
                dialog.dismiss();
                getCallback(BillPayCalendarAdapter.this).onDeliveryOptionSelected(deliveryMethod, withdrawDate,
                        feeAmount, deliveryTime, sendOnDate.getText().toString(), receiveDate, limitAmount);
            }
        });
    }
    /**
     * When true, a day click posts a delivery-options request. setRefresh changes it and
     * setEditMode clears it.
     */
    private boolean refreshOnSelect = true;

    /**
     * Used when the response holds exactly one option. It reports that option without a dialog,
     * takes every value from element 0 and fills absent values with empty strings or 0.0.
     */
    private void notifySelection(BillPayDeliveryOptions deliveryOptions) {
        String deliveryMethod = deliveryOptions.getDeliveryOptions()[0].getDeliveryMethod();
        String optionType = "";
        String withdrawDate = "";
        String sendDate = "";
        String receiveDate = "";

        Double feeAmount = 0.0;
        Double limitAmount = 0.0;

        ArrayList<BillPayDeliveryOptionServiceLimit> serviceLimits = new ArrayList<BillPayDeliveryOptionServiceLimit>();
        if (deliveryOptions.getDeliveryOptions()[0].getDeliveryMethod() != null) {
            // Because && binds tighter than ||, this reads as three method-and-type pairs, each
            // compared ignoring case. A match chooses one optionType value, any other combination
            // gets the other value, and a null method leaves optionType empty.
            if (R$1.toString("", 5).equalsIgnoreCase(deliveryOptions.getDeliveryOptions()[0].getDeliveryMethod())
                    && XorStrings.getChars(142, "").equalsIgnoreCase(deliveryOptions.getDeliveryOptions()[0].getOptionType())
                    || XorStrings.getChars(36, "").equalsIgnoreCase(deliveryOptions.getDeliveryOptions()[0].getDeliveryMethod())
                    && R$1.toString("", -50).equalsIgnoreCase(deliveryOptions.getDeliveryOptions()[0].getOptionType())
                    || R$1.toString("", -75).equalsIgnoreCase(deliveryOptions.getDeliveryOptions()[0].getDeliveryMethod())
                    && R$1.toString("", 23).equalsIgnoreCase(deliveryOptions.getDeliveryOptions()[0].getOptionType())) {
                optionType = R$1.toString("", 275);
            } else {
                optionType = R$1.toString("", 4);
            }
        }

        // The send date is passed as received, while the withdraw and deliver-by dates go through
        // formatDateOrReturn.
        if (deliveryOptions.getDeliveryOptions()[0].getSendOnDate() != null) {
            sendDate = deliveryOptions.getDeliveryOptions()[0].getSendOnDate();
        }

        if (deliveryOptions.getDeliveryOptions()[0].getWithdrawOnDate() != null
                && !deliveryOptions.getDeliveryOptions()[0].getWithdrawOnDate().equals("")) {
            withdrawDate = ValidationUtils.formatDateOrReturn(deliveryOptions.getDeliveryOptions()[0].getWithdrawOnDate());
        }

        if (deliveryOptions.getDeliveryOptions()[0].getDeliverByDate() != null
                && !deliveryOptions.getDeliveryOptions()[0].getDeliverByDate().equals("")) {
            receiveDate = ValidationUtils.formatDateOrReturn(deliveryOptions.getDeliveryOptions()[0].getDeliverByDate());
        }

        if (deliveryOptions.getDeliveryOptions()[0].getFeeAmount() != null) {
            feeAmount = deliveryOptions.getDeliveryOptions()[0].getFeeAmount();
        }

        if (deliveryOptions.getDeliveryOptions()[0].getDeliveryMethod().equals(deliveryMethod)) {
            if (deliveryOptions.getDeliveryOptions()[0].getServiceLimits() != null
                    && deliveryOptions.getDeliveryOptions()[0].getServiceLimits().size() > 0) {
                for (Object limitItem : deliveryOptions.getDeliveryOptions()[0].getServiceLimits()) {
                    BillPayDeliveryOptionServiceLimit serviceLimit = (BillPayDeliveryOptionServiceLimit) limitItem;
                    // The last service limit of the matching type supplies limitAmount; with none
                    // it stays 0.0.
                    if (XorStrings.getChars(1025, "").equals(serviceLimit.getLimitType())) {
                        limitAmount = serviceLimit.getLimitAmount();
                    }
                }
            }
        }

        // optionType goes in the callback's fourth argument, the slot the dialog path fills with
        // the row's delivery-time text.
        callback.onDeliveryOptionSelected(deliveryMethod, withdrawDate, feeAmount, optionType,
                sendDate, receiveDate, limitAmount);
    }

    /**
     * Decides whether a day, escDate, gets the expedited marker. It must fall strictly before
     * sendDate, which buildCalendar passes as the earliest payee date, and format to the same
     * string as one of the collected P2P or EAP dates.
     */
    private boolean hasExpeditedDate(Date sendDate, Date escDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(R$1.toString("",
                    108));
            // In expedited mode no day is ever marked this way.
            if (!this.isExpedited) {
                // A null sendDate means there is no earliest date, so nothing is marked.
                if(sendDate != null && escDate.before(sendDate)) {
                    boolean showEAP = isP2PPayee(payee);
                    List<Date> p2pDates = null;
                    // P2P deliver-by dates are gathered only for P2P payees, and only when the two
                    // stored flags are not both true. Boolean.parseBoolean reads null or any text
                    // other than "true" as false.
                    if (showEAP) {
                        String eapServiceFee = this.stringResolver.decrypt(
                                XorStrings.getChars(-47, ""));
                        boolean eapEnabled = Boolean.parseBoolean(eapServiceFee);
                        String eapServiceFee1 = this.stringResolver.decrypt(XorStrings.getChars(11, ""));
                        boolean visaTokenServiceEnabled =
                                Boolean.parseBoolean(eapServiceFee1);
                        if(!(eapEnabled && visaTokenServiceEnabled)) {
                            p2pDates = getP2PDates();
                        }
                    }
                    Set<Date> result = null;
                    // The TreeSet drops duplicate dates and orders them, so each distinct date is
                    // compared once.
                    if (p2pDates != null )
                        result = new TreeSet<>(p2pDates);
                    else
                        result = new TreeSet<>();

                    // The payee details' EAP date joins the set whenever it is present, including
                    // for payees that are not P2P.
                    if(payeeDetails != null && payeeDetails.getExpeditedPaymentInfo() != null &&
                            payeeDetails.getExpeditedPaymentInfo().getEapDate() != null)
                        result.add(DateUtils.parseDate(payeeDetails.getExpeditedPaymentInfo().getEapDate()));
                    if (result != null ) {
                        Logger2.logWarning(TAG, new StringBuilder().append(R$1.toString("", 53)).append(sendDate)
                                .append(XorStrings.getChars(24, "")).append(escDate)
                                .append(XorStrings.getChars(180, "")).append(result).toString());
                        // Only the formatted strings are compared, so two Date values with
                        // different times of day still match when the pattern renders them the
                        // same.
                        for (Date date : result) {
                            if (sdf.format(date).equals(sdf.format(escDate)))
                                return true;
                        }
                    }
                }
            } else {
                return false;
            }
        } catch (StorageFailure e) {}
        // Reached when escDate is not earlier than sendDate, when no date matched, or after a
        // caught StorageFailure.
        return false;
    }
    /**
     * Twelve month labels, indexed 0 for January through 11 for December. buildCalendar writes
     * them into each row's date text, and getDayName and getDayOfWeek parse that text back.
     */
    private final String[] labels = new String[]
                                                {
            XorStrings.getChars(6, ""),
            XorStrings.getChars(146, ""),
            XorStrings.getChars(1, ""),
                                                        R$1.toString("", 299),
                                                        R$1.toString("", 105),
                                                        R$1.toString("", -51),
                                                        R$1.toString("", 105),
                                                        R$1.toString("", 6),
                                                        XorStrings.getChars(435, ""),
            XorStrings.getChars(4, ""),
            XorStrings.getChars(194, ""),
                                                        R$1.toString("", 1215)
    };

    /**
     * Takes a zero-based month index, matching Calendar.MONTH numbering.
     */
    private final String getLabel(int month) {
        try {
            return labels[month];
        } catch (StorageFailure ex) {
            return null;
        }
    }

    /**
     * Days per month for a common year, indexed from zero; buildCalendar adds the leap day itself.
     */
    private final int[] monthDays = new int[] {
            31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31
    };

    private final int getMonthDays(int idx) {
        try {
            return monthDays[idx];
        } catch (StorageFailure ex) {
            return 0;
        }
    }

    /**
     * Applies the divisible-by-400, or by-4-but-not-by-100, test to Date.getYear(). It returns
     * true only when the date is also in January or February, the months before a leap day.
     */
    private static boolean isLeapYear(Date d) {
        boolean retVal = false;
        try {
            int year = d.getYear();
            if ((year % 400 == 0) || ((year % 4 == 0) && (year % 100 != 0)))
                retVal = ((d.getMonth() + 1) <= 2) ? true : false;
        } catch (StorageFailure e) {}
        return retVal;
    }

    /**
     * A null payee date imposes no limit. Otherwise the result is true only when dateToCheck is
     * strictly earlier, so a day equal to the payee date stays selectable.
     */
    private boolean isBefore(Date datePayeeOpen, Date dateToCheck) {
        if (datePayeeOpen == null)
            return false;
        try{
            return dateToCheck.before(datePayeeOpen);
        }catch(StorageFailure x){
            return false;
        }
    }

    /**
     * Inclusive bounds of the edit-mode window. initDateRange sets them in the constructor before
     * buildCalendar reads them.
     */
    private Date startDate;
    private Date endDate;

    /**
     * One string per grid cell, in display order, starting with the Sunday-first leading cells.
     * Only buildCalendar appends to it; getCount, getItem and getView read it by position.
     */
    private final List<String> rows = new ArrayList<String>();

    /**
     * Read from a separate preference store in the constructor and passed to the holiday check for
     * each day, so it must be set before buildCalendar runs.
     */
    private String baseUrl = null;

    /**
     * A null payee, or a StorageFailure from the getter, counts as not P2P.
     */
    private boolean isP2PPayee(Payee payee) {
        if (payee != null) {
            try {
                return payee.getIsP2PPayee();
            } catch (StorageFailure e) {
                return false;
            }
        }
        return false;
    }

    private Activity activity;
    private EncryptedPreferences stringResolver;
    private RequestQueue requestQueue;
    private BillPayDeliveryOptionsRequest request;
    private String fundingAccountId;
    private Long payeeId;
    /**
     * One-based month number at construction time (Calendar.MONTH + 1); buildCalendar only logs
     * it.
     */
    private int currentMonth;
    private Double amount;
    /**
     * Built once by addParams and signed together with the URL on every submitRequest.
     */
    private ArrayList<NameValuePair> params;
    private DeliveryOptionCallback callback;
    private FragmentManager fragmentManager;
    /**
     * Receives the chosen delivery method, either from a single-option response through
     * notifySelection or from a tapped dialog row. Absent dates arrive as empty strings and absent
     * amounts as 0.0.
     */
    public interface DeliveryOptionCallback {
        public void onDeliveryOptionSelected(String method,
                                             String withdrawDate, Double fee, String deliveryTime,
                                             String sendDate, String deliverDate, Double serviceLimit);
    }

    /**
     * Order matters: the date range, payee data, edit flag and baseUrl must all be in place before
     * buildCalendar fills rows. The request fields and params are needed only later, by
     * submitRequest. Edit mode is taken from fromEditScreen.
     */
    @SuppressWarnings("unchecked")
    public BillPayCalendarAdapter(Activity activity, DeliveryOptionCallback callback, int day, int month, int year, EncryptedPreferences stringResolver, RequestQueue requestQueue, boolean includeAllDeliveryMethods, Long payeeId, String fundingAccountId, Double amount, Boolean isEditMode, Payee payee, FinancialAccountsValue accounts, PayeeDetails payeeDetails, boolean fromEditScreen, boolean isExpedited)  {
        this.activity = activity;
        this.callback = callback;
        this.stringResolver = stringResolver;
        this.requestQueue = requestQueue;
        this.showAllDeliveryMethods = includeAllDeliveryMethods;
        this.isEditMode = fromEditScreen;
        this.isExpedited = isExpedited;
        initDateRange(fromEditScreen);
        currentMonth = new CalendarProvider().getCalendar().get(Calendar.MONTH) + 1;
        this.payee = payee;
        this.accounts = accounts;
        this.payeeDetails = payeeDetails;
        // A second preference store, opened against the app-wide current activity, supplies
        // baseUrl.
        EncryptedPreferences preferenceObj = EncryptedPreferences.getInstance(AppState
                .getInstance().getActivity(), XorStrings.getChars(-110, ""),
                R$1.toString("", 5), true);
        baseUrl = preferenceObj.decrypt(R$1.toString("", -14));
        buildCalendar(month, year);
        this.request = new BillPayDeliveryOptionsRequest();

        this.amount = amount;
        this.fundingAccountId = fundingAccountId;
        this.payeeId = payeeId;
        addParams();
    }

    /**
     * Returns null when there are no P2P fees. Otherwise it returns the deliver-by dates of fees
     * with two service types, plus fees of a third type only when the payee holds an
     * instant-eligible token. The list may be empty if no fee qualifies.
     */
    private List<Date> getP2PDates() {
        List<Date> p2pDates = null;
        if(accounts != null && accounts.getP2PFees() != null && accounts.getP2PFees().size() > 0) {
            p2pDates = new ArrayList<>();
            for(Object fee : accounts.getP2PFees()) {
                BillpayP2PFee _payeeP2PFee = (BillpayP2PFee) fee;
                if (_payeeP2PFee.getServiceType().equalsIgnoreCase(R$1.toString("", 16))
                        || _payeeP2PFee.getServiceType().equalsIgnoreCase(
                        XorStrings.getChars(6, ""))) {
                    p2pDates.add(ValidationUtils.parseDateSafe(_payeeP2PFee.getDeliverByDate()));
                } else
                if(_payeeP2PFee.getServiceType().equalsIgnoreCase(XorStrings.getChars(1045, ""))
                        && ValidationUtils.hasInstantEligibleToken(payee)) {
                    p2pDates.add(ValidationUtils.parseDateSafe(_payeeP2PFee.getDeliverByDate()));
                }
            }
        }
        return p2pDates;
    }

    /**
     * Null or an invalid date string yields null rather than an exception.
     */
    private Date parseDate(String date) {
        return date != null && DateUtils.isValidDate(date) ?
                DateUtils.parseDate(date) :
                null;
    }

    /**
     * Scans the P2P fees of two service types and keeps the earliest deliver-by date, or null when
     * none qualifies. Example: matching fees deliver on day 12 and day 9 of a month, so day 9 is
     * returned.
     */
    private Date getEarliestP2PDate() {
        Date currentDate = null;
        if (accounts != null && accounts.getP2PFees() != null && accounts.getP2PFees().size() > 0) {
            for(Object fee : accounts.getP2PFees()) {
                BillpayP2PFee _payeeP2PFee = (BillpayP2PFee) fee;
                if (_payeeP2PFee.getServiceType().equalsIgnoreCase(XorStrings.getChars(65, ""))
                        || _payeeP2PFee.getServiceType().equalsIgnoreCase(XorStrings.getChars(4, ""))) {
                    if (currentDate != null) {
                        Date tmpDate = DateUtils.parseDate(_payeeP2PFee.getDeliverByDate());
                        if (tmpDate.before(currentDate)) currentDate = tmpDate;
                    } else
                        currentDate = DateUtils.parseDate(_payeeP2PFee.getDeliverByDate());
                }
            }
        }
        return currentDate;
    }

    // Each row holds the day, a status marker, the month label, the year and the day name.
    private void buildCalendar(int month, int year) {
        // Fills rows for one month, with month counted from 1: leading days of the previous month,
        // every day of this month with a status marker, then trailing days of the next month. This
        // line logs the requested month and year.
        Logger2.logWarning(R$1.toString("", 99),
                new StringBuilder().append(month).append("").append(year)
                        .toString());
        int firstDayCalendarIndex;

        // The payee dates used depend on the contact type. A P2P payee that is not P2P-only uses
        // both its EAP date and its earliest P2P date, a P2P-only contact uses only the P2P date,
        // and any other payee uses only its EAP date.
        Date dtPayeeOpenDate = null;
        Date dtWithdrawDate = null;
        if(!ValidationUtils.isNull(payee)) {
            if(!payee.getIsP2POnlyContact() && payee.getIsP2PPayee()) {
                dtPayeeOpenDate = parseDate(payee.getEapDate());
                dtWithdrawDate = getEarliestP2PDate();
            }
            else if(payee.getIsP2POnlyContact() && payee.getIsP2PPayee()) {
                dtWithdrawDate = getEarliestP2PDate();
            }
            else {
                dtPayeeOpenDate = parseDate(payee.getEapDate());
            }
        }

        Date tmpDt = dtPayeeOpenDate;

        // Keeps the earlier of the two dates, or whichever one exists. Example: the EAP date is
        // day 10 and the earliest P2P date is day 5 of the same month; day 10 is not before day 5,
        // so day 5 is kept.
        if(dtPayeeOpenDate == null || dtWithdrawDate == null || dtPayeeOpenDate.before(dtWithdrawDate)) {
            dtPayeeOpenDate = tmpDt;
        } else {
            dtPayeeOpenDate = dtWithdrawDate;
        }

        // With no EAP date, the P2P date becomes the only lower limit.
        if(dtPayeeOpenDate == null && dtWithdrawDate != null) {
            dtPayeeOpenDate = dtWithdrawDate;
        }

        // Calendar months are zero-based, so month 1 becomes index 0.
        int monthOfYear = month - 1;
        int monthDays = getMonthDays(monthOfYear);
        // Only DAY_OF_WEEK and the year's leap status are read from this calendar, so the time of
        // day left over from construction does not affect the grid.
        GregorianCalendar baseDayCalendar = new GregorianCalendar(
                TimeZone.getTimeZone(R$1.toString("", 435)), Locale.US);
        baseDayCalendar.set(year, monthOfYear, 1);

        int prevMonth = 11;
        int prevMonthDays;
        int prevMonthYear;
        int nextMonth;
        int nextMonthYear;
        // December and January wrap around the year. prevMonth starts at 11, so January's previous
        // month is December without setting it again. Example: index 0 gives previous month 11 of
        // year-1 and next month 1 of the same year.
        if (monthOfYear == 11) {
            prevMonth = monthOfYear - 1;
            prevMonthDays = getMonthDays(prevMonth);
            prevMonthYear = year;

            nextMonth = 0;
            nextMonthYear = year + 1;
        } else if (monthOfYear == 0) {
            prevMonthYear = year - 1;
            nextMonthYear = year;
            prevMonthDays = getMonthDays(11);

            nextMonth = 1;
        } else {
            prevMonth = monthOfYear - 1;
            nextMonth = monthOfYear + 1;
            prevMonthYear = year;
            nextMonthYear = year;
            prevMonthDays = getMonthDays(prevMonth);
        }

        // DAY_OF_WEEK counts Sunday as 1, so the first day of the month sits at index day-1 in a
        // Sunday-first grid, and that many previous-month days fill the cells before it. Example:
        // a month starting on a Wednesday (4) gets 3 leading cells.
        int day = baseDayCalendar.get(Calendar.DAY_OF_WEEK);
        if (day == 1)
            firstDayCalendarIndex = 0;
        else
            firstDayCalendarIndex = day - 1;

        // In a leap year February gains its 29th day. For March, the previous month, February,
        // also gets 29 days so the leading cells end on the right day.
        if (baseDayCalendar.isLeapYear(baseDayCalendar
                .get(Calendar.YEAR))) {
            if (month == 2) {
                ++monthDays;
            } else if (month == 3) {
                ++prevMonthDays;
            }
        }
        for (int i = 0; i < firstDayCalendarIndex; i++) {
            Logger2.logWarning(R$1.toString("", 5),
                    new StringBuilder().append(R$1.toString("", -50)).append(prevMonth).toString());
            Logger2.logWarning(R$1.toString("", 5),
                    new StringBuilder().append(XorStrings.getChars(142, "")).append(currentMonth).toString());
            // Counts up to the previous month's last day. Example: a 30-day previous month with 3
            // leading cells gives days 28, 29 and 30.
            int prevDay = prevMonthDays - firstDayCalendarIndex + 1 + i;
            String dayName = getDayName(new StringBuilder().append(String.valueOf(prevDay)).append("")
                    .append(getLabel(prevMonth)).append("")
                    .append(prevMonthYear).toString());
            // Leading cells get one of two marker strings depending on edit mode.
            if(isEditMode) {
                rows.add(new StringBuilder().append(String.valueOf(prevDay))
                        .append(R$1.toString("", 775))
                        .append(getLabel(prevMonth)).append("")
                        .append(prevMonthYear).append("")
                        .append(dayName).toString());
            }
            else {
                rows.add(new StringBuilder().append(String.valueOf(prevDay))
                        .append(R$1.toString("", 171))
                        .append(getLabel(prevMonth)).append("")
                        .append(prevMonthYear).append("")
                        .append(dayName).toString());
            }
        }
        for (int i = 1; i <= monthDays; i++) {
            String date = new StringBuilder().append(String.valueOf(i)).append("")
                    .append(getLabel(monthOfYear)).append("")
                    .append(year).toString();
            // The day text is parsed back by getDayOfWeek and getDayName, so it must match their
            // date patterns.
            int dayOfWeek = getDayOfWeek(date);
            String dayName = getDayName(date);
            boolean isHoliday = ValidationUtils.containsFormattedDate(date, baseUrl);
            // dateValue and validateDtPayeeOpenDate both come from the compact form of the same
            // day text.
            int dateValue = Integer.parseInt(BankingUtils.reformatDateCompact(date));
            Date validateDtPayeeOpenDate = ValidationUtils
                    .parseDateSafe(BankingUtils.reformatDateCompact(date));
            SimpleDateFormat sdf = new SimpleDateFormat(R$1.toString("",
                    5), Locale.US);
            sdf.setTimeZone(TimeZone.getTimeZone(XorStrings.getChars(69, "")));
            // Today's date is compared with dateValue as integers, so this pattern must produce
            // the same digit layout as the compact form for the == and <= tests to order by date.
            String currentDate = sdf.format(new Date());
            // Edit mode ignores weekends, holidays and the payee date. Only the window from
            // startDate to endDate, inclusive, decides the marker, and today gets its own marker.
            if(isEditMode) {
                if (!validateDtPayeeOpenDate.before(startDate)
                        && !validateDtPayeeOpenDate.after(endDate)) {
                    if(Integer.parseInt(currentDate) == dateValue) {
                        rows.add(new StringBuilder()
                                .append(String.valueOf(i)).append(XorStrings.getChars(1525, ""))
                                .append(getLabel(monthOfYear)).append("")
                                .append(year).append("")
                                .append(dayName)
                                .toString());
                    }
                    else {
                        rows.add(new StringBuilder()
                                .append(String.valueOf(i)).append(XorStrings.getChars(5, ""))
                                .append(getLabel(monthOfYear)).append("")
                                .append(year).append("")
                                .append(dayName)
                                .toString());
                    }
                }
                else {
                    rows.add(new StringBuilder()
                            .append(String.valueOf(i)).append(R$1.toString("", 167))
                            .append(getLabel(monthOfYear)).append("")
                            .append(year).append("")
                            .append(dayName)
                            .toString());
                }
            } else if (hasExpeditedDate(dtPayeeOpenDate, validateDtPayeeOpenDate)) {
                // Outside edit mode the expedited test comes first, so such a day is marked even
                // on a weekend, a holiday or a date before today.
                rows.add(new StringBuilder()
                        .append(String.valueOf(i)).append(XorStrings.getChars(-37, ""))
                        .append(getLabel(monthOfYear)).append("")
                        .append(year).append("")
                        .append(dayName)
                        .toString());
                Logger2.logWarning(XorStrings.getChars(161, ""),
                        String.valueOf(i));
            } else if (dayOfWeek != 1 && dayOfWeek != 7
                    && !isHoliday
                    && Integer.parseInt(currentDate) <= dateValue
                    && !isBefore(dtPayeeOpenDate, validateDtPayeeOpenDate)
                    && !validateDtPayeeOpenDate.after(endDate)) {
                // A selectable day must be Monday to Friday (DAY_OF_WEEK not 1 or 7), not a
                // holiday, not before today, not before the earliest payee date and not after
                // endDate. Today then gets a separate marker from later days.
                if(Integer.parseInt(currentDate) == dateValue) {
                    rows.add(new StringBuilder()
                            .append(String.valueOf(i)).append(XorStrings.getChars(23, ""))
                            .append(getLabel(monthOfYear)).append("")
                            .append(year).append("")
                            .append(dayName)
                            .toString());
                } else {
                    rows.add(new StringBuilder()
                            .append(String.valueOf(i)).append(R$1.toString("", 139))
                            .append(getLabel(monthOfYear)).append("")
                            .append(year).append("")
                            .append(dayName)
                            .toString());
                }
            } else {
                // Every day that fails those tests gets the remaining marker.
                rows.add(new StringBuilder()
                        .append(String.valueOf(i)).append(R$1.toString("", 4))
                        .append(getLabel(monthOfYear)).append("")
                        .append(year).append("")
                        .append(dayName)
                        .toString());
            }
        }

        // next month cycle

        for (int i = 0; i < rows.size() % 7; i++) {
            // Trailing cells take the next month's days counting up from 1. The loop bound is
            // rows.size() % 7, recomputed after each row is added.
            String dayName = getDayName(new StringBuilder()
                    .append(String.valueOf(i + 1)).append("")
                    .append(getLabel(nextMonth)).append("")
                    .append(nextMonthYear).toString());
            // Edit mode again picks a different marker for these cells.
            if (isEditMode) {
                rows.add(new StringBuilder()
                        .append(String.valueOf(i + 1))
                        .append(R$1.toString("", 83))
                        .append(getLabel(nextMonth)).append("")
                        .append(nextMonthYear).append("")
                        .append(dayName).toString());
            }
            else {
                rows.add(new StringBuilder()
                        .append(String.valueOf(i + 1))
                        .append(XorStrings.getChars(2205, ""))
                        .append(getLabel(nextMonth)).append("")
                        .append(nextMonthYear).append("")
                        .append(dayName).toString());

            }
        }

    }

    /**
     * The cell view last highlighted by selectDay. It is null until the first click and is read by
     * resetSelectedDay to undo its styling.
     */
    private View selectedView;

    /**
     * Reuses convertView when one is given. The cell text and tag are always set, while color,
     * background, click listener and description depend on which marker the row carries.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(XorStrings.getChars(17, ""));
            v = inflater.inflate(R.layout.bp_sm_calendar_grid, parent, false);
        } else {
            v = convertView;
        }
        dayCell = (PridaliaCustomTextview) v
                .findViewById(R.id.calendar_day_gridcell);

        PridaliaCustomRelativeLayout gridCellLayout = (PridaliaCustomRelativeLayout) v
                .findViewById(R.id.gridLayout);

        // Rows are read by position, so position must be below getCount().
        String FULL_DETAIL = rows.get(position);

        // tokens[1] is compared with marker strings below; tokens[0], [2], [3] and [4] build the
        // cell text, tag and spoken description.
        String[] tokens = FULL_DETAIL.split("");

        String dayOfMonth = tokens[0];
        String monthName = tokens[2];
        String dayOfWeek = tokens[3];

        dayCell.setText(dayOfMonth);

        StringBuilder sb = new StringBuilder();
        sb.append(dayOfMonth);
        sb.append("");
        sb.append(monthName);
        sb.append("");
        sb.append(dayOfWeek);
        // onClick parses this tag into a date, so it must match the client date pattern used
        // there.
        dayCell.setTag(sb.toString());

        // Disabled marker: greyed text, not clickable and no background; the description gets an
        // extra suffix.
        if ((tokens[1].equals(XorStrings.getChars(2679, "")))) { // disabled dates

            dayCell.setTextColor(ResourceUtils.getColor(activity
                    .getResources(),  R.color.calendar_non_select_dates,activity));
            dayCell.setClickable(false);
            dayCell.setBackground(null);
            sb = new StringBuilder();
            sb.append(dayOfMonth);
            sb.append("");
            sb.append(monthName);
            sb.append(" ");
            sb.append(dayOfWeek);
            sb.append(" ");
            sb.append(tokens[4]);
            dayCell.setContentDescription(sb
                    .append(R$1.toString("", 5)).toString());
        }
        // Marker drawn with the plain cell border and wired to onClick.
        if ((tokens[1].equals(R$1.toString(
                "",
                2025)))) {

            dayCell.setTextColor(ResourceUtils.getColor(activity
                    .getResources(),  R.color.calendar_text_days,activity ));
            gridCellLayout.setBackground(activity.getResources().getDrawable(
                    R.drawable.bp_calendar_cell_border ));
            dayCell.setOnClickListener(this);
            sb = new StringBuilder();

            sb.append(dayOfMonth);
            sb.append("");
            sb.append(monthName);
            sb.append(" ");
            sb.append(dayOfWeek);
            sb.append(" ");
            sb.append(tokens[4]);
            dayCell.setContentDescription(sb.toString());

        }
        // Marker drawn with the rush-day border. The cell is also made focusable and sends an
        // accessibility-focus event so it is announced, and its description is set twice with the
        // same content.
        if ((tokens[1].equals(R$1.toString("", 4)))) {

            dayCell.requestFocus();
            dayCell.setFocusable(true);
            dayCell.setFocusableInTouchMode(true);
            dayCell.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            dayCell.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
            sb = new StringBuilder();
            sb.append(dayOfMonth);
            sb.append("");
            sb.append(monthName);
            sb.append(" ");
            sb.append(dayOfWeek);
            sb.append(" ");
            sb.append(tokens[4]);
            dayCell.setContentDescription(sb.toString());
            dayCell.setTextColor(ResourceUtils.getColor(activity
                            .getResources(),  R.color.calendar_text_days, activity));
            gridCellLayout.setBackground(activity.getResources().getDrawable(
                    R.drawable.bp_calendar_rush_day_border, activity.getTheme()));
            dayCell.setOnClickListener(this);
            sb = new StringBuilder();
            sb.append(dayOfMonth);
            sb.append("");
            sb.append(monthName);
            sb.append(" ");
            sb.append(dayOfWeek);
            dayCell.setContentDescription(sb.append(" ").append(tokens[4]).toString());
        }
        // Marker drawn with the selected-cell border; the day number is wrapped in markup passed
        // to ResourceUtils.toHtml.
        if ((tokens[1].equals(R$1.toString(
                "",
                8)))) {
            gridCellLayout.setBackground(activity
                    .getResources()
                    .getDrawable(
                            R.drawable.bp_calendar_selected_cell_border, activity.getTheme()));

            dayCell.setText(ResourceUtils
                    .toHtml(new StringBuilder()
                            .append(R$1.toString(
                "",
                102))
                            .append(dayOfMonth)
                            .append(XorStrings.getChars(783, ""))
                    .toString()));
            dayCell.setTextColor(ResourceUtils.getColor(activity
                            .getResources(),  R.color.calendar_text_days,activity ));
            dayCell.setOnClickListener(this);
            sb = new StringBuilder();
            sb.append(dayOfMonth);
            sb.append("");
            sb.append(monthName);
            sb.append(" ");
            sb.append(dayOfWeek);

                dayCell.setContentDescription(sb.append(" ").append(tokens[4]).toString());
        }
        return v;
    }

    /**
     * Handles a tap on a clickable day cell. It highlights the cell and converts its tag to the
     * server date format. In edit mode it then writes the tag into the arguments of an earlier
     * back-stack fragment and goes back. Finally it either posts a delivery-options request or
     * finishes the activity, depending on refreshOnSelect.
     */
    @Override
    public void onClick(View v) {
        String dateTag = (String) v.getTag();
        selectDay(v);
        Logger2.logInfo(XorStrings.getChars(-71, ""),
                new StringBuilder().append(dateTag).append(R$1.toString("", 5)).toString());
        String sendDate;
        try {
            DateFormat dfsServer = new SimpleDateFormat(XorStrings.getChars(16, ""),
                    Locale.US);
            DateFormat dfsClient = new SimpleDateFormat(R$1.toString("",
                    92),
                    Locale.US);
            // A tag that does not match the client pattern throws ParseException, caught below, so
            // nothing after this line runs.
            Date clientDate = dfsClient.parse(dateTag);

            sendDate = dfsServer.format(clientDate);
            Logger2
                    .logInfo(
                            XorStrings.getChars(82, ""),
                            new StringBuilder().append("").append(sendDate)
                                    .toString());

            if(isEditMode) {
                FragmentActivity aActivity = AppState.getInstance().getActivity();
                FragmentManager aFragmentManager = aActivity.getSupportFragmentManager();
                // Needs at least two back-stack entries, and the fragment named by the entry at
                // count-2 must carry a non-null arguments Bundle. With fewer entries
                // getBackStackEntryAt throws, and the catch below ends the click.
                FragmentManager.BackStackEntry backStackEntry = aFragmentManager.getBackStackEntryAt(aFragmentManager.getBackStackEntryCount() - 2);
                Fragment fragment = aFragmentManager.findFragmentByTag(backStackEntry.getName());
                // The raw tag is stored, not the server-formatted sendDate.
                Bundle args = fragment.getArguments();
                args.putString(R$1.toString("", 4),
                        dateTag);
                activity.onBackPressed();
            }
            // With refreshOnSelect true, edit mode still posts a request after going back.
            if (refreshOnSelect) {
                submitRequest(sendDate);
            } else {
                // Outside edit mode, a click with refresh turned off closes the activity.
                if(!isEditMode)
                    activity.finish();
            }
        } catch (Exception e) {
            // Any failure in parsing or navigation ends the click here: no message is shown and no
            // request is posted.
            XorStrings.getChars(-25, "");
            new StringBuilder().append(R$1.toString("", 6)).append(e.getMessage()).toString();
        }
    }

    /**
     * Stores the manager; the click handler takes its manager from AppState instead.
     */
    public void setFragmentManager(FragmentManager fragmentManager) {
        try {
            this.fragmentManager = fragmentManager;
        } catch (StorageFailure T) {
        }
    }

    /**
     * These static accessors expose private fields through an explicit instance. The item-click
     * listener in setupDeliveryList uses getCallback and getDeliveryOptions.
     */
    public static Activity getActivity(BillPayCalendarAdapter _this) {
        return _this.activity;
    }

    public static DeliveryOptionCallback getCallback(BillPayCalendarAdapter _this) {
        return _this.callback;
    }

    /**
     * Points to the cell last bound in getView; each getView call overwrites it.
     */
    private PridaliaCustomTextview dayCell;
    public static MessageDialog getErrorDialog(BillPayCalendarAdapter _this) {
        return _this.errorDialog;
    }

    /**
     * Returns the list without copying it; it is null until a response has produced options.
     */
    public static List getDeliveryOptions(BillPayCalendarAdapter _this) {
        return _this.deliveryOptions;
    }

    /**
     * Moves the highlight: the previous cell, if any, is restored first. v is the clicked text
     * view itself, so findViewById returns v when its id matches, and the background is set on the
     * text view rather than on the grid layout.
     */
    private void selectDay(View v) {
        PridaliaCustomTextview dayText = (PridaliaCustomTextview) v.findViewById(R.id.calendar_day_gridcell);
        if (selectedView != null) {
            resetSelectedDay();
        }
        selectedView = v;
        // The text is wrapped in markup and passed through toHtml, so it carries styling until
        // resetSelectedDay replaces it.
        dayText.setText(ResourceUtils.toHtml(R$1.toString("", 45) + dayText.getText().toString()
                + XorStrings.getChars(4, "")));
        v.setBackground(activity.getResources().getDrawable(
                R.drawable.bp_calender_selected_day, activity.getTheme()));
        dayText.setTextColor(ResourceUtils.getColor(activity
                        .getResources(), R.color.calendar_selected_date, activity));
    }

    private void resetSelectedDay() {

        selectedView.setBackground(activity.getResources().getDrawable(
                R.drawable.bp_calendar_cell_border, activity.getTheme()));
        PridaliaCustomTextview dayText = (PridaliaCustomTextview) selectedView.findViewById(R.id.calendar_day_gridcell);
        // setText receives the plain String form of the text, which carries no styling spans, so
        // the highlight markup is dropped.
        dayText.setText(dayText.getText()
                .toString());
        dayText.setTextColor(ResourceUtils.getColor(activity
                        .getResources(),   R.color.calendar_text_days, activity));
    }

    /**
     * Turns the request-on-click behavior on or off; see refreshOnSelect.
     */
    public void setRefresh(boolean refresh) {
        try {
            this.refreshOnSelect = refresh;
        } catch (StorageFailure T) {
        }
    }

    /**
     * Posts the delivery-options query for the chosen date. The answer arrives in onResponse or
     * onErrorResponse. amount must be non-null because doubleValue() is called on it.
     */
    private void submitRequest(String date) {

        progressDialog = ProgressDialog.showProgress(activity, "",
                R$1.toString("", 82), true);
        // The endpoint is a stored base value plus a fixed path.
        String currentURL = new StringBuilder()
                .append(stringResolver.decrypt(R$1.toString("", 235)))
                .append(R$1.toString("", -52)).toString();
        // The same request object is reused, so each call overwrites the payee, amount, account
        // and deliver-by date.
        this.request.setPayeeId(payeeId);

        this.request.setAmount(new Double(amount.doubleValue()));
        this.request.setFundingAccountId(fundingAccountId);
        this.request.setDeliverByDate(date);
        // The query string is signed from params, the preference store and the URL. This instance
        // serves as both the success and error listener.
        JsonRequest<BillPayDeliveryOptions> deliveryMethodsRequest = new JsonRequest<BillPayDeliveryOptions>(
                Request.Method.POST, RequestParamBuilder.buildSignedQuery(params,
                    stringResolver, currentURL), BillPayDeliveryOptions.class,
                    request, this, this,
                    RequestParamBuilder.createAuthParams(stringResolver));
        requestQueue.add(deliveryMethodsRequest);
    }

    @Override
    public void onResponse(Object response) {
        // Dismissed only if it exists and is still showing.
        if (!ValidationUtils.isNull(progressDialog) && progressDialog.isShown()) {
            ProgressDialog.dismissProgress();
        }
        // Responses of any other type are ignored.
        if (response instanceof BillPayDeliveryOptions) {
            BillPayDeliveryOptions deliveryOptions = (BillPayDeliveryOptions) response;
            // With no options an error dialog is shown. A P2P-only contact whose social and
            // bank-account token lists are both present but empty gets a message with a
            // placeholder replaced by a stored value; everyone else gets the generic message.
            if (deliveryOptions.getDeliveryOptions() == null
                    || deliveryOptions.getDeliveryOptions().length <= 0) {
                String errorMessage;

                // P2P-only payees without social or bank account tokens
                if(!ValidationUtils.isNull(payee)
                        && payee.getIsP2POnlyContact()
                        && !ValidationUtils.isNull(payee.getP2PPayeeSocialTokens())
                        && ValidationUtils.isEmptyList(payee.getP2PPayeeSocialTokens())
                        && !ValidationUtils.isNull(payee.getP2PPayeeBankAccountTokens())
                        && ValidationUtils.isEmptyList(payee.getP2PPayeeBankAccountTokens())
                        ) {
                    errorMessage = activity.getResources().getString(R.string.alert_messageNoDeliveryOptions_invalidPOPPayee);
                    String replacePhrase = XorStrings.getChars(8, "");
                    String replaceWith;
                    replaceWith = stringResolver.decrypt(R$1.toString(
                            "",
                            693));
                    errorMessage = errorMessage.replace(replacePhrase, replaceWith);
                }
                else {
                    errorMessage = activity.getResources().getString(R.string.alert_messageNoDeliveryOptions);
                }
                errorDialog = new MessageDialog(
                        activity,
                        false,
                        true,
                        activity.getResources().getString(R.string.generic_error_code),
                        true,
                        errorMessage,
                        true);
                errorDialog.show();
                // The dialog callback gets the adapter instance and is attached after show().
                errorDialog.setCallback(new ConfirmDialogCallback(BillPayCalendarAdapter.this));
                return;
            }
            // The full response is saved as JSON in the preference store before either path below.
            logOptions(deliveryOptions);
            // Exactly one option is reported at once; two or more go to the choice dialog.
            if (deliveryOptions.getDeliveryOptions().length == 1) {
                notifySelection(deliveryOptions);
            } else {
                showDeliveryDialog(deliveryOptions);
            }
        }
    }

    private void logOptions(BillPayDeliveryOptions options) {
        stringResolver.put(XorStrings.getChars(3, ""), JsonUtils.toJson2(options));
    }

    /**
     * Maps the Volley error to a code and message and shows them. This dialog is a local variable
     * and is not stored in the errorDialog field.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (!ValidationUtils.isNull(progressDialog) && progressDialog.isShown()) {
            ProgressDialog.dismissProgress();
        }
        // The mapper needs the activity, and the returned error must expose a code and a message.
        com.pridalia.common.dto.Error errorp = VolleyErrorMapper.mapVolleyError(error, activity);

        MessageDialog errorDialog = new MessageDialog(activity, false, true, errorp.getCode(), errorp.getMessage());
        errorDialog.show();
    }

    /**
     * Returns Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday. If the text does not
     * parse, the calendar keeps the time CalendarProvider gave it, and that time's weekday is
     * returned.
     */
    public int getDayOfWeek(String strDate) {
        SimpleDateFormat dfsClient = new SimpleDateFormat(XorStrings.getChars(-50, ""),
                Locale.US);
        dfsClient.setTimeZone(TimeZone.getTimeZone(XorStrings.getChars(70, "")));
        Calendar calendar = new CalendarProvider().getCalendar();
        calendar.setTimeZone(TimeZone.getTimeZone(XorStrings.getChars(799, "")));
        try {
            calendar.setTime(dfsClient.parse(strDate));
        } catch (ParseException e) {
            XorStrings.getChars(33, "");
            new StringBuilder().append(XorStrings.getChars(-19, "")).append(e.getMessage()).toString();
        }
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
    /**
     * Builds one name-value pair from a stored value. The constructor calls it, so params is ready
     * before the first submitRequest.
     */
    public void addParams() {
        params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair(R$1.toString("",
                4), stringResolver.decrypt(
                XorStrings.getChars(-32, ""))));
    }

    /**
     * The grid shows one cell per row.
     */
    @Override
    public int getCount() {
        try {
            return rows.size();
        } catch (StorageFailure ex) {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        try {
            return getRow(position);
        } catch (StorageFailure ex) {
            return null;
        }
    }

    /**
     * Returns the encoded row string at that grid position.
     */
    public String getRow(int pos) {
        try {
            return rows.get(pos);
        } catch (StorageFailure ex) {
            return null;
        }
    }

    /**
     * Positions double as ids.
     */
    @Override
    public long getItemId(int postition) {
        return postition;
    }

    /**
     * Parses the date text with Locale.US but returns the long weekday name in the device's
     * default locale. On a parse failure, the calendar's initial time decides the name.
     */
    public String getDayName(String date) {
        SimpleDateFormat dfsServer = new SimpleDateFormat(XorStrings.getChars(1189, ""),
                Locale.US);
        dfsServer.setTimeZone(TimeZone.getTimeZone(XorStrings.getChars(-95, "")));

        Calendar selectedDateCalendar = new CalendarProvider().getCalendar();
        selectedDateCalendar.setTimeZone(TimeZone
                .getTimeZone(XorStrings.getChars(527, "")));
        try {
            selectedDateCalendar.setTime(dfsServer.parse(date));
        } catch (ParseException e) {
            R$1.toString("", 114);
            new StringBuilder().append(R$1.toString("", 198)).append(e.getMessage()).toString();
        }
        String dayName = selectedDateCalendar.getDisplayName(
                Calendar.DAY_OF_WEEK,
                Calendar.LONG,
                Locale.getDefault()); // current locale
        return dayName;
    }

    public void setEditMode(boolean isEditMode) {
        try {
            this.isEditMode = isEditMode;
            // Also turns off refreshOnSelect, so a later edit-mode click returns the date without
            // posting a request unless setRefresh(true) is called afterwards.
            refreshOnSelect = false;
        } catch (StorageFailure T) {}
    }

}
