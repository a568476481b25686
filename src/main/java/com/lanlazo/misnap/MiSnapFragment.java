package com.lanlazo.misnap;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.android.volley.R$1;
import com.lanlazo.misnap.analyzer.AssetTestAnalyzer;
import com.lanlazo.misnap.analyzer.CaptureTestAnalyzer;
import com.lanlazo.misnap.analyzer.IAnalyzer;
import com.lanlazo.misnap.analyzer.MiSnapAnalyzer;
import com.lanlazo.misnap.analyzer.NoAnalyzer;
import com.lanlazo.misnap.analyzer.ReplayTestAnalyzer;
import com.lanlazo.misnap.params.ParameterManager;

public class MiSnapFragment extends MiSnapCameraFragment {

    /**
     * Top-level function called when building results to a string that gets sent back to the calling activity.
     *
     * @param context Context of the activity that needs results.
     * @param result Results from the algorithms.
     * @return A string that gets sent back to the activity that needs results.
     */
    @Override
    public String buildMibiData(Context context, String result) {
        try {
            return super.buildMibiData(context, result);
        } catch (MiSnapFragmentException e) {
            return null;
        }
    }

    /**
     * Method to create the analyzer object that processes the camera frames,
     * chosen by the test mode and the job name.
     *
     * @param parameterManager a ParameterManager object which is passed
     * @return The analyzer, wrapped in IAnalyzer, that will process the frames.
     */
    @Override
    public IAnalyzer createAnalyzer(ParameterManager parameterManager) {

        IAnalyzer analyzer;
        FragmentActivity host = getActivity();
        if (parameterManager.isTestScienceCaptureMode()) {
            analyzer = new CaptureTestAnalyzer(host, parameterManager);
        } else if (parameterManager.isTestScienceReplayMode()) {
            analyzer = new ReplayTestAnalyzer(host, parameterManager);
        } else if (parameterManager.isTestScienceOneDrawableMode() ||
                parameterManager.isTestScienceOneAssetMode()) {
            analyzer = new AssetTestAnalyzer(host, parameterManager);
        } else if (parameterManager.getmJobName().equals(R$1.toString("", 123))) {
            analyzer = new NoAnalyzer();
        } else {
            analyzer = new MiSnapAnalyzer(host, parameterManager, true);
        }
        return analyzer;
    }
}
