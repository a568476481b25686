/*
 * Runs one web-service call for a fragment off the UI thread and hands the outcome back to that
 * fragment. onPreExecute shows a progress dialog and marks the session active. doInBackground
 * builds a client from a session-held base address plus serviceUrl, forwards the parameters and
 * calls the service. onPostExecute clears the dialog and the active flag, then passes a successful
 * result to a fragment method named at construction. The Result that method returns decides
 * whether a new screen replaces the fragment or an alert is shown. The untyped overrides are what
 * AsyncTask invokes, and they cast to the typed versions.
 */
package com.pridalia.popmoney.wsutils;

import android.content.DialogInterface;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.fsvframework.R;
import com.pridalia.popmoney.fragment.RequestMoney;
import com.pridalia.popmoney.fragment.RequestMoneyResult;
import com.pridalia.touchbanking.BankingUtils;
import com.pridalia.touchbanking.DebugLog2;
import com.pridalia.touchbanking.SessionState2;
import com.pridalia.touchbanking.TouchBankingFragment;
import com.pridalia.touchbanking.XorStrings;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class PopAsyncTaskHelper extends AsyncTask
{
  /**
   * Names a public method on the fragment's class that takes the Result's runtime class and
   * returns a Result; when blank, onPostExecute stops after the dialog and flag cleanup.
   */
  private String callbackMethod = null;
  private Fragment fragment = null;
  private String message = null;
  /**
   * Default destination; a non-null next screen in the callback's Result overrides it.
   */
  private Class<?> nextScreen = null;
  private String title = null;
  /**
   * Created at most once per task, in onPreExecute.
   */
  private ProgressDialog progressDialog = null;
  private String serviceUrl = null;
  private PopWebServiceClient.RequestMethod requestMethod = null;
  
  /**
   * Leaves requestMethod null, so the call uses RequestMethod.DEFAULT.
   */
  public PopAsyncTaskHelper(Fragment fragment, String callbackMethod, String title, String message, String serviceUrl, Class<?> nextScreen)
  {
    this.fragment = fragment;
    this.callbackMethod = callbackMethod;
    this.serviceUrl = serviceUrl;
    this.nextScreen = nextScreen;
    this.message = message;
    this.title = title;
  }
  
  public PopAsyncTaskHelper(Fragment fragment, String callbackMethod, String title, String message, String serviceUrl, Class<?> nextScreen, PopWebServiceClient.RequestMethod requestMethod)
  {
    this.fragment = fragment;
    this.callbackMethod = callbackMethod;
    this.serviceUrl = serviceUrl;
    this.nextScreen = nextScreen;
    this.message = message;
    this.title = title;
    this.requestMethod = requestMethod;
  }

  /**
   * The alert uses the fragment's activity, so the fragment must still be attached; its button
   * listener only dismisses the dialog.
   */
  private final void showAlert(String title, String message)
  {
    try
    {
      DialogInterface.OnClickListener l = new DialogInterface.OnClickListener()
      {
        public void onClick(final DialogInterface dialog, final int which)
        {
          try
          {
            dialog.dismiss();
            return;
          }
          catch(PopAsyncTaskHelper$ArrayOutOfBoundsException e)
          {
            return;
          }
        }
      };
      BankingUtils.showAlert(this.fragment.getActivity(), title, R.drawable.payment_failure, message, R$1.toString("", 3), l, false);
      return;
    }
    catch (PopAsyncTaskHelper$ArrayOutOfBoundsException e)
    {
    }
  }

  /**
   * Only the first parameter list is used. Any exception is logged and turns into a null result,
   * which onPostExecute reports as a failure alert.
   */
  public Result doInBackground(ArrayList<NameValuePair>... params)
  {
    try
    {
      ArrayList<NameValuePair> _params = new ArrayList<NameValuePair>();
      // serviceUrl is appended by plain concatenation, so it must be relative to the base address
      // held in session state.
      PopWebServiceClient _wsClient = new PopWebServiceClient(SessionState2.getInstance().getAttribute(R$1.toString("", 689)) + this.serviceUrl);
      if (params != null && params.length > 0)
        _params = params[0];
      if (_params != null && !_params.isEmpty()) {
        for (NameValuePair _x : _params) {
          // One reserved parameter is never forwarded to the service
          if (!XorStrings.getChars(-82, "").equalsIgnoreCase(_x.getName()))
            _wsClient.addParam(_x.getName(), _x.getValue());
         }
       }
      // For example, a task built with the six-argument constructor has a null requestMethod and
      // calls with DEFAULT.
      return _wsClient.callService(fragment.getActivity(),
          BankingUtils.isNull(requestMethod) ? PopWebServiceClient.RequestMethod.DEFAULT : requestMethod);
    } catch (Exception e) {
      DebugLog2.logInfo(XorStrings.getChars(113, ""), XorStrings.getChars(561, "") + e.getMessage());
    }
    
    return null;
  }
  
  public void onPostExecute(Result result)
  {
    super.onPostExecute(result);
    if ((this.progressDialog != null) && (ProgressDialog.isShowing()))
      ProgressDialog.dismiss();
    
    // Cleared even when no callback is set, undoing what onPreExecute set.
    SessionState2.getInstance().setActive(false);
    String _dialogTitle = "";
    String _dialogMessage = "";
    if (!BankingUtils.isBlank(this.callbackMethod))
    {
      try
      {
        // A null result, a failed one, or one whose success message is not valid JSON skips the
        // callback and gets the generic alert below.
        if (result != null && result.isSuccess() && BankingUtils.isValidJson(result.getSuccessMessage()))
        {
          // getMethod finds public methods only, and the parameter type must equal
          // result.getClass() exactly, so a Result subclass at run time needs a method declared
          // with that subclass.
          Method _callback_method = this.fragment.getClass().getMethod(this.callbackMethod, new Class[] {result.getClass()});
          Result _callback_result = (Result)_callback_method.invoke(this.fragment, new Object[] { result });
          if (_callback_result.isSuccess()) {
            this.nextScreen = _callback_result.getNextScreen() == null ? this.nextScreen : _callback_result.getNextScreen();
            // No destination means staying on the current screen with no alert.
            if (this.nextScreen == null)
              return;
            try
            {
              // Needs a public no-argument constructor; failures fall to the catch blocks below
              // and end in an alert.
              Object screen = this.nextScreen.newInstance();
              String str = screen.getClass().getCanonicalName();
              TouchBankingFragment cf = null; TouchBankingFragment f = null; int resId = 0;
              // Canonical name and getName agree for top-level classes, which is what this
              // comparison relies on.
              if (str.equalsIgnoreCase(RequestMoneyResult.class.getName()))
              {
                  f = ((RequestMoneyResult)screen);
                  cf = (TouchBankingFragment)this.fragment;
                  resId = ((TouchBankingFragment)this.fragment).getSessionId();
              }
              else if (str.equalsIgnoreCase(RequestMoney.class.getName()))
              {
                  // Resets the activity's saved-state flag before the back-stack pop. The pop is
                  // inclusive (flag 1), so the fresh RequestMoney replaces the old entry rather
                  // than stacking on it.
                  this.fragment.getActivity().onStateNotSaved();
                  this.fragment.getActivity().getSupportFragmentManager().popBackStack(RequestMoney.class.getName(), 1);
                  f = new RequestMoney();
                  cf = ((TouchBankingFragment)this.fragment);
                  resId = ((TouchBankingFragment)this.fragment).getSessionId();
              }
              else
              {
                  // Any other screen class is silently ignored.
                  return;
              }
              cf.replaceFragment(f, resId, true);
              return;
            }
            catch (InstantiationException e)
            {
              _dialogTitle = XorStrings.getChars(403, "");
              _dialogMessage = XorStrings.getChars(-28, "");
            }
            catch (IllegalAccessException e)
            {
              _dialogTitle = R$1.toString("", 6);
              _dialogMessage = XorStrings.getChars(82, "");
            }
          }
          else
          {
            // With no failure screen, an alert appears only if an alert message is present. With a
            // failure screen set, the generic alert below is shown instead.
            if (BankingUtils.isBlank(_callback_result.getFailureScreen())) {
              if (!BankingUtils.isBlank(_callback_result.getAlertMessage()))
                showAlert(R$1.toString("", 21), _callback_result.getAlertMessage());
              return;
            }
            _dialogTitle = XorStrings.getChars(435, "");
            _dialogMessage = XorStrings.getChars(1763, "");
          }
        }
        else
        {
          _dialogTitle = R$1.toString("", -94);
          _dialogMessage = XorStrings.getChars(6, "");
        }
        // Reached after instantiation errors, after a callback failure that names a failure
        // screen, and for unusable service results.
        showAlert(_dialogTitle, _dialogMessage);
      }
      catch (Exception e)
      {
        e.printStackTrace();
        showAlert(XorStrings.getChars(-93, ""), XorStrings.getChars(703, ""));
      }
    }
  }

  @Override
  public Object doInBackground(Object[] params)
  {
    try
    {
      return doInBackground((ArrayList[]) params);
    }
    catch (PopAsyncTaskHelper$ArrayOutOfBoundsException e)
    {
    }

    return null;
  }

  @Override
  public void onPostExecute(Object o)
  {
    try
    {
      onPostExecute((Result) o);
    }
    catch (PopAsyncTaskHelper$ArrayOutOfBoundsException e)
    {
    }
  }

  @Override
  public void onPreExecute()
  {
    try
    {
      if (progressDialog == null)
      {
        progressDialog = ProgressDialog.show(fragment.getActivity(), this.title, this.message, true);
        SessionState2.getInstance().setActive(true);
      }

      BankingUtils.cancelTaskIfOffline(this.fragment.getActivity(), this, progressDialog);
    }
    catch (Exception e)
    {
      DebugLog2.logInfo(R$1.toString("", -46), XorStrings.getChars(23, "") + e.getMessage());
    }
  }
}
