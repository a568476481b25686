/*
 * Unchecked exception that adds no members; ExternalLinkHandler catches it around several of its
 * calls.
 */
package com.pridalia.touchbanking;

public class ListDataAlgorithmException extends RuntimeException {}
