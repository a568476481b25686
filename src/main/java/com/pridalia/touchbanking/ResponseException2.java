package com.pridalia.touchbanking;

/**
 * Response exception.
 */
@SuppressWarnings("serial")
public class ResponseException2 extends RuntimeException {

}
