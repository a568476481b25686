package com.pridalia.touchbanking;

/**
 * Exception class for MerchantCategory
 */
public class CategoryException2 extends RuntimeException {
}
