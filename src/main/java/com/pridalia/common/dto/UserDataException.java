/*
 * Unchecked exception type with no members of its own, named for UserData.
 */
package com.pridalia.common.dto;

public class UserDataException extends RuntimeException
{
}
