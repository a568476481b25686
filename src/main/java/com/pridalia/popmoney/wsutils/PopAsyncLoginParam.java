/*
 * Runs a web-service call for a login screen in the background while a progress dialog is shown,
 * then moves to the next fragment or shows an alert. onPreExecute shows the dialog and marks the
 * session active. doInBackground reads a stored package and class name from the session, builds
 * the request from a session base URL plus the suffix, and sends every parameter but one. A
 * successful JSON result is handed to the LoginRegistration for agreement handling. onPostExecute
 * dismisses the dialog, clears the active flag and routes on the result. The alert's button uses
 * the package and class names saved by doInBackground.
 */
package com.pridalia.popmoney.wsutils;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.popmoney.fragment.LoginRegistration;
import com.pridalia.popmoney.fragment.Popmoney;
import com.pridalia.popmoney.fragment.TermsCondtions;
import com.pridalia.popmoney.wsutils.PopWebServiceClient.RequestMethod;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.XorStrings;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.impl.client.BasicCookieStore;

/**
 * The task takes a list of request parameters, reports no progress and yields a Result, which is
 * null on any failure.
 */
public class PopAsyncLoginParam extends AsyncTask<ArrayList<NameValuePair>, Void, Result> {
  
  
  
  private LoginRegistration loginRegistration = null;
  
  private String progressTitle;
  
  private String progressMessage = "";
  
  private ProgressDialog progressDialog = null;
  
  /**
   * Appended to the base URL read from the session to form the request URL.
   */
  private String serviceUrlSuffix = null;
  /**
   * Set on the background thread and read later by the alert's click handler.
   */
  private String packageName = null;
  private String className = null;
  /**
   * Starts null and is only filled from the result in onPostExecute.
   */
  private Class<?> nextScreen = null;
 
  
  /**
   * Null here makes the call use RequestMethod.DEFAULT.
   */
  private RequestMethod requestMethod = null ;
  /**
   * The client only receives this store when it already holds cookies.
   */
  private CookieStore cookieStore ; 
  
  public PopAsyncLoginParam(LoginRegistration loginRegistration, String progressMessage,String serviceUrlSuffix) {
    this.loginRegistration = loginRegistration;
    this.progressMessage = progressMessage;
    this.serviceUrlSuffix = serviceUrlSuffix;
  }
  
  /**
   * Parameters a constructor does not take stay null.
   */
  public PopAsyncLoginParam(LoginRegistration loginRegistration, String progressMessage,String serviceUrlSuffix , RequestMethod requestMethod) {
    this.loginRegistration = loginRegistration;
    this.progressMessage = progressMessage;
    this.serviceUrlSuffix = serviceUrlSuffix;
    this.requestMethod = requestMethod ;
  }
  
  
  public PopAsyncLoginParam(LoginRegistration loginRegistration, String progressMessage,String serviceUrlSuffix , RequestMethod requestMethod , CookieStore cookieStore) {
    this.loginRegistration = loginRegistration;
    this.progressMessage = progressMessage;
    this.serviceUrlSuffix = serviceUrlSuffix;
    this.requestMethod = requestMethod ;
    this.cookieStore = cookieStore ;
  }
  
  @Override
  public void onPreExecute() {
    try {
      // The guard keeps the dialog from being created twice for the same task.
      if ( null == progressDialog  ) {
        progressDialog = ProgressDialog.show(loginRegistration.getActivity(), progressTitle,progressMessage, true);
        SessionState2.getInstance().setActive(true);
      }
      // Runs after the dialog is up, so the task may be cancelled with its dialog when the device
      // is offline.
      BankingUtils.cancelTaskIfOffline(loginRegistration.getActivity(), this, progressDialog) ;
    } catch (Exception e) {
      // Any exception here is only logged; the task still goes on.
      DebugLog2.logInfo(XorStrings.getChars(39,""), XorStrings.getChars(164,"")+e.getMessage());
    }
  }

  @Override
  public Result doInBackground(ArrayList<NameValuePair>... parameters) {
    SessionState2 sessionState = SessionState2.getInstance();
    packageName = (String) sessionState.getAttribute(XorStrings.getChars(22-18,""));
    className = (String) SessionState2.getInstance().getAttribute(XorStrings.getChars(79-57,""));
    
  
    try {
      PopWebServiceClient client = null ;
      // The base URL is joined to the suffix as a string, so a null session attribute gives "null"
      // followed by the suffix.
      client = new PopWebServiceClient(SessionState2.getInstance().getAttribute(XorStrings.getChars(-27,"")) + serviceUrlSuffix);
      if ( null != cookieStore &&  ! BankingUtils.isEmptyList(cookieStore.getCookies())) {
      client.setCookieStore(cookieStore);
      } else {
        cookieStore = new BasicCookieStore() ;
      }
      ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
      // Only the first list passed to execute is used; any further lists are ignored.
      if (null != parameters && parameters.length > 0) {
        params = parameters[0];
      }
       
      if (null != params && ! params.isEmpty()) {
        // every parameter except the excluded name is sent with the request
        for (NameValuePair param : params) {
          // The name match ignores case.
          if ( ! XorStrings.getChars(56+62,"").equalsIgnoreCase(param.getName()) ) {
            client.addParam(param.getName(), param.getValue());
          }
        }
      }
      
      Result result = null ;
      
      if ( BankingUtils.isNull(requestMethod)) {
           result = client.callService(loginRegistration.getActivity(),RequestMethod.DEFAULT);
        } else {
           result = client.callService(loginRegistration.getActivity(),requestMethod);
        }
      
      // A failed result, a null result or a non-JSON success message all fall through to the null
      // return below.
      if (null != result && result.isSuccess() && BankingUtils.isValidJson(result.getSuccessMessage())) {
        // The LoginRegistration may return a different Result, which becomes the task's result.
        result = loginRegistration.manageAggreementDetails(result);
        return result ;
      }
      
    } catch (Exception e) {
      DebugLog2.logInfo(XorStrings.getChars(2475,""), new StringBuilder(R$1.toString("",-8-12)).append(e.getMessage()).toString());
    }
    return null ;
  }
  
 
  
  @Override
  public void onPostExecute(Result result) {
    super.onPostExecute(result);
    String message = "";
    String title = "";

    if (null != progressDialog &&  ProgressDialog.isShowing()) {
        ProgressDialog.dismissDialog();
    }
    
   SessionState2.getInstance().setActive(false);
   // A null result covers a failed call, a non-JSON reply and an exception, so it gets one generic
   // error dialog.
   if (null == result) {
      new BankingUtils().showErrorDialog(loginRegistration.getContext(), R$1.toString("", 2793), XorStrings.getChars(-5, ""));
      return;
   }
   if (result.isSuccess()) {
      if (result.isToNavigateTonextScreen()) {
        // A next screen carried by the result wins; with none, the field keeps its value, which is
        // null on a fresh task.
        nextScreen = (null == result.getNextScreen()) ? nextScreen : result.getNextScreen();
        if (null != nextScreen) {
          try {
            // Needs an accessible no-argument constructor; the two reflection exceptions it can
            // throw are only logged below.
            Object nextScreenObj = nextScreen.newInstance();
            Class<? extends Object> nextScreenClass = nextScreenObj.getClass();
            // Only these two fragment types are shown; an instance of any other class is created
            // and then dropped.
            if (nextScreenClass.getCanonicalName().equalsIgnoreCase(Popmoney.class.getName())) {
              Popmoney popmoeny = (Popmoney) nextScreenObj;
              loginRegistration.replaceFragment(popmoeny, loginRegistration.getSessionId(), true);
            } else if (nextScreenObj.getClass().getCanonicalName().equalsIgnoreCase(TermsCondtions.class.getName())) {
              TermsCondtions termsCond = (TermsCondtions) nextScreenObj;
              loginRegistration.replaceFragment(termsCond, loginRegistration.getSessionId(), true);
            }
          } catch (InstantiationException e) {
            DebugLog2.logInfo(R$1.toString("",33), new StringBuilder(R$1.toString("",929/198)).append(e.getMessage()).toString());
          } catch (IllegalAccessException e) {
            DebugLog2.logInfo(XorStrings.getChars(1247,""), new StringBuilder(R$1.toString("",210/42)).append(e.getMessage()).toString());
          }
        } else {
          // Success that asks for navigation but names no screen shows an alert instead.
          title = XorStrings.getChars(54,"");
          message = R$1.toString("",-25+53);
          showAlert( title, message);
        }
      }
    } else {
      // A failure whose alert message is blank shows nothing.
      if (!BankingUtils.isBlank(result.getAlertMessage())) {
         title = R$1.toString("",935);
         message = result.getAlertMessage();
         showAlert( title, message);
      }
    }
  }
  private final void showAlert(String title, String message) {
    try {
      BankingUtils.showAlert(loginRegistration.getActivity(), title,
          com.pridalia.fsvframework.R.drawable.payment_failure, message,XorStrings.getChars(6,""), new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              // relaunch the stored component before closing this screen
              if (!BankingUtils.isBlank(packageName) && !BankingUtils.isBlank(className)) {
                // An explicit component is set, so the intent goes to the stored package and
                // class.
                Intent intent = new Intent(R$1.toString("",-41));
                intent.setComponent(new ComponentName(packageName, className));
                loginRegistration.startActivity(intent);
              }
              // The activity is finished whether or not the relaunch took place.
              loginRegistration.getActivity().finish();  
            }
          }, false);
    } catch (ArrayOutOfBoundsException e) {
    }
  }
  /**
   * An unchecked exception type, caught and ignored in showAlert.
   */
  public static class ArrayOutOfBoundsException extends RuntimeException {
  }

}
