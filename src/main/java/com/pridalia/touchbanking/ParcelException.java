/*
 * Unchecked exception without state; WhatsNewItem's caption getter and CREATOR catch it.
 */
package com.pridalia.touchbanking;

public class ParcelException extends RuntimeException {}
