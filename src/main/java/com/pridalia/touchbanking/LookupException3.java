/*
 * Unchecked exception with no members; KeyValueTables' static initializer catches it.
 */
package com.pridalia.touchbanking;

public class LookupException3 extends RuntimeException{}
