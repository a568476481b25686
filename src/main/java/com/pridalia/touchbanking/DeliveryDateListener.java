package com.pridalia.touchbanking;

import android.os.Bundle;

import java.util.List;

/**
 * The listener interface for receiving deliveryDate events.
 */
public interface DeliveryDateListener {
	
	/**
	 * On update date.
	 *
	 * @param dates the dates
	 */
	void onUpdateDate(List<String> dates);
	
	/**
	 * On empty delivey speed update.
	 *
	 * @param speeds the speeds
	 */
	void onEmptyDeliveySpeedUpdate(List<String> speeds);
	
	/**
	 * Sets the contact from the given intent extras.
	 *
	 * @param extras the extras
	 */
	void setContactFromIntent(Bundle extras);
}
