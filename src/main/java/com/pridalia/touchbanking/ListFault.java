/*
 * Unchecked exception that ListAction catches and discards around showList.
 */
package com.pridalia.touchbanking;

public class ListFault extends RuntimeException {
}
