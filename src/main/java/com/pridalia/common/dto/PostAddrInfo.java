package com.pridalia.common.dto;

import java.io.Serializable;

/**
 * Stand-in: the user's postal address block of the user data; no caller reads its fields.
 */
public class PostAddrInfo implements Serializable {
}
