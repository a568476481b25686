/*
 * Unchecked exception type adding nothing to RuntimeException but its own name.
 */
package com.pridalia.touchbanking;

public class ServiceException3 extends RuntimeException {
}
