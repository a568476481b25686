/*
 * Dialog button handler for RealTimeVerifyFragment. It dismisses the dialog and gives the fragment
 * a fresh result bundle. It fills the bundle with the fragment's simple class name, its
 * serializable data when there is any, and its Fiinfo. It then passes the bundle to
 * AccountsFragment.restoreState and pops the back stack.
 */
package com.pridalia.touchbanking;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;
import com.pridalia.common.dto.Fiinfo;

public class RealTimeVerifyResultClickListener implements DialogInterface.OnClickListener {
    public final RealTimeVerifyFragment this$0;

    public RealTimeVerifyResultClickListener(RealTimeVerifyFragment realTimeVerifyFragment) {
        this.this$0 = realTimeVerifyFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FragmentActivity activity = this.this$0.getActivity();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // AccountsFragment must be registered under its class name, because it is used without a
        // null check below.
        AccountsFragment accountsFragment = (AccountsFragment) fragmentManager.findFragmentByTag(AccountsFragment.class.getName());
        Bundle bundle = new Bundle();
        // A new bundle on each click, so no entries of an earlier result carry over.
        RealTimeVerifyFragment.setResultBundle(this.this$0, bundle);
        RealTimeVerifyFragment.getResultBundle(this.this$0).putSerializable(R$1.toString("", 1989), RealTimeVerifyFragment.class.getSimpleName());
        if(RealTimeVerifyFragment.getSerializableData(this.this$0) != null) {
            RealTimeVerifyFragment.getResultBundle(this.this$0).putSerializable(R$1.toString("", 40 + 77), RealTimeVerifyFragment.getSerializableData(this.this$0));
        }

        Bundle resultBundle = RealTimeVerifyFragment.getResultBundle(this.this$0);
        String fiinfoKey = XorStrings.getChars(-24 - 53, "");
        Fiinfo fiinfo = RealTimeVerifyFragment.getFiinfo(this.this$0);
        resultBundle.putSerializable(fiinfoKey, fiinfo);
        // State is handed over before the pop that brings the accounts screen back.
        accountsFragment.restoreState(RealTimeVerifyFragment.getResultBundle(this.this$0));
        this.this$0.getActivity().getSupportFragmentManager().popBackStack();
    }
}
