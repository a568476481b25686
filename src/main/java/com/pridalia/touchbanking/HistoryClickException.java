/*
 * Unchecked exception that HistoryClickListener catches and ignores during a click.
 */
package com.pridalia.touchbanking;

public class HistoryClickException extends RuntimeException {

}
