package com.pridalia.popmoney.fragment;

public class VerifyOtpCode$ParseException extends RuntimeException {
}
