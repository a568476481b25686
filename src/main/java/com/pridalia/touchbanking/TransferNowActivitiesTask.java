/*
 * Runs one request in the background and routes its result into the activities screen. The
 * pre-execute step shows a progress dialog and locks ScreenState. The background step posts the
 * given name-value pairs to a base URL read from encrypted prefs plus the path. The post-execute
 * step unlocks the screen, parses a successful body, and stores it as JSON in prefs. From any
 * fragment other than HomeFragment it then shows a new ActivitiesFragment; from HomeFragment it
 * updates an existing one and calls the listener.
 */
package com.pridalia.touchbanking;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;
import com.pridalia.common.customwidgets.ProgressDialog;
import com.pridalia.common.dto.TransferNowActivitiesWSRs;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class TransferNowActivitiesTask extends AsyncTask<ArrayList<NameValuePair>, String, ServiceResponse> {

  private Fragment fragment;
  private ProgressDialog progressDialog;
  /**
   * Stays null with the two-argument constructor, which disables the HomeFragment update path.
   */
  private Refreshable listener = null;
  private String path;

  public TransferNowActivitiesTask(Fragment fragment, String path) {
    this.fragment = fragment;
    this.path = path;
  }

  public TransferNowActivitiesTask(Fragment fragment, String path, Refreshable listener) {
    this.fragment = fragment;
    this.path = path;
    this.listener = listener;
  }

  @Override
  public void onPreExecute() {
    try {
      // Only the first call creates the dialog and locks the screen.
      if (this.progressDialog == null) {
        this.progressDialog = ProgressDialog.showDialog(fragment.getActivity(), "", fragment.getResources().getString(com.pridalia.fsvframework.R.string.tn_progressbar_activity), true);
        ScreenState.getInstance().setLocked(true);
      }

      ValidationUtils.bindTaskToDialog(fragment.getContext(), this, progressDialog);

    } catch (Exception ex) {
      DebugLog.logEvent(R$1.toString("", 531), XorStrings.getChars(1219, "") + ex.getMessage());
    }
  }

  @Override
  public ServiceResponse doInBackground(ArrayList<NameValuePair>... params) {
    ServiceResponse serviceResponse = null;

    try {
      EncryptedPrefs prefs = new EncryptedPrefs(ActivityProvider.getInstance().getActivity(), XorStrings.getChars(5, ""), R$1.toString("", 4), true);
      String baseUrl = prefs.get(XorStrings.getChars(183, ""));
      ServiceCall serviceCall = new ServiceCall(baseUrl + path, fragment.getActivity());

      ArrayList<NameValuePair> postParameters = new ArrayList<NameValuePair>();

      // Only the first list is used, and further varargs are ignored.
      if (params != null && params.length > 0) {
        postParameters = params[0];
      }

      if (postParameters != null && !postParameters.isEmpty()) {
        for (NameValuePair nvp : postParameters) {
          String skippedName = R$1.toString("", 4);
          // Pairs whose name matches this one, ignoring case, are left out of the request.
          if (!skippedName.equalsIgnoreCase(nvp.getName())) {
            serviceCall.addParameter(nvp.getName(), nvp.getValue());
          }
        }
      }

      serviceResponse = serviceCall.execute(fragment.getActivity(), ServiceCall.RequestMode.DEFAULT);

      DebugLog.logObject(R$1.toString("", 6), "" + serviceResponse);

    } catch (Exception ex) {
      ex.printStackTrace();
    }

    // Null when any step throws, because the exception is only printed.
    return serviceResponse;
  }

  public void dismissProgress() {
    if (!ValidationUtils.isNull(this.progressDialog)) {
      this.progressDialog.dismissDialog();
    }
  }
  
  @Override
  public void onPostExecute(ServiceResponse response) {
    try {
      handleResponse(response);
    } catch (TaskException ex) {
    }
  }

  public void handleResponse(ServiceResponse response) {
    super.onPostExecute(response);

    // ScreenState is unlocked even when the dialog was already dismissed, so the screen never
    // stays locked after a response.
    if (!ValidationUtils.isNull(this.progressDialog) && this.progressDialog.isDialogShowing()) {
      this.progressDialog.dismissDialog();
    }

    ScreenState.getInstance().setLocked(false);

    if (response != null && response.isSuccessful() && ValidationUtils.isNotEmpty(response.getBody())) {
      TransferNowActivitiesWSRs wsResult = (TransferNowActivitiesWSRs) JsonHelper.fromJson2(response.getBody(), new TransferNowActivitiesWSRs());
      EncryptedPrefs prefs = new EncryptedPrefs(ActivityProvider.getInstance().getActivity(), XorStrings.getChars(-82, ""), XorStrings.getChars(135, ""), true);

      if (!ValidationUtils.isNull(wsResult)) {
        // A cast to BaseFragment follows, so a non-home fragment must be one.
        if (!(this.fragment instanceof HomeFragment)) {
          ActivitiesFragment activitiesFragment = new ActivitiesFragment();
          Bundle args = new Bundle();
          activitiesFragment.setArguments(args);

          // Stored before the fragment is shown, and the arguments bundle stays empty.
          prefs.put(R$1.toString("", -43), JsonUtils.toJson2(wsResult));
          ((BaseFragment) this.fragment).showFragment(activitiesFragment, ((BaseFragment) this.fragment).container.getId(), true);
        } else {
          FragmentManager manager = this.fragment.getActivity().getSupportFragmentManager();

          ActivitiesFragment fragment = (ActivitiesFragment) manager.findFragmentByTag(ActivitiesFragment.class.getName());

          // Without both the tagged fragment and a listener, the parsed result is neither stored
          // nor shown.
          if (fragment != null && !ValidationUtils.isNull(this.listener)) {
            Bundle args = new Bundle();
            prefs.put(R$1.toString("", -31), JsonUtils.toJson2(wsResult));
            fragment.updateData(args);
            listener.refresh();
          }
        }
      }
    } else if (response != null && !response.isSuccessful() && this.fragment != null) {
      // Shown only for a non-null failed response; a null response from a failed request shows
      // nothing.
      ValidationUtils.showServiceError(this.fragment.getContext());
    }
  }
}
