package com.pridalia.touchbanking;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.android.volley.R$1;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Stand-in for the Transfer Now home page that holds the activities list: after a transfer is cancelled
 * (CancelTransferTask) it fetches the activities again, with the request SsoRouter opens the list with, and
 * TransferNowActivitiesTask hands the fresh data to the ActivitiesFragment already shown.
 */
public class HomeFragment extends BaseFragment implements Refreshable {

    public void refreshScreen() {
        TransferNowActivitiesTask task = new TransferNowActivitiesTask(this, StringDecoder.getChars(1683, ""), this);
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair(StringDecoder.getChars(1435, ""), R$1.toString("", 343)));
        params.add(new BasicNameValuePair(StringDecoder.getChars(89, ""), BankingUtils.getDateDaysAgo(180)));
        params.add(new BasicNameValuePair(R$1.toString("", 144), R$1.toString("", 4)));
        task.execute(new ArrayList[]{params});
    }

    /** Rebuilds the activities list from the data the task just stored. */
    @Override
    public void refresh() {
        FragmentManager manager = getActivity() != null ? getActivity().getSupportFragmentManager() : null;
        Fragment list = manager != null ? manager.findFragmentByTag(ActivitiesFragment.class.getName()) : null;
        if (list != null) {
            manager.beginTransaction().detach(list).attach(list).commitAllowingStateLoss();
        }
    }
}
