/*
 * Unchecked exception with no members, caught by the InitiateTdWSRs setters.
 */
package com.pridalia.common.dto;

public class InitiateTdWSRsException extends RuntimeException {

}
