package com.pridalia.touchbanking;

import android.app.Application;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** The tenant's branding: a config read from JSON is written back to JSON with the sections it has. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TenantBrandingTest {

    @Test
    public void configWithColorsAloneIsWrittenBack() throws Exception {
        BrandingConfig2 config = new Gson().fromJson("{\"colors\":{\"primary\":\"#003366\"}}", BrandingConfig2.class);
        JSONObject json = config.toJson();
        assertEquals(1, json.length());
        assertEquals("#003366", json.getJSONObject(XorStrings.getChars(5, "")).getString("primary")); // the colors key toJson uses
    }
}
