/*
 * Plain RuntimeException subclass whose instances get no message or cause at construction.
 */
package com.pridalia.touchbanking;

public class ConfigException12
        extends RuntimeException {
}
