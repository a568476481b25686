package com.pridalia.popmoney.wsutils;

/*
 * Parse exception class
 */
public class SendMoneyAsyncTaskHelper$ParseException extends RuntimeException {
}
