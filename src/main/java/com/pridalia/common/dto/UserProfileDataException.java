/*
 * Unchecked exception type with no members, named for UserProfileData.
 */
package com.pridalia.common.dto;

public class UserProfileDataException extends RuntimeException{}
