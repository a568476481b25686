/*
 * Rest client timeout configuration that returns the fixed value 60000 for both the general
 * timeout and the read timeout.
 */
package com.pridalia.touchbanking;

import com.pridalia.restclient.TimeoutConfiguration;

public class TimeoutSettings implements TimeoutConfiguration {

    @Override
    public int timeout() {
        return 60000;
    }

    @Override
    public int readTimeout() {
        return 60000;
    }
}
