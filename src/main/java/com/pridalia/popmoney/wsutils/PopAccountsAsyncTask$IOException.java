/*
 * Empty unchecked exception type that extends RuntimeException and adds no members.
 */
package com.pridalia.popmoney.wsutils;

public class PopAccountsAsyncTask$IOException extends RuntimeException {

}
