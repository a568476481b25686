/*
 * Unchecked exception that adds no members and takes no message.
 */
package com.pridalia.touchbanking;

public class NetworkException20 extends RuntimeException {


}
