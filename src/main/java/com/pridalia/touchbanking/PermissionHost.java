package com.pridalia.touchbanking;

/**
 * An activity that asks for runtime permissions and hands the answer to the callback it holds.
 */
public interface PermissionHost {

    void setPermissionCallback(PermissionUtils.PermissionCallback callback);

    void clearPermissionCallback();
}
