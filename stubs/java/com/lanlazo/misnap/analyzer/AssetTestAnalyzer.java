package com.lanlazo.misnap.analyzer;

import android.content.Context;

import com.lanlazo.misnap.params.ParameterManager;

/**
 * Stand-in for the capture SDK's AssetTestAnalyzer: holds its context and parameters.
 */
public class AssetTestAnalyzer implements IAnalyzer {
    private final Context context;
    private final ParameterManager parameterManager;

    public AssetTestAnalyzer(Context context, ParameterManager parameterManager) {
        this.context = context;
        this.parameterManager = parameterManager;
    }
}
