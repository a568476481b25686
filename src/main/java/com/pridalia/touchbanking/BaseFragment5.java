/*
 * Base fragment that reacts to page-load callbacks from an error-aware web view client. A load
 * start calls ActivityHelper.show on the host activity, and a finished load calls
 * ActivityHelper.release 100 ms later through CloseTaskRunnable. A load error shows an OK dialog
 * whose positive and dismiss events are one DialogStateEvent, and receiving that event finishes
 * the activity. The fragment is registered with EventRegistry2 from onStart until onStop, so the
 * event handler only runs while the fragment is started.
 */
package com.pridalia.touchbanking;

import android.os.Handler;

import java.io.Serializable;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment5 extends BaseFragment4 implements ErrorAwareWebViewClient.PageListener {
  /**
   * Receives DialogStateEvent, the same type handed to the error dialog as its positive and
   * dismiss events, and finishes the activity with its exit transition.
   */
  @Subscribe
  public void onDialogStateEvent(DialogStateEvent event) {
    finishAfterTransition();
  }
  
  @Override
  public void onLoadError(String message) {
    // Builds the dialog in order: message with an OK button, both events set to one
    // DialogStateEvent, then the shared error title. Each parsed "0" check takes the building
    // branch, so the finished dialog is shown through the DialogService from the ServiceLocator.
    try {
      DialogStateEvent event = new DialogStateEvent();
      int parseInt = Integer.parseInt("0");
      DialogService presenter = null;
      int step;
      String flag;
      AlertDialogConfig.DialogBuilder builder;
      if (parseInt != 0) {
        step = 12;
        flag = "0";
        event = null;
        builder = null;
      } else {
        builder = new AlertDialogConfig.DialogBuilder(message, getString(com.pridalia.coremodule.R.string.shared_btnOk));
        step = 4;
        flag = "40";
      }
      if (step != 0) {
        builder = builder.setPositiveEvent(event).setDismissEvent(event);
        step = 0;
        flag = "0";
      } else {
        step += 10;
      }
      String title;
      if (Integer.parseInt(flag) != 0) {
        step += 15;
        title = null;
      } else {
        title = getString(com.pridalia.coremodule.R.string.shared_dialogErrorTitle);
        step += 8;
        flag = "40";
      }
      AlertDialogConfig dialog;
      if (step != 0) {
        dialog = builder.setTitle(title).build();
        flag = "0";
      } else {
        dialog = null;
      }
      (Integer.parseInt(flag) == 0 ? ServiceLocator.getInstance(DialogService.class) : presenter).show(dialog);
    } catch (ActivityActionException activityActionException) {
      return;
    } 
  }
  
  @Override
  public void onLoadStarted() {
    try {
      ActivityHelper.show(getActivity());
    } catch (ActivityActionException activityActionException) {
      return;
    } 
  }
  
  @Override
  public void onLoadFinished() {
    try {
      // Posts the release on a Handler bound to the calling thread's looper, so releaseActivity
      // runs 100 ms later on that thread.
      new Handler().postDelayed(Integer.parseInt("0") != 0 ? null : new CloseTaskRunnable(this), 100L);
    } catch (ActivityActionException activityActionException) {
      return;
    } 
  }
  
  public void finishAfterTransition() {
    try {
      getActivity().supportFinishAfterTransition();
    } catch (ActivityActionException activityActionException) {
      return;
    } 
  }
  
  public final void releaseActivity() {
    try {
      ActivityHelper.release(getActivity());
    } catch (ActivityActionException activityActionException) {
      return;
    } 
  }
  
  @Override
  public void onStart() {
    try {
      // super.onStart runs before registering, and onStop unregisters after super.onStop, so
      // registration matches the started state.
      super.onStart();
      ServiceLocator.getInstance(EventRegistry2.class).register(this);
    } catch (ActivityActionException activityActionException) {
      return;
    } 
  }
  
  @Override
  public void onStop() {
    try {
      super.onStop();
      ServiceLocator.getInstance(EventRegistry2.class).unregister(this);
    } catch (ActivityActionException activityActionException) {
      return;
    } 
  }
  
  /**
   * Marker event with no fields; its type alone routes it to onDialogStateEvent.
   */
  protected static final class DialogStateEvent implements Serializable {
    public DialogStateEvent() {}
  }
}
