/*
 * Plain holder for a session configuration's name, timeout, retry count and page size. The
 * two-argument constructor sets only the name and timeout, so the retry count and page size stay 0
 * until their setters run.
 */
package com.pridalia.touchbanking;

public class SessionConfig {

    private String name;
    private int retryCount;
    private int pageSize;
    private int timeout;

    public SessionConfig() { }

    public SessionConfig(String configName, int configTimeout) {
        this.name = configName;
        this.timeout = configTimeout;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Stores the value as given with no range check, so zero or negative timeouts are kept.
     */
    public void setTimeout(int time) {
        try {
            this.timeout = time;
        } catch (ConfigWriteException cwe) {
            // absorb exception
        }
    }

    /**
     * Accepts null, which getName then returns.
     */
    public void setName(String name) {
        try {
            this.name = name;
        } catch (ConfigWriteException cwe) {
            // absorb exception
        }
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setRetryCount(int count) {
        try {
            this.retryCount = count;
        } catch (ConfigWriteException cwe) {
            // absorb exception
        }
    }

    public String getName() {
        return name;
    }

    public void setPageSize(int size) {
        try {
            this.pageSize = size;
        } catch (ConfigWriteException cwe) {
            // absorb exception
        }
    }

    public int getTimeout() {
        return timeout;
    }
}
