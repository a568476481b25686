/*
 * Unchecked exception; PermissionChecker.hasPermission catches it and reports the permission as
 * missing.
 */
package com.pridalia.touchbanking;

public class PermissionCheckException2 extends RuntimeException {

}
