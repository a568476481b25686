/*
 * Unchecked marker exception; only the implicit default constructor is available.
 */
package com.pridalia.touchbanking;

public class BundleException extends RuntimeException {
}
