/*
 * Unchecked exception type that declares no fields, constructors or methods.
 */
package com.pridalia.popmoney.wsutils;

public class GetContactsAsyncTaskHelperException extends RuntimeException {

}
