/*
 * Checks that AlertHistoryAdapter reports an appended page to RecyclerView observers as a single
 * inserted range that starts after the rows it already holds. The adapter starts with two alerts
 * and a callback that answers true. The observer has to be registered before appendAlerts so it
 * sees the change.
 */
package com.pridalia.touchbanking;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The alert history: a later page of alerts is added after the alerts already listed, where its rows go. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlertHistoryPagingTest {

    @Test
    public void aLaterPageIsReportedWhereItsRowsAreAdded() {
        AlertHistoryAdapter adapter = new AlertHistoryAdapter(
                new ArrayList<>(Arrays.asList(new AlertsResponse.Alert(), new AlertsResponse.Alert())), () -> true);
        List<String> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Each insertion is written as "start+count". Other notifications, such as a
            // whole-list change, fall to the default no-op methods and leave the list empty.
            @Override public void onItemRangeInserted(int start, int count) { inserted.add(start + "+" + count); }
        });
        adapter.appendAlerts(Arrays.asList(new AlertsResponse.Alert(), new AlertsResponse.Alert(), new AlertsResponse.Alert()));
        // Two rows are already listed, so the three new rows start at position 2, which gives
        // "2+3".
        assertEquals(Arrays.asList("2+3"), inserted);
    }
}
