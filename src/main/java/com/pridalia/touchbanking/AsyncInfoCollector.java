package com.pridalia.touchbanking;

import android.content.Context;

public interface AsyncInfoCollector extends SecurityCheck {

	/**
	 * Reports the collected information to the supplied <code>report</code>.
	 *
	 * @param context	runtime context for the collector
	 * @param report	report for holding the collected information
	 */
	public void reportTo(Context context, CheckReport report);

}
