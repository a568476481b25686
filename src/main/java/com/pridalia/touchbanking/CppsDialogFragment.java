/*
 * Shows a prompt with an OK button and a not-now button, styled with primary and secondary
 * ripples. Either button leads to sendResult, which broadcasts an Intent whose extra value depends
 * on which button was pressed and then removes this fragment. The fragment must still be attached
 * to an activity when a button is tapped.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.R$1;
import com.pridalia.notifi.R;

import java.util.List;

import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

public class CppsDialogFragment extends BaseFragment4 {

  public static CppsDialogFragment create() {
    try {
      return new CppsDialogFragment();
    } catch (AlertUpdateException e) {
      return null;
    }
  }

  @Override
  public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {
    try {
      super.onVisibilitiesChanged(visibilities);

      // Marks the CPPS container as shrinkable, in addition to the entries the base class added.
      int id = R.id.shrinkable_notifi_cpps_container;
      Pair<Integer, Boolean> pair = new Pair<>(id, true);

      visibilities.add(pair);
    } catch (AlertUpdateException e) {
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.notifi_cpps_fragment, container, false);

    final FIAppCompatButton ok = (FIAppCompatButton) view.findViewById(R.id.button_ok);
    final FIAppCompatButton cancel = (FIAppCompatButton) view.findViewById(R.id.button_not_now);

    ButtonStyler.applyPrimaryRipple(ok);
    ButtonStyler.applySecondaryRipple(cancel);

    // Both listeners keep this fragment and call back into onOkClicked or onCancelClicked.
    ok.setOnClickListener(new OkClickListener(this));
    cancel.setOnClickListener(new CancelClickListener(this));

    return view;
  }

  private final void sendResult(boolean didPressOk) {
    final Intent intent = new Intent();

    intent.setAction(R$1.toString("", 961));
    // The action, the extra key and both values come from method calls; only the choice of value
    // depends on didPressOk.
    intent.putExtra(StringDecoder.getChars(32, ""), didPressOk ? R$1.toString("", 3) : StringDecoder.getChars(10, ""));

    // The broadcast goes out before the removal, while getActivity() is still non-null.
    getActivity().sendBroadcast(intent);
    // commit schedules the removal rather than running it at once, and it throws
    // IllegalStateException if the activity has already saved its state.
    getActivity()
      .getSupportFragmentManager()
      .beginTransaction()
      .remove(this)
      .commit();
  }

  public final void onOkClicked(View view) {
    try {
      sendResult(true);
    } catch (AlertUpdateException e) {
    }
  }

  public final void onCancelClicked(View view) {
    try {
      sendResult(false);
    } catch (AlertUpdateException e) {
    }
  }

  public final static String ACTION_DISMISS = "CPPSDismiss";
  public final static String ACTION_USER_ACTION = "CPPSUserAction";
  public final static String ACTION_CANCEL = "CPPS_Cancel";
  public final static String EMPTY_STRING = "";

}
