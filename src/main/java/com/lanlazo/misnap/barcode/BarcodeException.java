package com.lanlazo.misnap.barcode;

/**
 * Exception type caught by BarcodeFragment.
 */
public class BarcodeException extends RuntimeException {
}
