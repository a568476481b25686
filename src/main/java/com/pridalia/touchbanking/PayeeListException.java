package com.pridalia.touchbanking;

/**
 * Unchecked exception that the list adapters catch and drop while building or binding rows.
 */
public class PayeeListException extends RuntimeException {}
