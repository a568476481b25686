/*
 * Unchecked exception type that the review fragment catches around formatting and alert calls.
 */
package com.pridalia.popmoney.fragment;

public class RequestMoneyReview$ParseException extends RuntimeException
{
}
