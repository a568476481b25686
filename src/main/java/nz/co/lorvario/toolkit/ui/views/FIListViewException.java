package nz.co.lorvario.toolkit.ui.views;

/**
 * Custom exception for FIListView class
 */
public class FIListViewException extends RuntimeException {

}
