/*
 * Unchecked marker exception that IntentTask catches and ignores when handleIntent throws it.
 */
package com.pridalia.touchbanking;

public class TaskException3 extends RuntimeException {
}
