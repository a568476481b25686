/*
 * Shows ScheduledRepeatDialog in a FragmentActivity and calls validateRepeat with a count below
 * the minimum, one above the maximum and one at the maximum. For each it checks the error on
 * repeat_times_layout and whether the positive button is enabled. The maximum comes from the
 * TransferConfig set on the TransferFormState bound in the injector. The minimum and the message
 * templates come from TransferStrings. The kernel is cleared in finally.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import com.google.inject.Guice;
import com.google.inject.Injector;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Date;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The repeat-count dialog accepts counts from the minimum to the schedule's maximum and names the bound broken. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RepeatCountTest {

    @Test
    public void countsOutsideTheBoundsShowTheirErrorAndOthersAreAccepted() {
        TransferFormState state = new TransferFormState();
        // The 10 is the schedule's maximum; the error expected for 11 names 10.
        state.setSchedule(new TransferConfig(new Date(), null, 10, true, true, true, false, null, null,
                false, null, null, null, null, null, null));
        Injector injector = Guice.createInjector(b -> {
            b.bind(Context.class).toInstance(RuntimeEnvironment.getApplication());
            // Bound as this instance so the dialog's TransferFormState carries the schedule set
            // above.
            b.bind(TransferFormState.class).toInstance(state);
        });
        ServiceLocator.setKernel(injector);
        try {
            ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class);
            // The theme is set before setup, because the dialog's AppCompat AlertDialog needs an
            // AppCompat theme.
            host.get().setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
            ScheduledRepeatDialog dialog = new ScheduledRepeatDialog();
            dialog.show(host.setup().get().getSupportFragmentManager(), null);
            // Idling the main looper lets the pending show run, so the dialog and its views exist
            // before they are looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // The expected messages come from TransferStrings rather than literals, so the test
            // follows its minimum and wording.
            TransferStrings strings = injector.getInstance(TransferStrings.class);
            int min = strings.getMinRecurrence();
            TextInputLayout layout = dialog.getDialog().findViewById(R.id.repeat_times_layout);
            Button ok = ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
            dialog.validateRepeat(min - 1);
            // The template is filled with the minimum as text; "" + getError() turns the error, or
            // null, into a string for comparison.
            assertEquals(String.format(strings.getBelowMinRecurrenceError(), "" + min), "" + layout.getError());
            assertFalse(ok.isEnabled());
            dialog.validateRepeat(11);
            assertEquals(String.format(strings.getAboveMaxRecurrenceError(), "10"), "" + layout.getError());
            assertFalse(ok.isEnabled());
            dialog.validateRepeat(10);
            // At exactly 10 there is no error and the button is enabled, so the maximum itself is
            // accepted.
            assertNull(layout.getError());
            assertTrue(ok.isEnabled());
        } finally {
            ServiceLocator.setKernel(null);
        }
    }
}
