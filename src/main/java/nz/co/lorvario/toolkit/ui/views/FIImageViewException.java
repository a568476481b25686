package nz.co.lorvario.toolkit.ui.views;

/**
 * Custom exception for FIImageView class
 */
public class FIImageViewException extends RuntimeException {

}
