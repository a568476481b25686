/*
 * Unchecked exception with no members; UrlConnectionStack's connection and body code catch it.
 */
package com.pridalia.touchbanking;

public class ConnectionException2 extends RuntimeException{}
