package com.pridalia.touchbanking;

/**
 * The listener interface for receiving preferencesUpdate events.
 */
public interface PreferencesUpdateListener {
	
	/**
	 * On update preferences.
	 *
	 * @param paymentSend the payment send
	 * @param paymentReceive the payment receive
	 */
	public void onUpdatePreferences(boolean paymentSend, boolean paymentReceive);

}
