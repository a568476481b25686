/*
 * Receives each camera autofocus result, publishes it in CameraSessionManager.hasFocus, and
 * reposts it to a handler after the autofocus interval while counting consecutive failures.
 */
package com.zenrivik.controllers.imageanalyze;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

import com.zenrivik.util.Logger;

/*
 AutoFocusCallback that forwards each result to a handler after a delay
 and counts consecutive autofocus failures.
 */
final class PeriodicAutoFocusCallback implements Camera.AutoFocusCallback {

	final private static String TAG = Logger
			.makeLogTag("PeriodicAutoFocusCallback");
	private Handler autoFocusHandler;
	private int autoFocusMessage;
	/**
	 * The counter is static, so all instances share one count; setHandler and any success reset
	 * it.
	 */
	private static int periodicAutoFocusFaliureCounter  = 0;

	PeriodicAutoFocusCallback() {
	}

	void setHandler(Handler autoFocusHandler, int autoFocusMessage) {
		this.autoFocusHandler = autoFocusHandler;
		this.autoFocusMessage = autoFocusMessage;
		periodicAutoFocusFaliureCounter  = 0;
	}
	
	/**
	 * Returns the number of consecutive failures since the last reset, not a focus result.
	 */
	public static int getLastAutoFocusResult() {
		return periodicAutoFocusFaliureCounter;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		CameraSessionManager.hasFocus = success;
		if (autoFocusHandler != null) {
			// The message carries success as a Boolean in its obj field.
			Message message = autoFocusHandler.obtainMessage(autoFocusMessage,
					success);
			// Simulate continuous autofocus by sending a focus request every
			// AUTOFOCUS_INTERVAL milliseconds.
			autoFocusHandler.sendMessageDelayed(message,
					CameraConfigurationManager.AUTOFOCUS_INTERVAL);
			// Failures are counted only while a handler is set.
			if (!success) {
				periodicAutoFocusFaliureCounter++;
			} else {
				periodicAutoFocusFaliureCounter = 0;
			}
		} else {
			Logger.i(TAG, "but no handler for it");
		}
	}
}
