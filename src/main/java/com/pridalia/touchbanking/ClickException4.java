/*
 * Empty unchecked exception, caught and ignored by ClickHandler2.
 */
package com.pridalia.touchbanking;

public class ClickException4 extends RuntimeException
{}
