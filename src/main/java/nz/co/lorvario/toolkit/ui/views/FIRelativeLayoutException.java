package nz.co.lorvario.toolkit.ui.views;

/**
 * Custom exception for FIRelativeLayout class
 */
public class FIRelativeLayoutException extends RuntimeException {

}
