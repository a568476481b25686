package com.pridalia.touchbanking;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;

/** The crash reporter's log: an event logged with a detail is reported as an event carrying that detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MintLoggerTest {

    @Test
    public void eventWithDetailIsLogged() {
        MintLogger.INSTANCE.logEventWithDetail("Transfer", "submitted");
        assertEquals("event Transfer {Transfer=submitted}", ShadowLog.getLogsForTag("Mint").get(0).msg);
    }
}
