package nz.co.lorvario.toolkit.ui.views;

/**
 * Custom exception for FILinearLayout class
 */
public class FILinearLayoutException extends RuntimeException {

}
