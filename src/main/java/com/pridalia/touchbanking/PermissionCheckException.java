/*
 * Unchecked exception that ShellUtils.hasPermission catches, returning false.
 */
package com.pridalia.touchbanking;

public class PermissionCheckException extends RuntimeException {
}
