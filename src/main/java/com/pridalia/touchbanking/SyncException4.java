/*
 * Unchecked exception that declares nothing beyond what RuntimeException already offers.
 */
package com.pridalia.touchbanking;

public class SyncException4
        extends RuntimeException {
}
