/*
 * A single-method callback through which a ServiceResponse is handed to an implementer.
 */
package com.pridalia.touchbanking;

public interface ResultListener {
	void onResult(ServiceResponse response);
}
