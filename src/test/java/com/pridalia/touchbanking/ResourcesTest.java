package com.pridalia.touchbanking;

import android.app.Application;
import android.content.res.Resources;

import java.util.regex.Matcher;

import nz.co.lorvario.toolkit.core.MobilitiBaseResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The R classes that the first commit holds keep their numeric ids: each names the resource of that name; a prompt's label is put into a string as it is. */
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

    @Test
    public void aPromptLabelIsPutInAsItIs() { // a label with a dollar sign, as a branded label may have
        Resources res = RuntimeEnvironment.getApplication().getResources();
        MobilitiBaseResources prompts = new MobilitiBaseResources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
            @Override
            public String getString(int resId) {
                return resId == 1 ? "$5.00" : super.getString(resId);
            }
        };
        prompts.setPromptSubstitution(new MobilitiBaseResources.PromptSubstitution() {
            public int getResourceIdForKey(String key) { return 1; }
            public String getReplacementPromptKey(Matcher matcher) { return matcher.group(1); }
        });
        assertEquals("Fee: $5.00", prompts.getSubstitutedString("Fee: [[fee]]"));
    }
}
