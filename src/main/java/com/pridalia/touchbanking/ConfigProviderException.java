/*
 * Unchecked exception without members; ConfigProvider's methods catch and ignore it.
 */
package com.pridalia.touchbanking;

public class ConfigProviderException extends RuntimeException {
}
