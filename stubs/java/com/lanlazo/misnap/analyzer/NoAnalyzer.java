// Stand-in for a missing piece of the capture SDK in com.lanlazo.misnap, which no registry serves.
package com.lanlazo.misnap.analyzer;

/**
 * The analyzer of a job that analyzes no frames.
 */
public class NoAnalyzer implements IAnalyzer {
}
