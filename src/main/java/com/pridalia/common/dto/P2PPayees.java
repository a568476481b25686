/*
 * An empty serializable type with no fields or methods.
 */
package com.pridalia.common.dto;

import java.io.Serializable;

public class P2PPayees implements Serializable {
}
