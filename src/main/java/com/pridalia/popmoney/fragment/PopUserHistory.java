/*
 * Shows a transaction-history screen with one or two tabs, depending on a session flag, and then
 * sends the user back to a caller. onCreateView reads the caller's package and class names and the
 * tab flag from SessionState2, builds the TabHost tabs, and starts an ActivityAsyncHelper request
 * whose parameters include a date 180 days back. The ViewPager gets its adapter only in
 * onUpdateActivity, using the tabCount set in onCreateView, so there are as many pages as tabs.
 * The page and tab listener callbacks keep the selected page and the selected tab in step.
 * ProcessWsResponse and onBackPress choose between showing the Popmoney fragment, popping the back
 * stack, resetting the session and launching the caller activity by its stored component.
 */
package com.pridalia.popmoney.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.PridaliaCustomTextview;
import com.pridalia.common.dto.PopSsoData;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.wsutils.ActivityAsyncHelper;
import com.pridalia.popmoney.wsutils.PopAccountsAsyncTask;
import com.pridalia.popmoney.wsutils.ProcessWebServiceData;
import com.pridalia.popmoney.wsutils.Result;
import com.pridalia.touchbanking.ActivityUpdateListener;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.BaseFragment2;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.InvoicePagerAdapter;
import com.pridalia.touchbanking.SessionLogoutTask;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.SingletonFlag;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PopUserHistory extends BaseFragment2 implements ActivityUpdateListener,
        TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
	
	private InvoicePagerAdapter pagerAdapater;
	private View rootView;
	private ViewPager viewPager;
	private TabHost tabHost;
	/**
	 * Set in onCreateView to 1 or 2 and passed to InvoicePagerAdapter, so the pager shows one page
	 * per tab.
	 */
	private int tabCount;
	
	/**
	 * Package and class of the activity to return to, read from session state in onCreateView;
	 * blank values change how onBackPress behaves.
	 */
	private String packageName;
	private String className;
	/**
	 * Set to false once onBackPress has dealt with SSO redirection data, which skips the caller
	 * launch or back-stack pop below it; nothing sets it back to true.
	 */
	private boolean shouldHandleBack=true;
	
	/**
	 * Returns to the stored caller class unless both the invoice limits and the account services
	 * came back, in which case the Popmoney fragment is shown. Null, failed or non-JSON results go
	 * straight to the caller.
	 */
	public void ProcessWsResponse(Result result) {
		String activityName = className;
		if (result != null && result.isSuccess() && BankingUtils.isValidJson(result.getSuccessMessage())) {
			PopSsoData pData = (PopSsoData) ProcessWebServiceData.process(result.getSuccessMessage(), new PopSsoData());
			boolean isInoiceLimitsProcessed = false, isAccountServicesWSRsProcessed = false;
			// Each level is checked because any of them may be absent from the parsed response;
			// only a present aggregate limit is stored.
			if(!BankingUtils.isNull(pData.getGetInvoiceLimitsWSRs()) && !BankingUtils.isNull(
					pData.getGetInvoiceLimitsWSRs().getAggregateLimitList())&&!BankingUtils.isNull(pData.getGetInvoiceLimitsWSRs().getAggregateLimitList().getAggregateLimit())) {
				SessionState2.getInstance().setAttribute(XorStrings.getChars(6, ""), pData.getGetInvoiceLimitsWSRs().getAggregateLimitList().getAggregateLimit());
				isInoiceLimitsProcessed = true;
			}
			if (!BankingUtils.isNull(pData.getGetAccountServicesWSRs())) {
				((PopSsoData)SessionState2.getInstance().getAttribute(XorStrings.getChars(6, ""))).setGetAccountServicesWSRs(pData.getGetAccountServicesWSRs());
				isAccountServicesWSRsProcessed = true;
			}
			// Both parts are required: for example, limits present but account services missing
			// leaves activityName as className.
			if (isInoiceLimitsProcessed && isAccountServicesWSRsProcessed) {
				activityName = Popmoney.class.getName();
			}
		}
		callPreviousActivity(activityName);
	}
	
	@Override  
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.pop_activity_history, null/* parent*/);
		
		// Registers this fragment and its activity as current in the shared session before the
		// rest of the setup.
		SessionState2.getInstance().setCurrentActivity(getActivity());
		SessionState2.getInstance().setCurrentFragment(this);
		BankingUtils.prepareActivity(this.getActivity());
		BankingUtils.prepareView(getActivity(), rootView);
		
		packageName = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(1855, ""));
		className = (String) SessionState2.getInstance().getAttribute(R$1.toString("", 6));
		// A null flag is treated as false, which gives a single tab.
		Boolean showPaymentTab = (Boolean)SessionState2.getInstance().getAttribute(XorStrings.getChars(-61 - 48, ""));
		
		viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);
		
		tabHost = (TabHost) rootView.findViewById(android.R.id.tabhost);
		// setup() must run before tabs are added when the TabHost is found by id rather than
		// hosted by a TabActivity.
		tabHost.setup();
		if((showPaymentTab != null) && showPaymentTab) {
			TextView tv1 = new TextView(getActivity());
			setupTab(tv1, getResources().getString(R.string.pop_activity_history_Payments));
			
			TextView tv2 = new TextView(getActivity());
			setupTab(tv2, getResources().getString(R.string.pop_activity_history_SentRequests));
			tabCount = 2;
		}
		else {
			TextView tv1 = new TextView(getActivity());
			setupTab(tv1, getResources().getString(R.string.pop_activity_history_Payments));
			tabCount = 1;
		}
		
		// Page selection sets the current tab and a tab change sets the pager item, so the two
		// stay aligned.
		viewPager.setOnPageChangeListener(this);
		tabHost.setOnTabChangedListener(this);
		
		ActivityAsyncHelper activitysaysync = new ActivityAsyncHelper(getActivity(), this);		
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(XorStrings.getChars(54, ""), R$1.toString("", 12)));
		params.add(new BasicNameValuePair(XorStrings.getChars(183, ""), BankingUtils.getDateDaysAgo(180)));
		// The request runs asynchronously; the pager has no adapter until onUpdateActivity runs.
		activitysaysync.execute(params);
		
		return rootView;
	}
	
	/**
	 * Because the test is contains, any name that includes Popmoney's class name takes the
	 * fragment path. Otherwise the stored caller component is launched with
	 * FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above it in the task. Any exception,
	 * such as one from a null name, is only logged.
	 */
	private final void callPreviousActivity(String activityName){
		try{

			if(activityName.contains(Popmoney.class.getName())){
				replaceFragment(new Popmoney(), getSessionId(), true);								
			}else{
				Intent intent = new Intent (R$1.toString("" , 5));
				intent.setComponent(new ComponentName(packageName, className));
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);	
			}

		}catch(Exception ex){
			DebugLog2.logError(XorStrings.getChars(77, ""), XorStrings.getChars(473, "")+ex.getMessage());
		}
	}
	
	@SuppressWarnings("deprecation")
	private void setupTab(final View view, final String tag) {
		// The inflated view becomes the tab indicator, and the content factory returns the view
		// passed in.
		View tabview = createTabView(tabHost.getContext(), tag);
		TabHost.TabSpec setContent = tabHost.newTabSpec(tag).setIndicator(tabview).setContent(
				new TabHost.TabContentFactory() {
					public View createTabContent(String tag) {
						return view;
					}
				});
		@SuppressWarnings("deprecation")
		Drawable divider = null;
		int color;
		// API 23 and above use the theme-aware drawable and color calls; older versions use the
		// deprecated ones.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
			divider = this.getResources().getDrawable(R.drawable.line_one, getActivity().getTheme());
			color = ContextCompat.getColor(appContext, R.color.listview_divider);
		} else {
			if (null != tabHost && null != tabHost.getTabWidget()){
				tabHost.getTabWidget().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
			}			
			divider = this.getResources().getDrawable(R.drawable.line_one);
			color = this.getResources().getColor(R.color.listview_divider);
		}		
		// SRC_ATOP tints the divider with the list-divider color while keeping the drawable's own
		// alpha shape.
		divider.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
		tabHost.getTabWidget().setDividerDrawable(divider);		
		tabHost.addTab(setContent);
		
		// The flag is read again for each tab added; when it is absent or false, the first tab's
		// indicator is hidden.
		Boolean showPaymentTab = (Boolean)SessionState2.getInstance().getAttribute(R$1.toString("", 1377));
		
		// Hide the first tab when the payment tab is not enabled
		if((showPaymentTab == null) || !showPaymentTab) {
			if((tabHost != null) && (tabHost.getTabWidget() != null)
					&& (tabHost.getTabWidget().getChildAt(0) != null)){
				tabHost.getTabWidget()
						.getChildAt(0)
						.setVisibility(View.GONE);
			}			
		}
		
		// Shows the first tab's viewControl marker as the initial selection indicator.
		if((tabHost != null) && (tabHost.getTabWidget() != null)
				&& (tabHost.getTabWidget().getChildAt(0) != null)){
			tabHost.getTabWidget()
					.getChildAt(0)
					.findViewById(R.id.viewControl)
					.setVisibility(View.VISIBLE);
		}
	}
	
	private final View createTabView(final Context context, final String text) {
		try {
			View view = LayoutInflater.from(context).inflate(R.layout.pop_tabs_bg, null);
			PridaliaCustomTextview tv = (PridaliaCustomTextview) view.findViewById(R.id.tabsText);
			tv.setText(text);
			return view;
		}
		catch (PopUserHistoryException e) {
			return null;
		}
	}
	
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		try {
			// Sets the tab to the one already current, so the selection stays unchanged while
			// pages scroll.
			tabHost.setCurrentTab(tabHost.getCurrentTab());
		}
		catch (PopUserHistoryException e) {
		}
	}
	@Override
	public void onPageSelected(int position) {
		try {
			tabHost.setCurrentTab(position);
		}
		catch(PopUserHistoryException e) {
		}
	}
	@Override
	public void onPageScrollStateChanged(int state) {}
	
	/**
	 * Moves the pager to the selected tab. With two tabs it clears the viewControl marker on both,
	 * then shows the marker on the selected tab.
	 */
	@Override
	public void onTabChanged(String tabId) {
		int tabPos = tabHost.getCurrentTab();
		viewPager.setCurrentItem(tabPos);
		Boolean showPaymentTab = (Boolean)SessionState2.getInstance().getAttribute(R$1.toString("", 36 - 42));
		if((showPaymentTab != null) && showPaymentTab) {
			 tabHost.getTabWidget().getChildAt(0).findViewById(R.id.viewControl).setVisibility(View.GONE);
			 tabHost.getTabWidget().getChildAt(1).findViewById(R.id.viewControl).setVisibility(View.GONE);
		}
		 if( (tabHost != null) && (tabHost.getTabWidget() != null)
					&& (tabHost.getTabWidget().getChildAt(tabPos) != null)){
				tabHost.getTabWidget()
						.getChildAt(tabPos)
						.findViewById(R.id.viewControl)
						.setVisibility(View.VISIBLE);
			}	
	}
	@Override
	public void onUpdateActivity() {
		// A new adapter with tabCount pages is built on each call; the child fragment manager
		// keeps the pages nested in this fragment.
		pagerAdapater = new InvoicePagerAdapter(getChildFragmentManager(), this, tabCount);
		viewPager.setAdapter(pagerAdapater);
		pagerAdapater.notifyDataSetChanged();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The toolbar is set up again on every resume.
		setupToolbar(rootView, getResources().getString(R.string.pop_activity));
	}	
	
	@Override
	public void onBackPress() {
		Intent intent;
		if(!SessionState2.getInstance().isActive()){
			PopSsoData ssoData = (PopSsoData)SessionState2.getInstance().getAttribute(R$1.toString("", 37*53));
			// Without a stored caller component, the back stack is popped only when the SSO
			// redirection page matches one key.
			if (BankingUtils.isBlank(packageName) || BankingUtils.isBlank(className)) {
				intent = new Intent();
				if (null != ssoData && null != ssoData.getProcessSSOKeyWSRs()) {
					String redirectionKey = ssoData.getProcessSSOKeyWSRs().getRedirectionPage();
					if (!BankingUtils.isBlank(redirectionKey) && R$1.toString("", 637).equals(redirectionKey)) {
						getActivity().getSupportFragmentManager().popBackStack();
					}
				}			
			} else {
				// With a caller component and SSO data, the redirection page decides. A matching
				// key either reloads accounts through PopAccountsAsyncTask or pops the back stack,
				// depending on the source page. Any other key, or a blank one, resets the session
				// with code 102.
				if (null != ssoData && null != ssoData.getProcessSSOKeyWSRs()) {
					String redirectionKey = ssoData.getProcessSSOKeyWSRs().getRedirectionPage();
					if (!BankingUtils.isBlank(redirectionKey)) {
						if (XorStrings.getChars(9, "").equals(redirectionKey)) {
							String sourcePage = (String)SessionState2.getInstance().getAttribute(R$1.toString("", 2695));
							if (XorStrings.getChars(456/112, "").equals(sourcePage)) {
								SessionState2.getInstance().removeAttribute(XorStrings.getChars(5, ""));
								PopAccountsAsyncTask popAsynTask = new PopAccountsAsyncTask(this, XorStrings.getChars(153, ""), R$1.toString("", -78));						
								popAsynTask.execute(new ArrayList[]{});
							} else {
								getActivity().getSupportFragmentManager().popBackStack();
							}
						} else {
							new SessionLogoutTask(getActivity(), 102).runSessionReset();
						}					    
					} else {
						new SessionLogoutTask(getActivity(), 102).runSessionReset();
					}
					// SSO handling takes precedence, so the caller launch below is skipped.
					shouldHandleBack = false;
				}
				
				if (shouldHandleBack) {
					try {
						// When the singleton flag is enabled, returns to the caller activity and
						// finishes the host. Otherwise it pops the back stack up to and including
						// the entry named after this class.
						if (SingletonFlag.getInstance().isEnabled()) {
							intent = new Intent(R$1.toString("", -15));
							intent.setComponent(new ComponentName(packageName, className));
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(intent);
							getActivity().finish();
						} else {
							getActivity().getSupportFragmentManager().popBackStack(PopUserHistory.class.getName(), getActivity().getSupportFragmentManager().POP_BACK_STACK_INCLUSIVE);
						}
					}
					catch(Exception e) {
						DebugLog2.logError(XorStrings.getChars(4, ""), XorStrings.getChars(57*21, ""));
					}
				}				
			}
			
			// Runs after the custom handling on every inactive-session path.
			super.onBackPress();
		}
	}

}
