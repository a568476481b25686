/*
 * Unchecked exception that ModuleContainerFragment's guarded methods catch and then ignore.
 */
package nz.co.lorvario.phone.shared.components;

public class ContainerException extends RuntimeException {
}
