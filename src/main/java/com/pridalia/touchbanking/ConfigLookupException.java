/*
 * Unchecked exception that ConfigProvider2 catches to turn a failed lookup into null.
 */
package com.pridalia.touchbanking;

public class ConfigLookupException extends RuntimeException {
}
