/*
 * Unchecked exception without members; BankItemClickListener catches and discards it around item
 * clicks.
 */
package com.pridalia.touchbanking;

public class BankItemClickException extends RuntimeException {

}
