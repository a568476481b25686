/*
 * Contract for a view component that attaches to a container, reports ready, loading and error
 * states, and can refresh, reset or dismiss.
 */
package com.pridalia.touchbanking;

import android.view.ViewGroup;

public interface ViewContract
{
    void attachView(ViewGroup container);

    void setListener(SessionEventHandler.RefreshEvent listener);

    void setResponseHandler(ErrorResponse3 handler);
    boolean isReady();
    boolean isLoading();
    boolean hasError();
    void reset();
    ListItem getState();
    void refresh();
    void dismiss();
}
