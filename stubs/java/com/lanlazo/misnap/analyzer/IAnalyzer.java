package com.lanlazo.misnap.analyzer;

/**
 * Stand-in for the capture SDK's frame analyzer type. The analysis itself is the vendor's native
 * code; nothing in the app calls into an analyzer.
 */
public interface IAnalyzer {
}
