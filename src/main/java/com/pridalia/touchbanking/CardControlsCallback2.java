/*
 * Declares the callbacks for binding card-control and card-alerts sources, reporting whether
 * enabled, refreshing and dismissing, with two key strings.
 */
package com.pridalia.touchbanking;

public interface CardControlsCallback2 {

    String CARD_CONTROL = "cardControl";
    String CARD_ALERTS  = "cardAlerts";

    void bindCardControl(final ErrorRecordLoader controller);

    void bindCardAlerts(final CardControlsErrorsRequest request);

    boolean isEnabled();

    void refresh();

    void dismiss();
}
