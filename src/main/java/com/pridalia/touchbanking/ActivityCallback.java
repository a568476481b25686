/*
 * Callback contract a host screen implements so shared code can show messages, push UI state, run
 * tasks now or delayed, refresh, and toggle loading.
 */
package com.pridalia.touchbanking;

import android.support.v4.app.FragmentActivity;

import java.util.Map;

public interface ActivityCallback {
	public abstract void showMessage(String message);

	public abstract String getScreenName(FragmentActivity activity);

	public abstract boolean isVisible();

	public abstract void updateData(Map<String, Object> uiState);

	public abstract boolean isActive();

	public abstract void execute(Runnable task);

	public abstract void executeDelayed(Runnable task);

	public abstract void refresh();

	public abstract void setLoading(Boolean value);
}
