/*
 * Unchecked exception subclass that adds no fields or constructors.
 */
package com.pridalia.touchbanking;

public class SlotHolderException extends RuntimeException{
}
