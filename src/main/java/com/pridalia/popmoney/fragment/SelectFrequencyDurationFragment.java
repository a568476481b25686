package com.pridalia.popmoney.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.AppState;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.ScreenManager;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.util.List;

public class SelectFrequencyDurationFragment extends TouchBankingFragment implements TouchBankingFragment.ActivityResultListener {

	private View rootView;
	Bundle arguments;
	List<String> frequencyOptions;
	boolean showFrequency;
	private PridaliaCustomListView listView;

	RecurringPayment recurringPayment;
	private final void populateList() {
		try {
			FreqDurationAdapter adapter = new FreqDurationAdapter(getActivity(),
					R.layout.frequency_list_item, frequencyOptions, true);
			listView.setAdapter(adapter);
		} catch (SelectFrequencyDurationException e) {
		}
	}
	private final void initControls()
	{
		try {
			listView = (PridaliaCustomListView)rootView.findViewById(R.id.frequencyList);
		} catch (SelectFrequencyDurationException e) {
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.pop_frequency_duration, container,false);
			initControls();
			arguments = getArguments();
			if(!BankingUtils.isNull(arguments)){
				frequencyOptions= arguments.getStringArrayList(R$1.toString("\u00039\"&", -17) );
				showFrequency = arguments.getBoolean(R$1.toString("~kuvZo{nudl`}", 24));
				}
			populateList();
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				arguments = new Bundle();
				if(showFrequency){
					arguments.putBoolean(XorStrings.getChars(3 , "ekw@umx\u007fnbnw"),true);
					arguments.putInt(XorStrings.getChars(3, "ev`wrmgirEi" ), position);
					arguments.putString(R$1.toString("azl{~icmvDhbv", 167 ), frequencyOptions.get(position));
				}
				else {
					arguments.putBoolean(XorStrings.getChars(4 , "bjtC}{k\u007feb`"),true);
					arguments.putInt(XorStrings.getChars(87 , "3-+;/520\u0016$"), position);
					arguments.putString(XorStrings.getChars(1485 , ");=1%;<:\u0001/'="),frequencyOptions.get(position));
				}
				getActivity().onBackPressed();
				recurringPayment.onActivityResult(arguments);
				}
		});
		ScreenManager.getInstance((Context) this.getActivity()).setCurrentActivity(this.getActivity());
		ScreenManager.getInstance((Context) this.getActivity()).setCurrentFragment(this);
		recurringPayment = (RecurringPayment)AppState.getInstance().getActivity().getSupportFragmentManager().findFragmentByTag(RecurringPayment.class.getName());
		return rootView;
	}	
	
	@Override
	public void onResume() {
		super.onResume();
		if (showFrequency)
			setupToolbar(rootView, getResources().getString( R.string.pop_selectFrequency_title));
		else
			setupToolbar(rootView, getResources().getString( R.string.pop_selectDuration_title));
	}



	@Override
	public void onActivityResult(Bundle data) {
		//Do not implement
	}
	public class FreqDurationAdapter extends ArrayAdapter<String> {
		public int layoutResource;
		public FreqDurationAdapter(Context context, int resource, List<String> items, boolean showLabel) {
			super(context, resource,items);
			layoutResource = resource;
			this.context = context;
			this.items = items;
			this.showLabel = showLabel;
		}
		public Context context;
		public List<String> items=null;
		public boolean showLabel;
		
		public View getCustomView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = getActivity().getLayoutInflater();
			convertView = inflater.inflate(layoutResource, parent, false);
			TextView itemLabel = (TextView) convertView.findViewById(R.id.label1);
			itemLabel.setText(items.get(position));
			return convertView;
		}
		
		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			try {
				return getCustomView( position, convertView,  parent);
			} catch (SelectFrequencyDurationException e) {
				return null;
			}
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				return getCustomView(position, convertView, parent);
			} catch (SelectFrequencyDurationException e) {
				return null;
			}
		}
	}
	
	@Override
	public void onBackPress() {
		try {
			TouchBankingFragment.currentActivity.getSupportFragmentManager().popBackStack();
			super.onBackPress();
		} catch (SelectFrequencyDurationException e) {
		}
	}
}
