/*
 * Unchecked exception with no fields, caught in FlowLayout's default layout-params factory.
 */
package com.pridalia.popmoney.layout;

public class FlowLayoutException extends RuntimeException {}
