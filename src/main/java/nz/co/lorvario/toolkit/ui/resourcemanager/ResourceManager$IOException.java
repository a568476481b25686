/*
 * Unchecked exception with no members, extending RuntimeException directly.
 */
package nz.co.lorvario.toolkit.ui.resourcemanager;

public class ResourceManager$IOException extends RuntimeException {}
