package nz.co.lorvario.toolkit.ui.views;

/**
 * Custom exception for FISearchView class
 */
public class FISearchViewException extends RuntimeException {

}
