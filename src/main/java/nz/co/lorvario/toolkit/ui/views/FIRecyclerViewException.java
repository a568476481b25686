package nz.co.lorvario.toolkit.ui.views;

/**
 * Custom exception for FIRecyclerView class
 */
public class FIRecyclerViewException extends RuntimeException {

}
