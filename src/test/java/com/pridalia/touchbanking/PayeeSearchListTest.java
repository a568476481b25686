/*
 * Checks that PayeeListAdapter2 puts each contact's token into the row's merge_contactToken text.
 * Contact objects come from JSON through Gson: one with email and phone lists, one with neither.
 * Each row is inflated fresh, so one row's text cannot carry over to another.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import com.pridalia.common.dto.Contact;

import static org.junit.Assert.assertEquals;

/** The bill-pay search results: each contact row shows that contact's own first token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayeeSearchListTest {

    /**
     * Builds the row with no recycled view and no parent, then reads the token TextView's text.
     */
    private static String token(PayeeListAdapter2 adapter, int row) {
        return ((TextView) adapter.getView(row, null, null).findViewById(com.pridalia.fsvframework.R.id.merge_contactToken)).getText().toString();
    }

    @Test
    public void contactRowsShowTheirOwnTokens() {
        Gson gson = new Gson();
        // Ann has both an email and a phone token and Bo has no token lists at all; rows are typed
        // Object to match the adapter's list.
        List<Object> rows = Arrays.<Object>asList(
                gson.fromJson("{\"firstName\":\"Ann\",\"lastName\":\"Lee\",\"emailTokenList\":{\"emailToken\":[{\"emailAddress\":\"ann@lee.co\"}]},"
                        + "\"phoneTokenList\":{\"phoneToken\":[{\"phone\":\"5550100\"}]}}", Contact.class),
                gson.fromJson("{\"firstName\":\"Bo\",\"lastName\":\"Ng\"}", Contact.class));
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        PayeeListAdapter2 adapter = new PayeeListAdapter2(activity, 0, rows, null);
        // Ann's row shows her email rather than her phone number, and Bo's row shows empty text.
        assertEquals(Arrays.asList("ann@lee.co", ""), Arrays.asList(token(adapter, 0), token(adapter, 1)));
    }
}
