/*
 * Unchecked exception type with no members, named for UserServiceFeeList.
 */
package com.pridalia.common.dto;

public class UserServiceFeeListException extends RuntimeException{}
