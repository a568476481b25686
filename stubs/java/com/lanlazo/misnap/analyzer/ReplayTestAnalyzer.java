package com.lanlazo.misnap.analyzer;

import android.content.Context;

import com.lanlazo.misnap.params.ParameterManager;

/**
 * Stand-in for the capture SDK's ReplayTestAnalyzer: holds its context and parameters.
 */
public class ReplayTestAnalyzer implements IAnalyzer {
    private final Context context;
    private final ParameterManager parameterManager;

    public ReplayTestAnalyzer(Context context, ParameterManager parameterManager) {
        this.context = context;
        this.parameterManager = parameterManager;
    }
}
