/*
 * Unchecked exception with only a no-argument constructor, so it carries no message.
 */
package com.pridalia.touchbanking;

public class TouchBankingFaultB extends RuntimeException {
    public TouchBankingFaultB(){
        super();
    }
}
