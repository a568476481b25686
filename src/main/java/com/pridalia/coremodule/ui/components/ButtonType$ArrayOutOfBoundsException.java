/*
 * An unchecked exception type that declares no fields, constructors or methods.
 */
package com.pridalia.coremodule.ui.components;

public class ButtonType$ArrayOutOfBoundsException extends RuntimeException {

}
