/*
 * Unchecked exception that adds nothing to RuntimeException's own members.
 */
package com.pridalia.touchbanking;

public class DataParseException extends RuntimeException {

}
