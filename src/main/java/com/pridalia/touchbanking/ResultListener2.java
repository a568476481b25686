/*
 * Callback interface for string items being added, items being removed, or a full reset.
 */
package com.pridalia.touchbanking;

import java.util.List;

public interface ResultListener2 {
	
	public void onItemsAdded(List<String> items);
	public void onItemsRemoved(List<String> items);
	public void onReset();

}
