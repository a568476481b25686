/*
 * Request body carrying one message body string, which callers set before serialization.
 */
package com.pridalia.common.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BillpayValidatePaymentRequest implements Serializable {
    @Expose
    @SerializedName("MessageBody")
    private String MessageBody;

    public void setMessageBody(String messageBody) {
        this.MessageBody = messageBody;
    }
}
