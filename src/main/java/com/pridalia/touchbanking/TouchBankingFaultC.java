/*
 * Unchecked exception with only a no-argument constructor, so it carries no message.
 */
package com.pridalia.touchbanking;

public class TouchBankingFaultC extends RuntimeException {
    public TouchBankingFaultC(){
        super();
    }
}
