package nz.co.lorvario.toolkit.ui.views;

/**
 * Implemented by components that react to the back button being clicked.
 */
public interface OnBackListener {

    /**
     * Called when the back button is clicked.
     */
    public boolean onBackButtonClicked();
}
