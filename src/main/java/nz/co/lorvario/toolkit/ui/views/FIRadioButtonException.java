package nz.co.lorvario.toolkit.ui.views;

/**
 * Custom exception for FIRadioButton class
 */
public class FIRadioButtonException extends RuntimeException {

}
