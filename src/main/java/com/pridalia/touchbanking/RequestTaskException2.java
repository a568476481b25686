/*
 * Unchecked exception with no members, which the RestRequestTask callbacks catch, then ignore or
 * turn into a null result.
 */
package com.pridalia.touchbanking;

public class RequestTaskException2 extends RuntimeException {

}
