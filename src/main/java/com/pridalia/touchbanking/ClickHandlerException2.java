/*
 * Unchecked exception that adds no fields, message or behaviour.
 */
package com.pridalia.touchbanking;

public class ClickHandlerException2 extends RuntimeException {}
