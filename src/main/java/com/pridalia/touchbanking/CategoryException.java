/*
 * Unchecked exception, caught in AccountCategoryFragment's factory and visibility callback.
 */
package com.pridalia.touchbanking;

public class CategoryException extends RuntimeException {

}
