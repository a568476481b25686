/*
 * Unchecked exception with only the implicit no-argument constructor, so no message.
 */
package com.pridalia.popmoney.fragment;

public class RejectRequestException extends RuntimeException {

}
