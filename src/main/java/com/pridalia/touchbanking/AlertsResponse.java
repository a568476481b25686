/*
 * Gson-mapped alerts response holding a list of alerts and an int paging token, where each alert
 * carries its text and date-time.
 */
package com.pridalia.touchbanking;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class AlertsResponse {

    @SerializedName("alerts")
    private List<Alert> alerts;

    /**
     * Being a primitive int, this stays 0 when Gson finds no pagingToken field in the JSON.
     */
    @SerializedName("pagingToken")
    private int pagingToken;

    public List<Alert> getAlerts() {
        return alerts;
    }

    public int getPagingToken() {
        return pagingToken;
    }

    public static class Alert {
        @SerializedName("alertText")
        private String alertText;

        @SerializedName("alertDateTime")
        private Date alertDateTime;

        public String getAlertText() {
            return alertText;
        }

        public Date getAlertDateTime() {
            return alertDateTime;
        }
    }
}
