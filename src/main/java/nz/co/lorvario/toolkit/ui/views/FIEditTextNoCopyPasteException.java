/*
 * Unchecked exception with no members, caught inside FIEditTextNoCopyPaste's disableCopyPaste.
 */
package nz.co.lorvario.toolkit.ui.views;

public class FIEditTextNoCopyPasteException extends RuntimeException
{
}
