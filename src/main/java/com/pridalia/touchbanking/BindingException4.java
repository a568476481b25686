/*
 * Bare RuntimeException subclass carrying no extra fields or constructors.
 */
package com.pridalia.touchbanking;

public class BindingException4 extends RuntimeException{

}
