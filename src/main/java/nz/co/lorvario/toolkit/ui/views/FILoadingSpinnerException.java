package nz.co.lorvario.toolkit.ui.views;

/**
 * Custom exception for FILoadingSpinner class
 */
public class FILoadingSpinnerException extends RuntimeException {

}
