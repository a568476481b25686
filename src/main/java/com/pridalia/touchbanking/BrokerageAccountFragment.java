/*
 * Shows the names of the financial institutions carried in seed data from the fragment's
 * arguments, and returns the one the user taps to the AccountFragment. onCreateView inflates the
 * layout, finds the AccountFragment by its class-name tag, and reads the seed data and a title
 * from the arguments. It then calls populateList, which builds the adapter and the click handler.
 * A tap writes the chosen Fiinfo, the title and this class's simple name into that same bundle and
 * hands the bundle over through setBundle. Navigation then pops back to AccountTypeFragment if it
 * is shown, or else pops one entry.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.dto.Fiinfo;
import com.pridalia.common.dto.GetFISeedDataWSRs;
import com.pridalia.fsvframework.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BrokerageAccountFragment extends BaseFragment {
	private PridaliaCustomListView listView;
	private List<Fiinfo> fiinfos;
	private View view;
	private GetFISeedDataWSRs seedData;
	private Bundle arguments;
	private String title;
	private AccountFragment fragment;

	/**
	 * While ScreenState reports locked, back navigation does nothing; otherwise the base handling
	 * runs and then one back-stack entry is popped when an activity exists.
	 */
	@Override public void onBackPress() {
		if (!ScreenState.getInstance().isLocked()) {
			super.onBackPress();
			if(!ValidationUtils.isEmpty(currentActivity))
			{
				currentActivity.getSupportFragmentManager().popBackStack();
			}			
		}
	}
	
	public BrokerageAccountFragment(){
		
	}

	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		view = inflater.inflate(R.layout.tn_addaccount_brokeragelist, null);
		
		// The fragment found here is the one that later receives the user's selection through
		// setBundle in the click handler.
		fragment =  (AccountFragment)this.getActivity().getSupportFragmentManager().findFragmentByTag(AccountFragment.class.getName()); 
		ValidationUtils.isEmpty(getActivity());
		listView = (PridaliaCustomListView) view.findViewById(R.id.brokerageaccList);

		// Starting from an empty list means populateList still builds an empty adapter when no
		// arguments or seed data arrive.
		fiinfos = new ArrayList<Fiinfo>();
				
		if (!ValidationUtils.isEmpty(getArguments())) {
			arguments = getArguments();
			seedData = ((GetFISeedDataWSRs) arguments
					.getSerializable(R$1.toString("", 3363)));
			title = arguments.getString(StringDecoder.getChars(121, ""));
		}

		// seedData stays null when there were no arguments, so in that case the list keeps its
		// empty default.
		if (!ValidationUtils.isEmpty(seedData)) {
			fiinfos = seedData.getFiinfo();
		}
		
		populateList();

		return view;
	}

	private final void populateList() {
		List<String> fiinfosList = new ArrayList<String>();
		// Names are added in the same order as fiinfos, so a tapped list position indexes straight
		// into fiinfos in the click handler.
		for (int i = 0; i < fiinfos.size(); i++) {
			fiinfosList.add(fiinfos.get(i).getFiname().toString());
			DebugLog.logString(StringDecoder.getChars(-26, ""),
					new StringBuilder().append(R$1.toString("", 175)).append(fiinfosList.get(i)).toString());
		}

		AccountNameAdapter adapter = new AccountNameAdapter(getActivity(),
				R.layout.tn_accounttype_listitem, fiinfosList);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				DebugLog.logObject(
						R$1.toString("", 95),
						new StringBuilder().append("").append(
								fiinfos.get(position).getFiname().toString()).toString());
				// The result goes into the same bundle that held the incoming seed data, so the
				// bundle passed to setBundle carries both.
				arguments.putSerializable(StringDecoder.getChars(65, ""),
						(Serializable) fiinfos.get(position));
				arguments.putString(R$1.toString("", 17), title);
				arguments.putSerializable(StringDecoder.getChars(93, ""), BrokerageAccountFragment.class.getSimpleName());
				fragment.setBundle(arguments);
				currentActivity = ActivityProvider.getInstance().getActivity();
				if(!ValidationUtils.isEmpty(currentActivity))
				{
					// When an AccountTypeFragment is among the manager's fragments, navigation
					// pops back to it, skipping any screens in between; otherwise only this screen
					// is removed.
					if(isFragmentShown(currentActivity.getSupportFragmentManager().getFragments(), AccountTypeFragment.class.getName()))
					{
						TouchBankingFragment.popToFragment(AccountTypeFragment.class.getName());
					}else
					{
						currentActivity.getSupportFragmentManager().popBackStack();
					}
				}
			}
		});
	}

	@Override
	public void onResume() {  
		super.onResume();
		// Setting the header here applies it again each time the fragment resumes, not just when
		// it is created.
		setHeader(view, getResources().getString(R.string.tn_addaccount_brokerageheader));
	}
}
