package com.pridalia.touchbanking;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The R classes that the first commit holds keep their numeric ids: each names the resource of that name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void committedIdsNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("activity_camera", res.getResourceEntryName(com.zenrivik.R.layout.activity_camera));
        assertEquals("Confirmation", res.getResourceEntryName(com.zenrivik.R.string.Confirmation));
        assertEquals("accepted_icon", res.getResourceEntryName(com.zenrivik.R.drawable.accepted_icon));
        assertEquals("status_bar_notification_info_overflow",
                res.getResourceEntryName(com.pridalia.restclient.R.string.status_bar_notification_info_overflow));
        assertEquals(com.zenrivik.R.layout.activity_camera, R.layout.activity_camera);
    }
}
