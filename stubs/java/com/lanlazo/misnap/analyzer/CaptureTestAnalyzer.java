package com.lanlazo.misnap.analyzer;

import android.content.Context;

import com.lanlazo.misnap.params.ParameterManager;

/**
 * Stand-in for the capture SDK's CaptureTestAnalyzer: holds its context and parameters.
 */
public class CaptureTestAnalyzer implements IAnalyzer {
    private final Context context;
    private final ParameterManager parameterManager;

    public CaptureTestAnalyzer(Context context, ParameterManager parameterManager) {
        this.context = context;
        this.parameterManager = parameterManager;
    }
}
