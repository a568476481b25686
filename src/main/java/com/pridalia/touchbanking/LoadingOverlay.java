/*
 * Holds a loading overlay. Constructing the holder asks ServiceLocator's kernel to inject its
 * members. The nested LoadingDialog is a frameless DialogFragment that the user cannot cancel, and
 * its content is the loading_overlay layout.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

/**
 * Holder of the loading overlay dialog
 */
public class LoadingOverlay {
    private static final String TAG;

    static {
        // A local lets the final TAG be assigned once; TAG stays null if DialogViewException is
        // thrown.
        String tag = null;
        try {
            tag = LoadingOverlay.class.getSimpleName();
        } catch (DialogViewException e) {
        }
        TAG = tag;
    }
    private final HashSet<String> pendingKeys = new HashSet<String>();

    public LoadingOverlay() {
       ServiceLocator.getKernel().injectMembers(LoadingOverlay.this);
    }

    /**
     * Non-cancelable {@link DialogFragment} showing the loading overlay layout
     */
    public static class LoadingDialog extends DialogFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            int style = DialogFragment.STYLE_NO_FRAME;
            int https1 = Integer.parseInt("0");
            if(https1 !=0){}
            else
            setCancelable(false);
            // Calling setStyle here works because DialogFragment creates its dialog only after
            // onCreate has run.
            setStyle(style, com.pridalia.coremodule.R.style.LoadingDialogTheme);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view;
            try {
                // attachToRoot is false because the fragment attaches the returned view itself; a
                // DialogViewException yields a null view.
                view = inflater.inflate(com.pridalia.coremodule.R.layout.loading_overlay, container, false);
            } catch (DialogViewException e) {
                return null;
            }
            return view;
        }
    }
}
