/*
 * Unchecked exception, caught throughout AccountListAdapter's create and bind methods.
 */
package com.pridalia.touchbanking;

public class BindException extends RuntimeException {

}
