/*
 * Decides where the user goes after single sign-on, using SSO data saved in encrypted preferences.
 * processSsoResponse parses that record, stores the session id and the component to relaunch, then
 * opens SsoFollowUpFragment, returns, or calls routeSsoData. routeSsoData maps the record's
 * redirection page to a fragment class and starts a TransferNowActivitiesTask, shows an
 * AccountDatePickerFragment, or falls back to showErrorAndRedirect. The static packageName and
 * className are shared state: processSsoResponse writes them and the error dialog's click handler
 * reads them, so that handler depends on an earlier processSsoResponse call.
 */
package com.pridalia.touchbanking;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;
import com.pridalia.common.dto.TnSsoData;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SsoRouter {
  /**
   * Both fields stay null until processSsoResponse assigns them.
   */
  private static String packageName;
  private static String className;

  public static String getClassName() {
    return className;
  }

  public static String getPackageName() {
    return packageName;
  }
  
  /**
   * f must be a BaseFragment when the page maps to AccountDatePickerFragment, because it is cast
   * there.
   */
  private static void routeSsoData(Fragment f, TnSsoData data) {
    String redirectionPage = null;
    // Each level of the record is checked, so any missing part leaves redirectionPage null, clazz
    // null and the error branch chosen.
    if (!ValidationUtils.isEmpty(data) && !ValidationUtils.isEmpty(data.getProcessSSOKeyWSRs())
        && !ValidationUtils.isEmpty(data.getProcessSSOKeyWSRs().getRedirectionPage())) {
      redirectionPage = data.getProcessSSOKeyWSRs().getRedirectionPage();
    }

    Class<?> clazz = null;
    if (!ValidationUtils.isEmpty(redirectionPage)) {
      clazz = UrlUtils.getPageClass(redirectionPage);
    }

    // Classes are compared by fully qualified name, ignoring case.
    if (!ValidationUtils.isEmpty(clazz) && clazz.getName().equalsIgnoreCase(
        ActivitiesFragment.class.getName())) {

        TransferNowActivitiesTask task = new TransferNowActivitiesTask(
            f, StringDecoder.getChars(1683, ""));
  
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair(
            StringDecoder.getChars(1435, ""), R$1.toString("", 343)));
        // The second parameter is the value BankingUtils.getDateDaysAgo returns for 180.
        params.add(new BasicNameValuePair(
            StringDecoder.getChars(89, ""),
            BankingUtils.getDateDaysAgo(180)));
        params.add(
            new BasicNameValuePair(R$1.toString("", 144), R$1.toString("", 4)));
  
        // The list is wrapped in a one-element array to fit the task's varargs of lists.
        task.execute(new ArrayList[]{params});
    } else if (!ValidationUtils.isEmpty(clazz)
        && clazz.getName().equalsIgnoreCase(AccountDatePickerFragment.class.getName())){
      AccountDatePickerFragment df = new AccountDatePickerFragment();
      ((BaseFragment)f).showFragment(
          df, ((BaseFragment)f).container.getId(), true);          
    } else {
        showErrorAndRedirect(
            f,
            "",
            StringDecoder.getChars(6, ""));
    }
  }

  /**
   * Only SsoFlowException is caught; any other runtime error reaches the caller.
   */
  public static void processSsoResponse(Fragment f, ServiceResponse response) {
    try {
      
      EncryptedPrefs prefs = new EncryptedPrefs(
          ActivityProvider.getInstance().getActivity(),
          R$1.toString("", 1323), 
          StringDecoder.getChars(54, ""), 
          true);
      
      String ssoData = prefs.get(StringDecoder.getChars(5, ""));
      TnSsoData data = (TnSsoData) JsonUtils.fromJson3(ssoData, TnSsoData.class);

      // component used to relaunch the calling app
      packageName = prefs.get(StringDecoder.getChars(105, ""));
      className = prefs.get(StringDecoder.getChars(175, ""));
  
      StringBuilder sb = new StringBuilder()
          .append("")
          .append(data);
      DebugLog.logObject(R$1.toString("", 1197), sb.toString());

      if (!ValidationUtils.isEmpty(data)) {
        // The session id is stored before the completeness check, so a partial record still sets
        // it.
        ServiceCall.setSessionId(data.getUserSessionID());
      }
  
      // With incomplete data, routing happens only for a non-null cancelled response; routing null
      // data ends in the error dialog because no redirection page is found.
      if (ValidationUtils.isEmpty(data) 
          || ValidationUtils.isEmpty(data.getProcessSSOKeyWSRs())
          || ValidationUtils.isEmpty(data.getGetNamedCEPropertiesWSRs())
          || ValidationUtils.isEmpty(data.getGetNamedCEPropertiesWSRs().getCeDataProperties())) {
          if(ValidationUtils.isEmpty(response) || !response.isCancelled()) {
            return;
          }
          routeSsoData(f, data);
          return;
      }
      
      // These first two property values are only logged and do not change the route.
      String tag = StringDecoder.getChars(29, "");
      String firstValue = BankingUtils.getCePropertyValue(data, StringDecoder.getChars(71, ""));
      DebugLog.logObject(tag, firstValue);

      String secondTag = StringDecoder.getChars(1225, "");
      String secondValue = BankingUtils.getCePropertyValue(data, R$1.toString("", 100));
      DebugLog.logObject(secondTag, secondValue);

      String flagValue = BankingUtils.getCePropertyValue(data, R$1.toString("", 184));
      String optionValue =  BankingUtils.getCePropertyValue(data, StringDecoder.getChars(46, ""));
      
      if (!ValidationUtils.isEmpty(flagValue) && "".equalsIgnoreCase(flagValue)) {
        // Here an empty or matching option opens the follow-up fragment instead of routing, which
        // again needs f to be a BaseFragment.
        if (ValidationUtils.isEmpty(optionValue) 
            || StringDecoder.getChars(141, "").equalsIgnoreCase(optionValue)) {
          DebugLog.logString(
              R$1.toString("", 1715), 
              StringDecoder.getChars(48, ""));

          SsoFollowUpFragment fragment = new SsoFollowUpFragment();
          ((BaseFragment)f).showFragment(fragment, ((BaseFragment)f).getContainerId(), true);
          
          return;          
        } else if(ValidationUtils.isEmpty(response) || !response.isCancelled()) {
          return;
        }
      } else if(ValidationUtils.isEmpty(response) || !response.isCancelled()) {
        return;
      }
      
      routeSsoData(f, data);
    } catch (SsoFlowException e) {
    	return;
    }
  }
  
  /**
   * Shows a dialog whose single listener leaves the SSO flow once the user clicks.
   */
  private static void showErrorAndRedirect(final Fragment f, String title, String text) {
    try {
      DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.dismiss();
          
          // When enabled, the stored component is launched in a new task if both names are known,
          // and the current activity finishes either way; otherwise the back stack pops through
          // the TnSsoFragment entry.
          if (ActivityProvider.getInstance().isEnabled()) {
            Intent i = new Intent(R$1.toString("", 1947));
            if(!ValidationUtils.isEmpty(getPackageName()) 
                && !ValidationUtils.isEmpty(getClassName())) {
              ComponentName cn = new ComponentName(getPackageName(), getClassName());
              i.setComponent(cn);
              i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              f.getActivity().startActivity(i);
            }
            
            f.getActivity().finish();
          } else {
            f.getActivity().getSupportFragmentManager().popBackStack(
                TnSsoFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
          }
          
          // The session timer stops in both branches.
          SessionTimer.stopTimer();
        }            
      };
        
      ValidationUtils.showDialog(
          f.getActivity(), 
          title, 
          text, 
          StringDecoder.getChars(5, ""), 
          listener, 
          false);
    } catch (SsoFlowException e) {
    	return;
    }
  }  
  
}
