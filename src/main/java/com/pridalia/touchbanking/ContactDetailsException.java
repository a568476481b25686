/*
 * Unchecked exception with no members; PersonName's setters catch it around their assignments.
 */
package com.pridalia.touchbanking;

public class ContactDetailsException extends RuntimeException {
}
