/*
 * Declares an empty serializable type that has no fields or methods of its own.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class PoPP2PRequest implements Serializable {
}
