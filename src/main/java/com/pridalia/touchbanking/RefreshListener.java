/*
 * Callback with one no-argument method asking the implementer to refresh.
 */
package com.pridalia.touchbanking;

public interface RefreshListener {

	public void refresh();
	
}
