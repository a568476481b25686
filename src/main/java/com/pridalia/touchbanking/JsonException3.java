/*
 * Unchecked exception with no members, caught by ResourceUtils2.toJson4 around Gson serialization.
 */
package com.pridalia.touchbanking;

public class JsonException3 extends RuntimeException { }
