package com.pridalia.common.dto;

import java.io.Serializable;

/** Stand-in: the person-info part of a user profile response; no caller reads its fields. */
public class PersonInfo implements Serializable {
}
