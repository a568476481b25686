/*
 * Unchecked exception type; throwing it needs no throws clause.
 */
package com.pridalia.touchbanking;

public class ConnectionException extends RuntimeException {

}
