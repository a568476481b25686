package com.lanlazo.misnap.barcode;

import android.content.Context;

import com.lanlazo.misnap.MiSnapCameraFragment;
import com.lanlazo.misnap.analyzer.IAnalyzer;
import com.lanlazo.misnap.barcode.analyzer.BarcodeAnalyzer;
import com.lanlazo.misnap.params.ParameterManager;

public class BarcodeFragment extends MiSnapCameraFragment {

    /**
     * Top-level function called when building results to a string that gets sent back to the calling activity.
     *
     * @param context Context of the activity that needs results.
     * @param result  Results from the algorithms.
     * @return A string that gets sent back to the activity that needs results.
     */
    @Override
    public String buildMibiData(Context context, String result) {
        try {
            return super.buildMibiData(context, result);
        } catch (BarcodeException e) {
            return null;
        }
    }

    /**
     * Method to create the analyzer object that processes the camera frames.
     *
     * @param parameterManager A ParameterManager object with user-provided parameters for the mode.
     * @return An instance of the BarcodeAnalyzer object that will process the frames.
     */
    @Override
    public IAnalyzer createAnalyzer(ParameterManager parameterManager) {
        try {
            return new BarcodeAnalyzer(getActivity(), parameterManager);
        } catch (BarcodeException e) {
            return null;
        }
    }
}
