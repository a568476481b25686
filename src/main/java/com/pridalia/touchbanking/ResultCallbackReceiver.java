/*
 * A ResultReceiver that hands each result to a listener that can be swapped or cleared; results
 * that arrive while no listener is set are dropped, not queued. The Handler given to the
 * constructor decides which thread onReceiveResult runs on.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.os.ResultReceiver;

public class ResultCallbackReceiver extends ResultReceiver {

    public interface ResultListener {
        void onResult(int resultCode, Bundle resultData);
    }

    private ResultListener listener;

    public ResultCallbackReceiver(Handler handler) {
        super(handler);
    }

    /**
     * Call when the listener's owner goes away so later results no longer reach it.
     */
    public void clearListener() {
        listener = null;
    }

    public void setListener(ResultListener newListener) {
        listener = newListener;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if(listener != null) {
            listener.onResult(resultCode, resultData);
        }
    }
}
