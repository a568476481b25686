package com.pridalia.popmoney.fragment;

/**
 * Exception class for NullPointerException safe guarding.
 */
public class NullGuardException extends RuntimeException {


    /**
     * The constructor to create new exception
     */
    public NullGuardException() {

    }
}
