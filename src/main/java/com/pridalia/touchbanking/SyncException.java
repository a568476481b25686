/*
 * Unchecked exception with no message; BankDataMigrator catches and ignores it during migration.
 */
package com.pridalia.touchbanking;

public class SyncException extends RuntimeException {
    public SyncException() {

    }
}
