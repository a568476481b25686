package com.lanlazo.misnap;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.lanlazo.misnap.analyzer.IAnalyzer;
import com.lanlazo.misnap.analyzer.MiSnapAnalyzer;
import com.lanlazo.misnap.params.ParameterManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the capture SDK's camera fragment: it reads the parameters from its activity's
 * intent and creates the frame analyzer; subclasses choose the analyzer and the result data.
 */
public class MiSnapCameraFragment extends Fragment {
    protected ParameterManager parameterManager;
    protected IAnalyzer analyzer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parameterManager = new ParameterManager(getActivity().getIntent());
        analyzer = createAnalyzer(parameterManager);
    }

    /**
     * @return The result string for the calling activity: the device data with the result.
     */
    public String buildMibiData(Context context, String result) {
        try {
            JSONObject data = new JSONObject();
            data.put("Device", Build.MANUFACTURER + " " + Build.MODEL);
            data.put("OS", Build.VERSION.RELEASE);
            data.put("App", context.getPackageName());
            data.put("Result", result);
            return data.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public IAnalyzer createAnalyzer(ParameterManager parameterManager) {
        return new MiSnapAnalyzer(getActivity(), parameterManager, true);
    }
}
