package com.pridalia.popmoney.wsutils;

public class CustomSSLSocketFactory$NullPointerException extends RuntimeException {
}
