package com.pridalia.touchbanking;

import android.os.Bundle;

/** Stand-in for the bill-pay recurring payment review screen: the amount screen hands its result back here. */
public class ReviewFragment extends BaseFragment2 implements BaseFragment2.ActivityResultListener {

    @Override
    public void onActivityResult(Bundle data) {
        if (data == null) {
            return;
        }
        if (getArguments() != null) {
            getArguments().putAll(data);
        } else if (!isStateSaved()) {
            setArguments(new Bundle(data));
        }
    }
}
