/*
 * Unchecked exception with no members, caught by the InvestmentFIInfo setters.
 */
package com.pridalia.common.dto;

public class InvestmentFIInfoException extends RuntimeException {

}
