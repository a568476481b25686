/*
 * Unchecked exception with no members, extending RuntimeException directly.
 */
package nz.co.lorvario.toolkit.ui.resourcemanager;

public class ResourceManagerMock$ParseException extends RuntimeException {}
