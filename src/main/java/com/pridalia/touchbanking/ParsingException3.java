/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class ParsingException3 extends RuntimeException {
    public ParsingException3(){}
}
