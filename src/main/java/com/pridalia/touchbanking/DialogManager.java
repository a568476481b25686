/*
 * Shows and dismisses app-wide alert dialogs and reacts to the events their buttons carry. Each
 * show method builds an AlertDialogConfig with DialogBuilder. postShowDialog then gives it a fresh
 * UUID tag and posts a DialogShowTask to the UI thread. That task calls registerAndShow, which
 * registers this manager with eventRegistry on first use, records the tag and shows the fragment.
 * The @Subscribe handlers turn call, cancel, confirm, dismiss and retry events into starting a
 * phone intent, exiting the app or logging out.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;
import com.pridalia.touchbanking.AlertDialogConfig.DialogBuilder;
import com.google.inject.Inject;

import java.io.Serializable;
import java.util.UUID;

import nz.co.lorvario.phone.MobilitiApplication;

import org.greenrobot.eventbus.Subscribe;

public class DialogManager implements DialogService {
  private final UserSession session;
  /**
   * Set true on the first registerAndShow, so eventRegistry.register2 runs only once for this
   * manager; nothing resets it.
   */
  private boolean listenerRegistered;
  /**
   * Holds the tag of the dialog most recently shown by registerAndShow. restoreDialog clears it;
   * dismissDialogByTag does not. It is set later on the UI thread, so right after a show call it
   * can still hold the previous tag.
   */
  private String currentDialogTag;
  private final MobilitiApplication application;
  private final EventRegistry2 eventRegistry;

  private static final java.lang.String TAG = DialogManager.class.getSimpleName();

  @Inject
  public DialogManager(MobilitiApplication application, EventRegistry2 eventRegistry, UserSession session) {
    super();

    this.application = application;
    this.eventRegistry = eventRegistry;
    this.session = session;
  }

  /**
   * Returns the tag at once, but the dialog appears only when the UI thread runs the task. Until
   * then, findFragmentByTag with this tag finds nothing.
   */
  private String postShowDialog(DialogFragment dialogFragment, FragmentManager fragmentManager) {
    String tag = UUID.randomUUID().toString();

    application.postToUiThread(new DialogShowTask(this, tag, dialogFragment, fragmentManager));

    return tag;
  }

  /**
   * A DialogAccessException while reaching the current activity gives null instead of an
   * exception.
   */
  private FragmentManager getFragmentManager() {
    try {
      return application.getCurrentActivity().getSupportFragmentManager();
    } catch (DialogAccessException e) {
      return null;
    }
  }

  @Override
  public String getDialogTag(DialogFragment dialogFragment) {
    try {
      return postShowDialog(dialogFragment, getFragmentManager());
    } catch (DialogAccessException e) {
      return null;
    }
  }

  @Override
  public String showDialogFragment(DialogFragment dialogFragment, FragmentManager fragmentManager) {
    try {
      return postShowDialog(dialogFragment, fragmentManager);
    } catch (DialogAccessException e) {
      return null;
    }
  }

  @Override
  @Deprecated
  public void dismissDialog() {
    try {
      restoreDialog(getFragmentManager());
    } catch (DialogAccessException e) {
    }
  }

  /**
   * The positive button carries DismissEvent, which onDismissEvent turns into a logout. The
   * negative button gets only a Cancel label.
   */
  @Override
  public void showLogoutConfirmation(Context context) {
    Context ctx = context;
    DialogBuilder alertBuilder = new DialogBuilder(ctx.getString(R.string.login_msgConfirmingLogout), ctx.getString(R.string.shared_btnLogout))
            .setTitle(ctx.getString(R.string.shared_dialogErrorTitle))
            .setNegativeButton(ctx.getString(R.string.shared_btnCancel))
            .setPositiveEvent(new DismissEvent());
    AlertDialogConfig alertConfig = alertBuilder.build();

    postShowDialog(alertConfig, getFragmentManager());
  }

  /**
   * The item's label becomes the title, its description the message, and isVisible the loggedIn
   * flag. DepositStartEvent is the confirm event unless that flag replaces it.
   */
  @Override
  public void showDialogFromModel(Context context, ItemInfo itemInfo) {
    Context ctx = context;

    try {
      String infoText = itemInfo.getLabel();
      String message = itemInfo.getDescription();
      boolean isLink = itemInfo.isVisible();

      showConfirmation(ctx, infoText, message, new DialogService.DepositStartEvent(), isLink);
    } catch (DialogAccessException e) {
    }
  }

  @Override
  public void showErrorMessage(Context context, String messageToShow) {
    Context ctx = context;
    DialogBuilder alertBuilder = new DialogBuilder(messageToShow, ctx.getString(R.string.shared_btnOk))
            .setTitle(ctx.getString(R.string.shared_dialogErrorTitle));
    AlertDialogConfig alertConfig = alertBuilder.build();

    postShowDialog(alertConfig, getFragmentManager());
  }

  @Override
  public void showCallConfirmation(Context context, String phoneNumber, String message) {
    Context ctx = context;
    // A null message falls back to the shared custom-link confirmation text. The phone number is
    // used as the title.
    String msgToDisplay = message == null ? ctx.getString(R.string.shared_confirmOpenCustomLink) : message;
    DialogBuilder alertBuilder = new DialogBuilder(msgToDisplay, ctx.getString(R.string.shared_btnCall))
            .setTitle(phoneNumber)
            .setNegativeButton(ctx.getString(R.string.shared_btnCancel))
            .setPositiveEvent(new CallRequest(phoneNumber));
    AlertDialogConfig alertConfig = alertBuilder.build();

    postShowDialog(alertConfig, getFragmentManager());
  }

  @Override
  public void showConfirmation(Context context, String title, String message, Serializable confirmEvent, boolean loggedIn) {
    try {
      Context ctx = context;
      String tit = title;
      String msg = message;
      Serializable eventToBroadcast = confirmEvent;

      // The loggedIn flag replaces the caller's event with ConfirmEvent, which onConfirmEvent
      // handles by logging out.
      if (loggedIn) {
        eventToBroadcast = new ConfirmEvent();
      }

      // The Logout label is used only when both the flag and the session say logged in. For
      // example, loggedIn true with a logged-out session shows Ok but still sends ConfirmEvent.
      String okText = !loggedIn || !session.isLoggedIn() ? ctx.getString(R.string.shared_btnOk) : ctx
              .getString
                      (R.string.shared_btnLogout);
      // The same event is set for the positive button and for dismissal, so both paths reach the
      // same handler.
      DialogBuilder alertBuilder = new DialogBuilder(msg, okText)
              .setTitle(tit)
              .setDismissEvent(eventToBroadcast)
              .setPositiveEvent(eventToBroadcast);
      AlertDialogConfig alertConfig = alertBuilder.build();

      postShowDialog(alertConfig, getFragmentManager());
    } catch (DialogAccessException e) {
    }
  }

  /**
   * With no tracked tag this does nothing, so repeat calls have no effect.
   */
  @Override
  public void restoreDialog(FragmentManager fragmentManager) {
    FragmentManager fragmentMgr = fragmentManager;
    if (currentDialogTag != null) {
      dismissDialogWithTag(currentDialogTag, fragmentMgr);
      currentDialogTag = null;
    }
  }

  @Subscribe
  public void onCallEvent(CallRequest callRequest) {
    CallRequest request = callRequest;
    // getPhoneNumber is static and reads the number from the request it is passed.
    String phoneUri = request.getPhoneNumber(request);
    Intent dataIntent = IntentFactory.createDataIntent(phoneUri);

    // The intent is started only if some activity can resolve it. Otherwise the no-phone-app
    // message is shown through showErrorMessage.
    if (IntentFactory.isIntentResolvable(application.getCurrentActivity(), dataIntent)) {
      application.startActivity(dataIntent);
    } else {
      showErrorMessage(application.getCurrentActivity(), application.getBaseContext().getString(R.string
              .shared_msgNoPhoneAppAvailable));
    }
  }

  @Subscribe
  public void onCancelEvent(CancelEvent cancelEvent) {
    try {
      application.exitApp();
    } catch (DialogAccessException e) {
    }
  }

  @Override
  public void showNoNetworkDialog(Context context) {
    Context ctx = context;
    Serializable event = new RetryEvent();
    // The button reads Logout when the session is logged in and Ok otherwise. RetryEvent is sent
    // on both press and dismiss, and onRetryEvent logs out either way.
    DialogBuilder alertBuilder = new DialogBuilder(ctx.getString(R.string.shared_noNetworkConnection), ctx
            .getString(session.isLoggedIn() ? R.string.shared_btnLogout : R.string.shared_btnOk))
            .setTitle(ctx.getString(R.string.shared_dialogErrorTitle))
            .setPositiveEvent(event)
            .setDismissEvent(event);
    AlertDialogConfig alertConfig = alertBuilder.build();

    postShowDialog(alertConfig, getFragmentManager());
  }

  /**
   * ConfirmEvent, DismissEvent and RetryEvent all end in application.logout. A
   * DialogAccessException from logout is swallowed.
   */
  @Subscribe
  public void onConfirmEvent(ConfirmEvent confirmEvent) {
    try {
      application.logout();
    } catch (DialogAccessException e) {
    }
  }

  @Subscribe
  public void onDismissEvent(DismissEvent dismissEvent) {
    try {
      application.logout();
    } catch (DialogAccessException e) {
    }
  }

  @Subscribe
  public void onRetryEvent(RetryEvent retryEvent) {
    try {
      application.logout();
    } catch (DialogAccessException e) {
    }
  }

  /**
   * Dismisses by an explicit tag on the current activity's manager and leaves currentDialogTag
   * untouched.
   */
  @Override
  public void dismissDialogByTag(String tag) {
    String tag2 = tag;
    try {
      dismissDialogWithTag(tag2, getFragmentManager());
    } catch (DialogAccessException e) {
    }
  }

  /**
   * Reached from DialogShowTask.run on the UI thread. Registration happens before show, so this
   * manager is registered before any dialog it shows becomes visible.
   */
  public final void registerAndShow(String tag, DialogFragment dialogFragment, FragmentManager
          fragmentManager) {
    String tag2 = tag;
    DialogFragment fragment = dialogFragment;
    FragmentManager fragmentMgr = fragmentManager;

    if (!listenerRegistered) {
      eventRegistry.register2(this);
      listenerRegistered = true;
    }
    currentDialogTag = tag2;
    fragment.show(fragmentMgr, currentDialogTag);
  }

  @Override
  public void dismissDialogWithTag(String tag, FragmentManager fragmentManager) {
    String tagToDismiss = tag;
    FragmentManager fragmentMgr = fragmentManager;
    // A missing tag, or a fragment that is not a DialogFragment, only produces a message; nothing
    // is dismissed.
    Fragment dialogFrag = fragmentMgr.findFragmentByTag(tagToDismiss);
    if (dialogFrag == null) {
      String str = TAG;
      StringBuilder sb = new StringBuilder();

      // The message is built but never logged.
      sb.append(XorStrings.getChars(28, "_|pqou\"gmvkn{z*oelb`w1ez`}6cy~:"));
      sb.append(tagToDismiss);
      sb.append(XorStrings.getChars(705, "a &'$34-i#?l:/<p?='t39\"6=t"));
      sb.toString();
    } else {
      // dismissAllowingStateLoss does not throw when the activity has already saved its state.
      if (dialogFrag instanceof DialogFragment) {
        ((DialogFragment) dialogFrag).dismissAllowingStateLoss();
      } else {
        String str2 = TAG;
        StringBuilder sb2 = new StringBuilder();

        // The message is built but never logged.
        sb2.append(XorStrings.getChars(-29, "\0%+((<i.\"? '<#q6:5990x.3/4}*>g!"));
        sb2.append(tagToDismiss);
        sb2.append(R$1.toString("q0674#$=y3/|4-\u007fnnv#@lgkgnLymjcj~e<", -15));
        sb2.toString();
      }
    }
  }

  /**
   * Returns a dialog only if the tag is set and resolves to a DialogFragment in the current
   * activity. Otherwise, including on DialogAccessException, it returns null.
   */
  @Override
  public DialogFragment getDialogFragment() {
    DialogFragment dialogFragment = null;
    try {
      if (currentDialogTag == null) {
        return null;
      }
      Fragment dialogFrag = getFragmentManager().findFragmentByTag(currentDialogTag);
      if (dialogFrag != null && dialogFrag instanceof DialogFragment) {
        dialogFragment = (DialogFragment) dialogFrag;
      }
    } catch (DialogAccessException e) {
    }
    return dialogFragment;
  }

  @Override
  public void showInfoMessage(Context context, String title, String message) {
    Context ctx = context;
    DialogBuilder alertBuilder = new DialogBuilder(message, ctx.getString(R.string.shared_btnOk))
            .setTitle(title);
    AlertDialogConfig alertConfig = alertBuilder.build();

    postShowDialog(alertConfig, getFragmentManager());
  }

  /**
   * Yes carries CancelEvent, which onCancelEvent turns into exiting the app. No has a label but no
   * event.
   */
  @Override
  public void showLeaveMessage(Context context) {
    Context ctx = context;
    DialogBuilder alertBuilder = new DialogBuilder(ctx.getString(R.string.shared_leaveMessage), ctx
            .getString(R.string.shared_btnYes))
            .setTitle(ctx.getString(R.string.shared_dialogErrorTitle))
            .setNegativeButton(ctx.getString(R.string.shared_btnNo))
            .setPositiveEvent(new CancelEvent());
    AlertDialogConfig alertConfig = alertBuilder.build();

    postShowDialog(alertConfig, getFragmentManager());
  }

  /**
   * Carries the number to call. It is set as the positive event in showCallConfirmation and read
   * in onCallEvent.
   */
  private static final class CallRequest implements java.io.Serializable {
    private String phoneNumber;

    public CallRequest(String phoneNumber) {
      this.phoneNumber = phoneNumber;
    }

    public static String getPhoneNumber(CallRequest callRequest) {
      return callRequest.phoneNumber;
    }
  }

  private static final class CancelEvent implements java.io.Serializable {
  }

  private static final class ConfirmEvent implements java.io.Serializable {
  }

  private static final class DismissEvent implements java.io.Serializable {
  }

  private static final class RetryEvent implements java.io.Serializable {
  }
}
