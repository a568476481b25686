/*
 * Defines an unchecked exception that adds no fields or behavior.
 */
package com.pridalia.popmoney.fragment;

public class ResendOtpCode$ParseException
  extends RuntimeException
{}
