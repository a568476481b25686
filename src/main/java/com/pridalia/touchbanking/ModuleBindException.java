/*
 * Unchecked exception that ViewCheckModule.configure catches and ignores while binding.
 */
package com.pridalia.touchbanking;

public class ModuleBindException extends RuntimeException {
}
