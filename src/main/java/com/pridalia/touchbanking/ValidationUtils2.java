package com.pridalia.touchbanking;

/** The button and JSON helpers of ViewHelper under the name that the payment screens use. */
public class ValidationUtils2 extends ViewHelper {
}
