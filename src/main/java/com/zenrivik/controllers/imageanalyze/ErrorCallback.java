/*
 * Forwards camera errors to a Handler as a message whose what is the value given to setHandler and
 * whose arg1 is the error code. Until setHandler is called, or after one message is sent, errors
 * are only logged.
 */
package com.zenrivik.controllers.imageanalyze;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.zenrivik.util.Logger;

public class ErrorCallback implements Camera.ErrorCallback {
	final static String TAG = Logger.makeLogTag("ErrorCallback");
    private Handler errorHandler ;
    private int errorMessage;

    /**
     * Calling this again re-arms reporting after an error has cleared the handler.
     */
    void setHandler(Handler inErrorHandler, int inErrorMessage) {
        errorHandler = inErrorHandler;
        errorMessage = inErrorMessage;
    }

	@Override
	public void onError(int 		 errorCode,
			            Camera 		 camera) {

        Logger.d(TAG, "onError, paramInt:"+errorCode+" paramCamera:"+camera);
        if (errorHandler != null) {
            Message msg = errorHandler.obtainMessage(errorMessage);
            msg.arg1 = errorCode;
            errorHandler.sendMessage(msg);
            // only the first error is reported
            errorHandler = null;
        }
        else
            Logger.d(TAG, "Error callback, no handler for it");
	}
}
