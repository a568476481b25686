/*
 * Empty serializable type with no fields, so it carries only its type.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class CookieInfo implements Serializable {
}
