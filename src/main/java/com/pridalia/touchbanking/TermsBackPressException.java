package com.pridalia.touchbanking;

/**
 * Unchecked exception; the back, click and resume handlers of TermsServiceDetailFragment catch and
 * ignore it.
 */
public class TermsBackPressException extends RuntimeException{

    public TermsBackPressException() {
        super();
    }
}
