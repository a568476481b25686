/*
 * Builds a TransferFormState with a TransferConfig schedule listing monthly and weekly
 * frequencies, plus two accounts and an amount. It checks what buildRequest puts into a
 * RecurringTransfer for a date on the schedule's first day versus ten days later, and for a
 * frequency with or without a code. It also checks that loadRequest copies a saved request's date,
 * frequency and count back into the form. All dates are offsets from one fixed day at noon.
 */
package com.pridalia.touchbanking;

import com.google.gson.Gson;
import com.pridalia.accounts.models.Account;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import static org.junit.Assert.*;

/** How the transfer form turns its date and frequency into an immediate, future-dated or recurring request. */
public class TransferScheduleTest {

    /**
     * The same instances sit in the form's frequency list, so assertSame can check that
     * loadRequest picks the listed option whose code matches.
     */
    private static final FrequencyOption MONTHLY = new FrequencyOption("Monthly", "MONTHLY");
    private static final FrequencyOption WEEKLY = new FrequencyOption("Weekly", "WEEKLY");

    private static Date day(int offset) {
        Calendar c = Calendar.getInstance();
        // Noon keeps a day offset on the intended date even across a daylight-saving change, and
        // clearing the milliseconds makes two calls with the same offset return equal Dates.
        c.set(2030, Calendar.MARCH, 4, 12, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DATE, offset);
        return c.getTime();
    }

    private static TransferFormState form() {
        ArrayList<FrequencyOption> frequencies = new ArrayList<>();
        frequencies.add(MONTHLY);
        frequencies.add(WEEKLY);
        TransferFormState state = new TransferFormState();
        state.setSchedule(new TransferConfig(day(0), null, 0, true, true, true, false, null, frequencies,
                false, day(0), day(1), null, null, null, null));
        state.setFromAccount(new Gson().fromJson("{\"id\":\"A1\"}", Account.class));
        state.setToAccount(new Gson().fromJson("{\"id\":\"A2\"}", Account.class));
        state.setAmount(25.5);
        return state;
    }

    @Test
    public void requestCarriesDatesOnlyForFutureTransfersAndRecurrenceOnlyWithAFrequency() {
        TransferFormState state = form();
        state.setDate(day(0));
        state.setMemo("FEE-7");
        RecurringTransfer now = state.buildRequest();
        assertEquals("FEE-7", now.getTransactionId()); // the accepted fee's transaction
        assertNull(now.getProcessDate());
        // With the date on day 0 the transfer counts as immediate, so the request carries neither
        // date.
        assertNull(now.getNextProcessDate());

        state.setDate(day(10));
        state.setPayee(new FrequencyOption("once", ""));
        RecurringTransfer future = state.buildRequest();
        assertEquals(day(10), future.getProcessDate());
        // A frequency option with an empty code means no recurrence, so the future date of day 10
        // goes out as the process date.
        assertNull(future.getRecurrence());

        state.setPayee(MONTHLY);
        state.setSelectedIndex(6);
        RecurringTransfer recurring = state.buildRequest();
        assertEquals("MONTHLY", recurring.getRecurrence());
        assertEquals(6, recurring.getRemainingTransfers());
        assertEquals(day(10), recurring.getNextProcessDate());
        // With the MONTHLY code, the same day-10 date moves to the next process date, the process
        // date stays null, and the selected index 6 becomes the remaining-transfer count.
        assertNull(recurring.getProcessDate());
    }

    @Test
    public void savedRecurringTransferReloadsServerDateFrequencyAndCount() {
        TransferFormState state = form();
        state.setDate(day(10));
        state.setPayee(MONTHLY);
        RecurringTransfer saved = state.buildRequest();
        saved.setNextProcessDate(day(11));
        saved.setRecurrence("WEEKLY");
        saved.setRemainingTransfers(4);
        // The saved request is altered as a server reply could alter it, so loading must take day
        // 11, map WEEKLY to the listed WEEKLY option and set the selected index to the remaining
        // count 4.
        state.loadRequest(saved);
        assertEquals(day(11), state.getDate());
        assertSame(WEEKLY, state.getPayee());
        assertEquals(4, state.getSelectedIndex());
    }

    @Test
    public void optionsEqualByNameShareAHashCode() {
        // Equality and hash code depend on the display name alone, so Monthly with the codes
        // MONTHLY and MONTH collapses to one set entry.
        assertEquals(1, new HashSet<>(Arrays.asList(MONTHLY, new FrequencyOption("Monthly", "MONTH"))).size());
    }
}
