/*
 * Unchecked exception that FragmentRequestTask catches and discards in its background and result
 * steps.
 */
package com.pridalia.touchbanking;

@SuppressWarnings("serial")
public class RequestException2 extends RuntimeException {

}
