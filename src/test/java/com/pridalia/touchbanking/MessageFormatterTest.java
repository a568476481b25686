/*
 * Checks that MessageFormatter.format turns a Date into text for MessageType.c, d and e, each with
 * SimpleDateFormat and a different date-pattern string from the service resources. The expected
 * text is built from the same resource pattern, so the test does not depend on which pattern each
 * resource holds.
 */
package com.pridalia.touchbanking;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

/** Date kinds are formatted as dates with the pattern each names in the resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageFormatterTest {

    @Test
    public void dateKindsUseTheirOwnResourcePattern() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The second constructor argument is null; formatting these date kinds works without it.
        MessageFormatter formatter = new MessageFormatter(res, null);
        Date date = new Date(1577934000000L); // 2 January 2020
        // Each kind is compared with its own pattern, so swapping two patterns between kinds would
        // fail the test.
        assertEquals(new SimpleDateFormat(res.getString(nz.co.lorvario.service.R.string.date_format_weekday_month_day)).format(date),
                formatter.format(MessageType.c, date));
        assertEquals(new SimpleDateFormat(res.getString(nz.co.lorvario.service.R.string.date_format_weekday_month_day_year)).format(date),
                formatter.format(MessageType.d, date));
        assertEquals(new SimpleDateFormat(res.getString(nz.co.lorvario.service.R.string.date_format_month_day_year)).format(date),
                formatter.format(MessageType.e, date));
    }
}
