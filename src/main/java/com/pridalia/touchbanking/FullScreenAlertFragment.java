/*
 * Full-screen alert driven by a serializable ActionPayload. newInstance puts the payload in the
 * argument bundle, and onCreate requires the host activity to be a FullScreenAlertListener and
 * reads the payload back. onCreateView fills the title, the message and two buttons from the
 * payload. Each button's click goes through its own listener class to onPrimaryClick or
 * onSecondaryClick, which pass the matching extra to the activity. A button with empty text is
 * made invisible, and the whole button row is removed only when both are empty.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.R$1;

import java.io.Serializable;
import java.util.List;

import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

public class FullScreenAlertFragment extends BaseFragment6 {
  /**
   * Set once in the static block to the class's simple name; left null only if
   * AlertFragmentException is thrown there.
   */
  public static final String TAG;
  
  /**
   * The host activity, cast in onCreate; both click handlers call into it.
   */
  private FullScreenAlertListener listener;
  
  /**
   * Read from the arguments in onCreate. getId gives the title, getType the message, getTitle and
   * getSubtitle the button texts, and getExtra and getSecondaryExtra the values sent back on
   * clicks.
   */
  private ActionPayload payload;
  
  static {
    String tag = null;
    try {
      tag = FullScreenAlertFragment.class.getSimpleName();
    } catch (AlertFragmentException alertFragmentException) {}
    TAG = tag;
  }
  
  /**
   * The parsed "0" check takes the else branch, so step is 15 and the new fragment gets the bundle
   * holding the payload under the R$1.toString(..., 96) key.
   */
  public static FullScreenAlertFragment newInstance(ActionPayload actionPayload) {
    Bundle bundle = new Bundle();
    int parseInt = Integer.parseInt("0");
    FullScreenAlertFragment fragment = null;
    int step;
    if (parseInt != 0) {
      step = 13;
      bundle = null;
    } else {
      bundle.putSerializable(R$1.toString("", 96), actionPayload);
      step = 15;
    }
    if (step != 0) {
      fragment = new FullScreenAlertFragment();
    }
    fragment.setArguments(bundle);
    return fragment;
  }
  
  /**
   * Sends the payload's secondary extra to the listener, while onPrimaryClick sends getExtra
   * instead.
   */
  public final void onSecondaryClick(View view) {
    try {
      this.listener.onSecondaryAction(this.payload.getSecondaryExtra());
    } catch (AlertFragmentException alertFragmentException) {
      return;
    } 
  }
  
  /**
   * Appends the shrinkable alert container, paired with true, after the parent's entries in the
   * list the caller passed in.
   */
  @Override
  public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> list) {
    try {
      super.onVisibilitiesChanged(list);
      list.add(new Pair(Integer.valueOf(com.pridalia.coremodule.R.id.shrinkable_fullscreen_alert_container), Boolean.valueOf(true)));
    } catch (AlertFragmentException alertFragmentException) {
      return;
    } 
  }
  
  public final void onPrimaryClick(View view) {
    try {
      this.listener.onPrimaryAction(this.payload.getExtra());
    } catch (AlertFragmentException alertFragmentException) {
      return;
    } 
  }
  
  @Override
  public void onCreate(Bundle bundle) {
    // A host activity that does not implement FullScreenAlertListener makes the cast fail, and the
    // rethrown ClassCastException message starts with the activity's toString.
    super.onCreate(bundle);
    try {
      this.listener = (FullScreenAlertListener) getActivity();
    } catch (ClassCastException e) {
      throw new ClassCastException(getActivity().toString() + R$1.toString("", 3));
    }
    // Arguments are required, so a missing bundle throws IllegalStateException before the payload
    // is read.
    if (getArguments() == null) {
      throw new IllegalStateException(R$1.toString("", 1755));
    }
    int parseInt = Integer.parseInt("0");
    String fallbackKey = null;
    int step;
    int factor;
    int base;
    Bundle arguments;
    if (parseInt != 0) {
      step = 13;
      factor = 1;
      base = 0;
      arguments = null;
    } else {
      arguments = getArguments();
      base = 29;
      step = 4;
      factor = 3;
    }
    // On the normal path step is 4, so the key comes from XorStrings.getChars with 3 * 29 = 87;
    // fallbackKey would be used only if step were 0.
    this.payload = (ActionPayload) arguments.getSerializable(step != 0
        ? XorStrings.getChars(factor * base, "") : fallbackKey);
  }
  
  /**
   * Inflates the layout without attaching it and sets up the toolbar with setupBasicToolbar(view,
   * false). It then fills the title and the errorMessageText view, styles both buttons with their
   * ripples, and wires them from the payload.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
    int layoutId = com.pridalia.coremodule.R.layout.fragment_full_screen_alert;
    int hasPrimary = 0;
    View view = inflater.inflate(layoutId, group, false);
    String flag = "0";
    int parseInt = Integer.parseInt("0");
    FIAppCompatButton secondaryButton = null;
    int step;
    if (parseInt != 0) {
      step = 12;
      view = null;
    } else {
      setupBasicToolbar(view, false);
      flag = "0";
      step = 13;
    }
    FullScreenAlertFragment fragment;
    ActionPayload titlePayload;
    if (step != 0) {
      titlePayload = this.payload;
      flag = "0";
      fragment = this;
      step = 0;
    } else {
      step += 9;
      titlePayload = null;
      fragment = null;
    }
    View messageView;
    if (Integer.parseInt(flag) != 0) {
      step += 15;
      messageView = null;
    } else {
      fragment.setTitleText(titlePayload.getId());
      messageView = view.findViewById(com.pridalia.coremodule.R.id.errorMessageText);
      step += 8;
      flag = "0";
    }
    ActionPayload messagePayload;
    TextView messageText;
    if (step != 0) {
      messageText = (TextView) messageView;
      messagePayload = this.payload;
      flag = "0";
      step = 0;
    } else {
      step += 14;
      messagePayload = null;
      messageText = null;
    }
    if (Integer.parseInt(flag) != 0) {
      step += 7;
    } else {
      messageText.setText(messagePayload.getType());
      step += 3;
      flag = "0";
    }
    // hasButtons starts at 1 and drops to hasPrimary only when the secondary button is hidden, so
    // the container is removed only when neither button has text.
    int hasButtons = 1;
    View primaryView;
    if (step != 0) {
      primaryView = view.findViewById(com.pridalia.coremodule.R.id.primaryButton);
      flag = "0";
    } else {
      primaryView = null;
      hasPrimary = 1;
    }
    FIAppCompatButton primaryButton;
    if (Integer.parseInt(flag) != 0) {
      primaryButton = null;
    } else {
      primaryButton = (FIAppCompatButton) primaryView;
      ButtonStyler.applyPrimaryRipple(primaryButton);
    }
    // A non-empty getTitle gives the primary button its text and a click listener; otherwise the
    // button is INVISIBLE and still keeps its layout space.
    if (!TextUtils.isEmpty(this.payload.getTitle())) {
      primaryButton.setText(this.payload.getTitle());
      primaryButton.setOnClickListener(new PrimaryButtonClickListener(this));
      hasPrimary = 1;
    } else {
      primaryButton.setVisibility(View.INVISIBLE);
    }
    View secondaryView = view.findViewById(com.pridalia.coremodule.R.id.secondaryButton);
    if (Integer.parseInt("0") == 0) {
      secondaryButton = (FIAppCompatButton) secondaryView;
      ButtonStyler.applySecondaryRipple(secondaryButton);
    }
    if (!TextUtils.isEmpty(this.payload.getSubtitle())) {
      secondaryButton.setText(this.payload.getSubtitle());
      secondaryButton.setOnClickListener(new SecondaryButtonClickListener(this));
    } else {
      secondaryButton.setVisibility(View.INVISIBLE);
      hasButtons = hasPrimary;
    }
    // For example, an empty title and subtitle leave hasPrimary at 0 and hasButtons at 0, so
    // buttonContainer becomes GONE and takes no space.
    if (hasButtons == 0) {
      view.findViewById(com.pridalia.coremodule.R.id.buttonContainer).setVisibility(View.GONE);
    }
    return view;
  }
  
  /**
   * Must be implemented by the host activity; each method receives the extra chosen by the button
   * that was clicked.
   */
  public static interface FullScreenAlertListener {
    void onPrimaryAction(Serializable extra);
    
    void onSecondaryAction(Serializable extra);
  }
}
