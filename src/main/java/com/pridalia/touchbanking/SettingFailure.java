/*
 * Unchecked exception with only a no-argument constructor and no message.
 */
package com.pridalia.touchbanking;

public class SettingFailure extends RuntimeException {

    public SettingFailure() {
    }
}
