/*
 * Unchecked exception declaring no message, cause or extra fields.
 */
package com.pridalia.touchbanking;

public class SyncGuardException extends RuntimeException {

}
