package com.pridalia.common.dto;

import java.io.Serializable;

/**
 * One bill-pay history payment as the detail request returns it. The history screen only passes it on
 * to the detail screen (missing), so no field is read yet.
 */
public class PaymentDetails implements Serializable {
}
