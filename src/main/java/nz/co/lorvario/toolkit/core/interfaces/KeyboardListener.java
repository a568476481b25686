package nz.co.lorvario.toolkit.core.interfaces;

/**
 * Told by MobilitiKeyboardWatcher when the soft keyboard appears or goes away.
 */
public interface KeyboardListener {

    void onKeyboardVisibilityChanged(boolean softKeyboardPresent, int keyboardHeight);
}
