package com.lanlazo.misnap.params;

import android.content.Intent;

/**
 * Stand-in for the capture SDK's parameters: the job name and the test mode, read from the
 * intent that starts the capture.
 */
public class ParameterManager {
    public static final String KEY_JOB_NAME = "MiSnapDocumentType";
    public static final String KEY_TEST_SCIENCE_MODE = "TestScienceMode";
    public static final int TEST_SCIENCE_CAPTURE = 1;
    public static final int TEST_SCIENCE_REPLAY = 2;
    public static final int TEST_SCIENCE_ONE_DRAWABLE = 3;
    public static final int TEST_SCIENCE_ONE_ASSET = 4;

    private final String mJobName;
    private final int testScienceMode;

    public ParameterManager(Intent intent) {
        String jobName = intent == null ? null : intent.getStringExtra(KEY_JOB_NAME);
        mJobName = jobName == null ? "" : jobName;
        testScienceMode = intent == null ? 0 : intent.getIntExtra(KEY_TEST_SCIENCE_MODE, 0);
    }

    public String getmJobName() {
        return mJobName;
    }

    public boolean isTestScienceCaptureMode() {
        return testScienceMode == TEST_SCIENCE_CAPTURE;
    }

    public boolean isTestScienceReplayMode() {
        return testScienceMode == TEST_SCIENCE_REPLAY;
    }

    public boolean isTestScienceOneDrawableMode() {
        return testScienceMode == TEST_SCIENCE_ONE_DRAWABLE;
    }

    public boolean isTestScienceOneAssetMode() {
        return testScienceMode == TEST_SCIENCE_ONE_ASSET;
    }
}
