/*
 * Unchecked exception type with no members, named for UserServiceFeeData.
 */
package com.pridalia.common.dto;

public class UserServiceFeeDataException extends RuntimeException{}
