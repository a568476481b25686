/*
 * Unchecked exception caught by MessageBuilder's setters, which then return null.
 */
package com.pridalia.touchbanking;

public class DataException3 extends RuntimeException {}
