/*
 * Runs one network request off the main thread for an AccountDatePickerFragment and feeds the
 * parsed result back into it. onPreExecute shows a progress dialog and locks the screen.
 * doInBackground delegates to performRequest, which builds a ServiceCall against a root domain
 * read from encrypted preferences. onPostExecute hands the response to handleResponse, which
 * unlocks the screen every time it runs, releasing the lock taken in onPreExecute. Request
 * failures are caught and reach handleResponse as a null response.
 */
package com.pridalia.touchbanking;

import android.os.AsyncTask;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ServiceRequestTask2 extends AsyncTask<ArrayList<NameValuePair>, Void, ServiceResponse> {
  private ProgressDialog progressDialog = null;
  private AccountDatePickerFragment page;
  private String progressMessage;
  private String endpoint;
  private boolean replaceList;
  private ServiceCall.RequestMode requestMode = null;
  private boolean reloadOnSuccess = false;


  /**
   * replace is unboxed into a boolean, so passing null throws here.
   */
  public ServiceRequestTask2(AccountDatePickerFragment page, String progressMessage,
      String endpoint, Boolean replace) {
    this.page = page;
    this.progressMessage = progressMessage;
    this.endpoint = endpoint;
    this.replaceList = replace;
  }

  /**
   * Same as the four-argument form; reload makes a non-empty result also call onReset.
   */
  public ServiceRequestTask2(AccountDatePickerFragment page, String progressMessage,
      String endpoint, Boolean replace, Boolean reload) {
    this.page = page;
    this.progressMessage = progressMessage;
    this.endpoint = endpoint;
    this.replaceList = replace;
    this.reloadOnSuccess = reload;
  }

  public ServiceResponse performRequest(ArrayList<NameValuePair>... args)  {
    ServiceResponse response = null; 

    try {
      // Perform the request
      EncryptedPrefs prefs = new EncryptedPrefs(ActivityProvider.getInstance().getActivity(),
          R$1.toString("", 3), R$1.toString("", 15), true);

      String rootDomain = prefs.get(R$1.toString("", 46));

      ServiceCall c = new ServiceCall(rootDomain + endpoint, page.getActivity());
      ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

      // Only the first list is used and further lists are ignored; with no argument the empty list
      // stays, so no parameters are sent.
      if (args != null && args.length > 0) {
        params = args[0];
      }

      if (params != null && !params.isEmpty()) {
        for (NameValuePair param : params) {
          // A parameter whose name matches this one fixed name, ignoring case, is left out of the
          // call.
          if (!R$1.toString("", -14).equalsIgnoreCase(param.getName())) {
            c.addParam(param.getName(), param.getValue());
          }
        }
      }

      DebugLog.logObject(StringDecoder.getChars(3, ""), c.getParams());

      // A null requestMode falls back to DEFAULT.
      if(ValidationUtils.isEmpty(requestMode)) {
        response = c.execute(page.getActivity(), ServiceCall.RequestMode.DEFAULT);
      } else {
        response = c.execute(page.getActivity(), requestMode);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }        

    return response;
  }

  public void dismissProgressDialog() {
    if (!ValidationUtils.isEmpty(progressDialog)) {
      progressDialog.dismiss();
    }

  }

  @Override
  public ServiceResponse doInBackground(ArrayList<NameValuePair>... args) {
    try {
      return performRequest(args);
    } catch (RequestTaskException e) {
      return null;
    }
  }

  @Override
  public void onPreExecute() {
    try {
      // The dialog is built only once per task, so a repeat call neither creates a second dialog
      // nor locks the screen again.
      if (progressDialog == null) {
        progressDialog = ProgressDialog.show(page.getActivity(), "",
            progressMessage, true);
        progressDialog.setIndeterminate(true);
        ScreenState.getInstance().setLocked(true);
      }

      ValidationUtils.runTask(page.getContext(), this, progressDialog);
    } catch(Exception e) {
      String tag = R$1.toString("", -11);
      StringBuilder sb = new StringBuilder();
      sb.append(R$1.toString("", 1363));
      sb.append(e.getMessage());
      DebugLog.logEvent(tag, sb.toString());
    }
  }

  @Override
  public void onPostExecute(ServiceResponse response) {
    try {
      handleResponse(response);
    } catch (RequestTaskException e) {
    }
  }

  public void handleResponse(ServiceResponse response)  {
    if (!ValidationUtils.isEmpty(progressDialog)) {
      if (progressDialog.isShowing()) {
        progressDialog.dismiss();
      }
    }

    ScreenState.getInstance().setLocked(false);

    List<String> displayItems = null;

    // Parsing happens only for a successful response that has body content.
    if (response != null && response.isSuccessful() && ValidationUtils.hasContent(response.getBody())) {

      DebugLog.logObject(R$1.toString("", -77), response.toString());
      displayItems = page.parseResponse(response);
    }

    if (displayItems != null && !displayItems.isEmpty()) {

      // replaceList chooses whether the parsed items go to the fragment's add callback or its
      // remove callback.
      if(replaceList) {
        page.onItemsAdded(displayItems);
      } else {
        page.onItemsRemoved(displayItems);
      }

      if(reloadOnSuccess) {
        page.onReset();
      }
    } else {
      // The error dialog appears only for a non-null unsuccessful response; a null response, or a
      // successful one yielding no items, shows nothing.
      if(response != null && !response.isSuccessful()) {
        ValidationUtils.showErrorDialog(page.getContext());
      }
    }
  }
}
