package com.pridalia.touchbanking;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertNull;

/** The fragment request task's background step. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FragmentPostTaskTest {

    @Test public void aParameterListPassedAsItsOwnArgumentDoesNotCrashTheBackgroundStep() {
        // execute(list) on the raw task hands over a plain Object[]; with no host here the request yields null
        assertNull(new FragmentPostTask(null, "", "").doInBackground(new Object[]{new ArrayList<NameValuePair>()}));
    }
}
