/*
 * Unchecked exception that adds no members to RuntimeException.
 */
package com.zenrivik;

public class BuildConfigException extends RuntimeException {}
