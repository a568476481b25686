package com.lanlazo.misnap.barcode.analyzer;

import com.lanlazo.misnap.analyzer.IAnalyzer;

import android.content.Context;

import com.lanlazo.misnap.params.ParameterManager;

/**
 * Stand-in for the capture SDK's BarcodeAnalyzer: holds its context and parameters.
 */
public class BarcodeAnalyzer implements IAnalyzer {
    private final Context context;
    private final ParameterManager parameterManager;

    public BarcodeAnalyzer(Context context, ParameterManager parameterManager) {
        this.context = context;
        this.parameterManager = parameterManager;
    }
}
