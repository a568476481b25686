/*
 * One invoice notification holding only its body text, which is null until set.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class InvoiceNotificationData implements Serializable {

    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
