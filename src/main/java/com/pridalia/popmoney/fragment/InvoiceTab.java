/*
 * Shows one of two activity lists, chosen by an index in the fragment arguments. Index 0 groups
 * payments and scheduled or recurring payments by date and shows them through PaymentListAdapter.
 * Index 1 groups outbound invoices by group id, folds each group into one summary record, sorts
 * the records newest first and shows them through InvoiceAdapter. onCreateView reads the activity
 * response and a refresh flag from AppSession, then runs paymentWRSFunction or InvoiceWRSFunction.
 * Tapping a row replaces the container given by SessionIdProvider with a details fragment and
 * pushes it on the back stack, using the activity held by the static userHistory that newInstance
 * sets.
 */
package com.pridalia.popmoney.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.ActivityListWSRs;
import com.pridalia.common.dto.CEDate;
import com.pridalia.common.dto.InvoiceData;
import com.pridalia.common.dto.Payment;
import com.pridalia.common.dto.ScheduledAndRecurringPaymentsList;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.AppSession;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.BaseFragment2;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.InvoiceAdapter;
import com.pridalia.touchbanking.PaymentListAdapter;
import com.pridalia.touchbanking.SessionIdProvider;
import com.pridalia.touchbanking.XorStrings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * Acts as the click listener for the payment list only; the invoice list installs its own
 * anonymous listener.
 */
public class InvoiceTab extends BaseFragment2 implements OnItemClickListener {

	/**
	 * Summary rows from getInvoiceGroupList, sorted in place before they go to the adapter; the
	 * invoice click handler indexes into this list by row position, so its order must match the
	 * adapter's.
	 */
	List<InvoiceData> invoiceGroups;
	/**
	 * Holds a mix of Payment and ScheduledAndRecurringPaymentsList objects, filled by
	 * createObjList and passed to PaymentListAdapter; onItemClick tells the two kinds apart by
	 * class.
	 */
	private ArrayList<Object> listItems;

	private PridaliaCustomListView listView;
	private PridaliaCustomTextview emptyView;
	private ActivityListWSRs activityResponse;
	private PridaliaCustomRelativeLayout backgroundContainer;
	/**
	 * Static, so every InvoiceTab uses the value from the most recent newInstance call; all
	 * navigation goes through this field's activity.
	 */
	private static PopUserHistory userHistory;

	/**
	 * Both date maps are created as TreeMaps in onCreateView, so createObjList walks them in
	 * CEDate key order.
	 */
	private Map<CEDate, List<Object>> paymentsByDate = null;
	private Map<CEDate, List<Object>> scheduledByDate = null;
	/**
	 * Filled by groupInvoiceRequest and read again by viewInvoiceDetails to pass a whole group; it
	 * is null until the invoice path has run with at least one invoice.
	 */
	private Map<Long, List<InvoiceData>> invoiceGroupMap=null;

	/**
	 * Puts the index in the arguments bundle and sets the shared static host before the fragment
	 * exists, so a later call also changes it for earlier instances.
	 */
	public static InvoiceTab newInstance(int index, PopUserHistory userHistoryNav) {

		Bundle bundle = new Bundle();
		bundle.putInt(R$1.toString("", 96), index);
		 userHistory = userHistoryNav;
		InvoiceTab nextFrag = new InvoiceTab();
		nextFrag.setArguments(bundle);
		return nextFrag;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The collections are recreated on each view creation, so the grouping starts empty
		// instead of adding to an earlier pass.
		View rootView = inflater.inflate(R.layout.pop_invoice_tab, container, false);
		listView = (PridaliaCustomListView) rootView.findViewById(R.id.invoiceActivityList);
		emptyView = (PridaliaCustomTextview) rootView.findViewById(R.id.nodataFound);
		backgroundContainer = (PridaliaCustomRelativeLayout) rootView.findViewById(R.id.backgdContainer);
		activityResponse = new ActivityListWSRs();
		listItems = new ArrayList<Object>();
		paymentsByDate = new TreeMap<CEDate, List<Object>>();
		scheduledByDate = new TreeMap<CEDate, List<Object>>();
		if (getArguments() != null) {
			// The activity response comes from the session, not from the arguments; it replaces
			// the empty response created just above.
			this.activityResponse = (ActivityListWSRs) AppSession
					.getInstance().getAttribute(R$1.toString("", 113));

			// A missing flag counts as false and takes the else branch.
			Boolean isRefreshedActivity = (Boolean)AppSession.getInstance()
					.getAttribute(XorStrings.getChars(32, ""));
			// A missing index gives -1, which falls to the default branch and loads nothing.
			int index = getArguments().getInt(R$1.toString("", 1295), -1);
			if (isRefreshedActivity != null && isRefreshedActivity) {
				
				switch (index) {
				case 0:
					paymentWRSFunction();
					break;
				case 1:
					InvoiceWRSFunction();
					break;
				default:
					break;
				}
				return rootView;
			}else
			{
				// Without the refresh flag, only index 0 builds a list; index 1 leaves the list
				// unfilled.
				switch (index) {
				case 0:
					paymentWRSFunction();
					break;
				case 1:
					break;
				default:
					break;
				}
			}
			
		}
		return rootView;

	}

	/**
	 * Buckets scheduled items by next send date and payments by creation date, then merges and
	 * filters them in createObjList; if no items remain, it shows the empty-state container with
	 * the no-transfers text.
	 */
	private void paymentWRSFunction() {


		// This session attribute is written before any check, so it is set even when the response
		// is null.
		AppSession.getInstance().setAttribute(
				R$1.toString("", 5),
				R$1.toString("", 5));

		if (!BankingUtils.isNull(activityResponse)) {
			if (!BankingUtils.isNull(activityResponse
					.getGetScheduledAndRecurringPaymentsWSRs())) {
				if (!BankingUtils.isEmptyArray(activityResponse

						.getGetScheduledAndRecurringPaymentsWSRs()
						.getScheduledAndRecurringPaymentsList())) {
					
					for (ScheduledAndRecurringPaymentsList scheduledAndRecurringPaymentsList : activityResponse
							.getGetScheduledAndRecurringPaymentsWSRs()
							.getScheduledAndRecurringPaymentsList()) {
						// Items without a next send date are skipped; an item whose date is
						// already a key joins that list, so two items due on the same date share
						// one entry.
						if (!BankingUtils.isNull(scheduledByDate)&&!BankingUtils.isNull(scheduledAndRecurringPaymentsList.getNextTransferSendDate()) && scheduledByDate.containsKey(scheduledAndRecurringPaymentsList.getNextTransferSendDate())) {
							scheduledByDate.get(scheduledAndRecurringPaymentsList.getNextTransferSendDate()).add(scheduledAndRecurringPaymentsList);
						} else if (!BankingUtils.isNull(scheduledByDate) && !BankingUtils.isNull(scheduledAndRecurringPaymentsList.getNextTransferSendDate())) {
							List<Object> objList = new ArrayList<Object>();
							objList.add(scheduledAndRecurringPaymentsList);
							this.scheduledByDate.put(scheduledAndRecurringPaymentsList.getNextTransferSendDate(), objList);
						}
					}
				}
			}
			if (!BankingUtils.isNull(activityResponse.getGetPaymentsWSRs())) {
				if (!BankingUtils.isEmptyArray(activityResponse
						.getGetPaymentsWSRs().getPayment())) {
					for (Payment aPayment : activityResponse.getGetPaymentsWSRs()
							.getPayment()) {
						
						// Same bucketing for payments, keyed by creation date; payments without
						// one are dropped.
						if (!BankingUtils.isNull(paymentsByDate)&&!BankingUtils.isNull(aPayment.getCreationDate()) && paymentsByDate.containsKey(aPayment.getCreationDate())) {
							paymentsByDate.get(aPayment.getCreationDate()).add(aPayment);
						} else if (!BankingUtils.isNull(paymentsByDate) && !BankingUtils.isNull(aPayment.getCreationDate())) {
							List<Object> objList = new ArrayList<Object>();
							objList.add(aPayment);
							this.paymentsByDate.put(aPayment.getCreationDate(), objList);
						}
					}

				}
			}
			
			// Passes both fields; createObjList changes scheduledByDate in place and adds to
			// listItems.
			createObjList(paymentsByDate, scheduledByDate);
			
			DebugLog2.logError(XorStrings.getChars(4, ""),
					R$1.toString("", 6)+listItems.size());
			// With items, the background is hidden and this fragment handles clicks; otherwise the
			// background shows the empty text.
			if (!BankingUtils.isNull(listItems) && !BankingUtils.isEmptyList(listItems)) {


				// By Accessibility View
				listView.setContentDescription(getResources().getString(R.string.accessibility_pop_payment_activity_payments_list));

				backgroundContainer.setVisibility(View.GONE);
				PaymentListAdapter listingAdapter = new PaymentListAdapter(
						getActivity(),
						R.layout.pop_activity_payment_list_items, listItems);
				listView.setAdapter(listingAdapter);
				listView.setOnItemClickListener(this);

			} else {
				backgroundContainer.setVisibility(View.VISIBLE);
				emptyView.setText(getResources().getString(
						R.string.you_dont_have_any_transfers));

			}
		}

	}
	// Merges paymentsByDate into scheduledByDate and adds the entries whose date
	// compares below the date 180 days back to listItems.
	public void createObjList(Map<CEDate, List<Object>> paymentsByDate, Map<CEDate, List<Object>> scheduledByDate) {


		

		
		// After this loop scheduledByDate holds both kinds: payments for a date already present
		// are appended to that list, and lists for new dates are put in as the same list objects.
		for (Map.Entry<CEDate, List<Object>> pairs : paymentsByDate.entrySet()) {
			if (scheduledByDate.containsKey(pairs.getKey())) {
				scheduledByDate.get(pairs.getKey()).addAll(pairs.getValue());
			} else {
				scheduledByDate.put(pairs.getKey(), pairs.getValue());
			}
		}
		


		if (!BankingUtils.isEmptyMap(scheduledByDate)) {
			// Locale.US keeps the formatted cutoff independent of the device locale, so it can be
			// compared with the response's date strings.
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					R$1.toString("", -15),Locale.US);

			// Cutoff is the current time minus 180 days, formatted and wrapped in a CEDate so it
			// compares the same way as the map keys.
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.DATE, -180);
			CEDate date = new CEDate();
			date.setValue(dateFormat.format(cal.getTime()));
			Iterator<Map.Entry<CEDate, List<Object>>> it = scheduledByDate.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<CEDate,  List<Object>> pairs = it.next();
				// Because the map is a TreeMap, matching lists are added to listItems in key
				// order.
				if (date.compareTo(pairs.getKey()) > 0) {
					listItems.addAll( pairs.getValue());
				}
			}
		}
		
	}
	//creates Invoice Group list of invoice Data
	public List<InvoiceData> getInvoiceGroupList(Map<Long, List<InvoiceData>> invoiceGroupMap)
	{
		// Stays null when the map is empty; if an exception occurs mid-loop, it is logged and the
		// rows built so far are returned.
		List<InvoiceData> invlist=null;
		try
		{
			if(BankingUtils.isEmptyMap(invoiceGroupMap))
			{
				DebugLog2.logError(R$1.toString("", 3),R$1.toString("", 89));
				return null;
			}
			invlist=new ArrayList<InvoiceData>();

			Iterator<Map.Entry<Long, List<InvoiceData>>> invMapIterator = invoiceGroupMap.entrySet().iterator();

			while(invMapIterator.hasNext()) {
				Map.Entry<Long, List<InvoiceData>> pairs = invMapIterator.next();
				// Key 0 holds invoices outside any group, which are copied through one by one;
				// every other key folds into one new InvoiceData.
				if(pairs.getKey()==0)
				{
					invlist.addAll(pairs.getValue());
				}
				else{
					InvoiceData invoiceData=new InvoiceData();
					// All flags start false except singleOpenPayment; a single member with the
					// first receiver status clears it for the whole group.
					double amountPaid=0;
					double invoiceBalance = 0;
					boolean multipleReceiverOpenStates=false;
					boolean multiRecIncompletePayments=false;
					boolean multiRecReturnPayments=false;
					boolean multiRecMatchedPayments=false;
					boolean singleOpenPayment=true;
					for(InvoiceData invoiceGroupData:pairs.getValue()){

						// Totals always add up; paid amounts add only when present. For example,
						// members with totals 10 and 15 and paid amounts 10 and null give a total
						// of 25 and paid 10.
						invoiceBalance=invoiceBalance+invoiceGroupData.getInvTotal();

						if(!BankingUtils.isNull(invoiceGroupData.getInvAmountPaid()))
						{
							amountPaid=amountPaid+invoiceGroupData.getInvAmountPaid();
						}
						if(R$1.toString("", 4).equalsIgnoreCase(invoiceGroupData.getInvReceiverPaymentStatus()))
						{
							singleOpenPayment=false;
						}
						if((XorStrings.getChars(35, "")).equalsIgnoreCase(invoiceGroupData.getInvStatus())
								&&(R$1.toString("", -18)).equalsIgnoreCase(invoiceGroupData.getInvReceiverPaymentStatus()))
						{
							multiRecIncompletePayments=true;
						}
						if((R$1.toString("", 220)).equalsIgnoreCase(invoiceGroupData.getInvReceiverPaymentStatus()))
						{
							multipleReceiverOpenStates=true;
						}
						if((XorStrings.getChars(2499, "")).equalsIgnoreCase(invoiceGroupData.getInvReceiverPaymentStatus())
								&&R$1.toString("", 693).equalsIgnoreCase(invoiceGroupData.getInvPaymentStatus())
								&&!(XorStrings.getChars(1887, "")).equalsIgnoreCase(invoiceGroupData.getInvStatus()))
						{
							multiRecReturnPayments=true;
						}
						if((XorStrings.getChars(1045, "")).equalsIgnoreCase(invoiceGroupData.getInvReceiverPaymentStatus())
								&&R$1.toString("", 4).equalsIgnoreCase(invoiceGroupData.getInvPaymentStatus())
								&&(XorStrings.getChars(8, "")).equalsIgnoreCase(invoiceGroupData.getInvStatus()))
						{
							multiRecMatchedPayments=true;
						}




						// These four fields are copied from each member in turn, so the last
						// member in the list decides them.
						invoiceData.setInvCreatedDate(invoiceGroupData.getInvCreatedDate());
						invoiceData.setInvoiceNotifications(invoiceGroupData.getInvoiceNotifications());
						invoiceData.setGroupId(invoiceGroupData.getGroupId());
						invoiceData.setIsDeletable(invoiceGroupData.getIsDeletable());

					}

					// The status pair is chosen from the flags: a cleared singleOpenPayment gives
					// a fixed pair. Otherwise, with a return flag, the matched flag and the
					// absence of incomplete and open members give one pair, and matched with
					// either gives another. Return without matched gives a third. Without a return
					// flag, incomplete gives a fourth, open alone a fifth, and neither leaves both
					// statuses unset.
					if(singleOpenPayment)
					{

						if(multiRecReturnPayments)
						{
							if(multiRecMatchedPayments)
							{
								if(!multiRecIncompletePayments&&!multipleReceiverOpenStates&&multiRecMatchedPayments)
								{
									invoiceData.setInvStatus(XorStrings.getChars(5, ""));
									invoiceData.setInvReceiverPaymentStatus(R$1.toString("", -122));
								}
								else
								{
									invoiceData.setInvStatus(XorStrings.getChars(92, ""));
									invoiceData.setInvReceiverPaymentStatus(XorStrings.getChars(27, ""));
								}

							}
							else{
								invoiceData.setInvStatus(XorStrings.getChars(989, ""));
								invoiceData.setInvReceiverPaymentStatus(R$1.toString("", 5));
							}
						}

						else if(multiRecReturnPayments==false)
						{
							// When the return flag is absent, any incomplete member decides the
							// pair whatever the open flag holds.
							if(multiRecIncompletePayments&&(multipleReceiverOpenStates||!multipleReceiverOpenStates))
							{
								invoiceData.setInvStatus(R$1.toString("", 34));
								invoiceData.setInvReceiverPaymentStatus(XorStrings.getChars(1147, ""));
							}
							else if(multiRecIncompletePayments==false&&multipleReceiverOpenStates)
							{
								invoiceData.setInvStatus(XorStrings.getChars(-34, ""));
								invoiceData.setInvReceiverPaymentStatus(R$1.toString("", 4));
							}

						}

					}
					else
					{
						invoiceData.setInvStatus(R$1.toString("", 3009));
						invoiceData.setInvReceiverPaymentStatus(R$1.toString("", 3));

					}

					// Totals are written after the status choice, from the sums over all members.
					invoiceData.setInvTotal(invoiceBalance);
					invoiceData.setInvAmountPaid(amountPaid);

					invlist.add(invoiceData);
				}

			}

		}catch(Exception e)
		{
			DebugLog2.logInfo(XorStrings.getChars(41, ""),XorStrings.getChars(5, "")+e.getMessage());

		}
		return invlist;
	}

	//returns the invoices grouped by their group id
	public  Map<Long, List<InvoiceData>> groupInvoiceRequest(){
		// Rebuilds invoiceGroupMap from the outbound invoices, keyed by group id. On an empty list
		// it only logs and returns the field's earlier value, which is null on the first call; an
		// exception such as a missing response part is logged the same way.
		try{
			List <InvoiceData> invList=	activityResponse.getGetOutboundInvoicesWSRs().getInvoiceData();
			if(!BankingUtils.isEmptyList(invList))
			{
				invoiceGroupMap=new HashMap<Long, List<InvoiceData>>();
				for(InvoiceData invoiceData:invList){
					if(invoiceGroupMap.containsKey(invoiceData.getGroupId()))
					{
						invoiceGroupMap.get(invoiceData.getGroupId()).add(invoiceData);
					}
					else{
						List<InvoiceData> invoiceGroupList=new ArrayList<InvoiceData>();
						invoiceGroupList.add(invoiceData);
						invoiceGroupMap.put(invoiceData.getGroupId(), invoiceGroupList);
					}
				}
			}
			else
			{
				DebugLog2.logError(XorStrings.getChars(3, ""),XorStrings.getChars(6, ""));	
			}
		}
		catch(Exception e)
		{

			DebugLog2.logInfo(XorStrings.getChars(127, ""),XorStrings.getChars(53, "")+e.getMessage());

		}
		return invoiceGroupMap;

	}

	/**
	 * Written by the comparator in InvoiceWRSFunction and returned at the end of each compare
	 * call.
	 */
	private int comparisonResult;
	/**
	 * Builds the invoice list: groups and folds the invoices, sorts the summaries newest first,
	 * and sets the adapter and click handler. An empty invoice list shows the no-request text
	 * instead.
	 */
	private final void InvoiceWRSFunction(){
		AppSession.getInstance().setAttribute(
				XorStrings.getChars(6, ""),
				R$1.toString("", 6));
		if (!BankingUtils.isNull(activityResponse)) {
			if (!BankingUtils.isNull(activityResponse
					.getGetOutboundInvoicesWSRs())) {
				if (!BankingUtils.isEmptyList(activityResponse
						.getGetOutboundInvoicesWSRs().getInvoiceData())) {
					backgroundContainer.setVisibility(View.GONE);
					
					// Any exception from grouping, sorting or adapter setup is caught below and
					// only logged, leaving the background already hidden.
					try {
						invoiceGroups = 	getInvoiceGroupList(groupInvoiceRequest());
						// No locale is given here, so parsing uses the device default locale.
						final SimpleDateFormat format = new SimpleDateFormat(XorStrings.getChars(3, ""));
						Comparator<InvoiceData> comparator = new Comparator<InvoiceData>() {
							

							@Override
							public int compare(final InvoiceData lhs,
									final InvoiceData rhs) {
								try{
									// A null date on either side compares as equal, so those rows
									// keep no defined position relative to dated rows.
									if((BankingUtils.isNull(lhs.getInvCreatedDate()))||(BankingUtils.isNull(rhs.getInvCreatedDate())))
									{
										comparisonResult=0;
										return comparisonResult;
									}
									else{
										// The later date sorts first: a row created on day 5
										// returns -1 against one from day 3, so it comes before
										// it.
										if (format.parse(lhs.getInvCreatedDate().getValue()).after(format.parse(rhs.getInvCreatedDate().getValue()))) {
											comparisonResult = -1;
										} else if (format.parse(lhs.getInvCreatedDate().getValue()).before(format.parse(rhs.getInvCreatedDate().getValue()))){
											comparisonResult = 1;
										} else {
											comparisonResult = 0;
										}
									}


								}catch(ParseException e)
								{
									DebugLog2.logVerbose(R$1.toString("", 1953), XorStrings.getChars(1749, "")+e.getMessage());
								}
								return comparisonResult;
							}
						};
						// Sorting happens before the adapter is built, so row positions match
						// invoiceGroups indexes in the click handler.
						java.util.Collections.sort(invoiceGroups, comparator);	 
						listView.setContentDescription(getResources().getString(R.string.accessibility_pop_payment_activity_sentrequest_list));
						InvoiceAdapter invoiceAdapter = new InvoiceAdapter(
								getActivity(),
								R.layout.pop_activity_invoice_list_items,
								invoiceGroups);
						invoiceAdapter.notifyDataSetChanged();
						listView.setAdapter(invoiceAdapter);
						listView.setOnItemClickListener(new OnItemClickListener() {

							@SuppressWarnings("rawtypes")
							@Override
							public void onItemClick(AdapterView<?> parent, View view,
									int index, long id) {
								
								// Passes the summary at the tapped position and the text shown in
								// that row's invoiceName view.
								viewInvoiceDetails(invoiceGroups.get(index), ((PridaliaCustomTextview) view.findViewById(R.id.invoiceName)).getText().toString());
							}
						});
					} catch (Exception e) {

						DebugLog2.logInfo(
								R$1.toString("", 6),
								XorStrings.getChars(195, "")
										+ e.getMessage());
					}



				} else {
					emptyView
					.setText(getResources().getString(R.string.you_dont_have_any_request));
					backgroundContainer.setVisibility(View.VISIBLE);					

				}

			}

		}
	}
	@SuppressWarnings("serial")
	public void viewInvoiceDetails(InvoiceData invoiceData, String viewName){
		InvoiceHistoryDetails invoiceHistoryDetailsFragment = new InvoiceHistoryDetails();
		Bundle bundle = new Bundle();
		bundle.putString(XorStrings.getChars(855, ""), viewName);
		if(!BankingUtils.isNull(invoiceData.getGroupId())){
			bundle.putLong(XorStrings.getChars(-14, ""),invoiceData.getGroupId());
		}

		if(!BankingUtils.isNull(invoiceData.getInvId())){
			bundle.putString(R$1.toString("", 405), invoiceData.getInvId().toString());
		}
		// The ArrayList cast holds because groupInvoiceRequest stores every group as an ArrayList.
		if(invoiceData.getGroupId() >0)
			bundle.putSerializable(XorStrings.getChars(18, ""),(ArrayList<InvoiceData>)(invoiceGroupMap.get(invoiceData.getGroupId())));
		else	if(invoiceData.getGroupId() ==0)
			bundle.putSerializable(XorStrings.getChars(99, ""),invoiceData);
		invoiceHistoryDetailsFragment.setArguments(bundle);
		FragmentManager fragmentManager = userHistory.getActivity()
				.getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		// Pops back-stack entries above the one named after this class, leaving that entry, before
		// the new transaction is committed.
		fragmentManager.popBackStackImmediate(getClass().getName(),
				0);
		// The details fragment replaces the shared container and is added to the back stack under
		// its own class name, so back returns to this tab.
		fragmentTransaction.replace(
				SessionIdProvider.getContainerId(),
				invoiceHistoryDetailsFragment,
				invoiceHistoryDetailsFragment.getClass().getName());
		fragmentTransaction.addToBackStack(invoiceHistoryDetailsFragment
				.getClass().getName());
		fragmentTransaction.commit();
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view,
			final int index, final long id) {
		// The row object decides the details view: scheduled or recurring items open
		// PaymentHistoryDetails with the boolean set true, plain payments with it false.
		Object o = parent.getItemAtPosition(index);
		if(o.getClass().isAssignableFrom(ScheduledAndRecurringPaymentsList.class)){
			ScheduledAndRecurringPaymentsList scheduledAndRecurringPaymentsList = (ScheduledAndRecurringPaymentsList) o;

			if (!BankingUtils.isNull(scheduledAndRecurringPaymentsList)) {
				PaymentHistoryDetails paymentHistoryDetailsFragment = new PaymentHistoryDetails();
				Bundle bundle = new Bundle();
				bundle.putBoolean(R$1.toString("", 74), true);
				bundle.putSerializable(R$1.toString("", -20),
						scheduledAndRecurringPaymentsList);
				paymentHistoryDetailsFragment.setArguments(bundle);

				FragmentManager fragmentManager = userHistory.getActivity()
						.getSupportFragmentManager();

				FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction();
				fragmentManager.popBackStackImmediate(getClass().getName(),
						0);
				fragmentTransaction.replace(
						SessionIdProvider.getContainerId(),
						paymentHistoryDetailsFragment,
						paymentHistoryDetailsFragment.getClass().getName());
				fragmentTransaction.addToBackStack(paymentHistoryDetailsFragment
						.getClass().getName());
				fragmentTransaction.commit();
			}
		}

		// A separate if rather than an else, so each class is checked independently.
		if(o.getClass().isAssignableFrom(Payment.class)){
			Payment payment = (Payment) o;

			if (!BankingUtils.isNull(payment)) {
				PaymentHistoryDetails paymentHistoryDetailsFragment = new PaymentHistoryDetails();
				Bundle bundle = new Bundle();
				bundle.putBoolean(R$1.toString("", 5), false);
				bundle.putSerializable(XorStrings.getChars(86, ""),payment);
				paymentHistoryDetailsFragment.setArguments(bundle);

				FragmentManager fragmentManager = userHistory.getActivity()
						.getSupportFragmentManager();

				FragmentTransaction fragmentTransaction = fragmentManager
						.beginTransaction();
				fragmentManager.popBackStackImmediate(getClass().getName(),
						0);
				fragmentTransaction.replace(
						SessionIdProvider.getContainerId(),
						paymentHistoryDetailsFragment,
						paymentHistoryDetailsFragment.getClass().getName());
				fragmentTransaction.addToBackStack(paymentHistoryDetailsFragment
						.getClass().getName());
				fragmentTransaction.commit();
			}
		}
	}

	@Override
	public void onBackPress() {
		// Pops the back stack of the shared current activity, then runs the base handling; only
		// InvoiceTabException is caught and ignored, other exceptions propagate.
		try {
			BaseFragment2.currentActivity.getSupportFragmentManager().popBackStack();
			super.onBackPress();
		} catch (InvoiceTabException e) {
		}
	}

}
