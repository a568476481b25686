package com.pridalia.touchbanking;

import java.util.List;

/**
 * The listener interface for receiving deliveryFee events.
 */
public interface DeliveryFeeListener {
	public void onUpdateFee(List<String> fees);
	public void onEmptyDeliveySpeedUpdate(List<String> speeds);
	public void onUpdateIntent();
}
