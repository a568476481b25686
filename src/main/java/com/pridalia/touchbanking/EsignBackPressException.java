/*
 * Unchecked exception that the ESIGN consent fragment's back-press and lifecycle handlers catch
 * and ignore.
 */
package com.pridalia.touchbanking;

public class EsignBackPressException extends RuntimeException{
    public EsignBackPressException(){
        super();
    }
}
