/*
 * Unchecked exception that declares nothing beyond its base.
 */
package com.pridalia.touchbanking;

public class FingerprintTimeoutException extends RuntimeException{


}
