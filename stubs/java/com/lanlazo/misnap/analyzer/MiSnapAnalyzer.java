package com.lanlazo.misnap.analyzer;

import android.content.Context;

import com.lanlazo.misnap.params.ParameterManager;

/**
 * Stand-in for the capture SDK's MiSnapAnalyzer: holds its context and parameters.
 */
public class MiSnapAnalyzer implements IAnalyzer {
    private final Context context;
    private final ParameterManager parameterManager;
    private final boolean orientationCheck;

    public MiSnapAnalyzer(Context context, ParameterManager parameterManager, boolean orientationCheck) {
        this.context = context;
        this.parameterManager = parameterManager;
        this.orientationCheck = orientationCheck;
    }
}
