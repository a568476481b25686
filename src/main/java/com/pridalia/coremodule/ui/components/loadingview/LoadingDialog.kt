/*
 * A loading overlay shown as a dialog. onCreate makes it non-cancelable and frameless with
 * LoadingDialogTheme before the dialog is built. onCreateView then inflates loading_overlay
 * without attaching it to the container, because the dialog fragment hosts the returned view
 * itself.
 */
package com.pridalia.coremodule.ui.components.loadingview

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pridalia.coremodule.R

internal class LoadingDialog: DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss it, so it stays until code dismisses it.
        isCancelable = false
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.LoadingDialogTheme);
    }

    class ArrayOutOfBoundsException: RuntimeException()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            return inflater.inflate(R.layout.loading_overlay, container, false)
        } catch (e: LoadingDialog.ArrayOutOfBoundsException) {

            return null;
        }
    }

    override fun onDestroyView() {
        try {
            super.onDestroyView()
        } catch (e: LoadingDialog.ArrayOutOfBoundsException) {
        }
    }
}
