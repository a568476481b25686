/*
 * An unchecked exception type that declares no members of its own.
 */
package com.pridalia.touchbanking;

public class CellInfoException extends RuntimeException {

}
