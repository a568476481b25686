package com.pridalia.touchbanking;

/**
 * The payment plugins that are opened with an SSO ticket; the key is the ticket type the
 * server is asked for and answers with.
 */
public enum PluginType {
    BILLPAY("BillPay"),
    PAYMENTS("Payments");

    private final String key;

    PluginType(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static PluginType fromTicketType(String ticketType) {
        for (PluginType type : values()) {
            if (type.key.equalsIgnoreCase(ticketType)) {
                return type;
            }
        }
        return null;
    }
}
