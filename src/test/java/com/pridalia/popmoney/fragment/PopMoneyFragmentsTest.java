/*
 * Exercises several Popmoney pieces on their own under Robolectric: merging past and scheduled
 * payments that share a date, laying out the contact list when it is empty, the contact picker's
 * limit read from the session, flattening email and phone tokens into one address list, and the
 * buttons of the OTP resend dialog. Tests that touch SessionState2 or ServiceLocator change state
 * shared by the whole process, so tearDown clears both after each test.
 */
package com.pridalia.popmoney.fragment;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.widget.RelativeLayout;

import com.google.inject.Guice;
import com.pridalia.common.customwidgets.PridaliaCustomLinearlayout;
import com.pridalia.common.customwidgets.PridaliaCustomListView;
import com.pridalia.common.customwidgets.PridaliaCustomRelativeLayout;
import com.pridalia.common.dto.CEDate;
import com.pridalia.common.dto.EmailToken;
import com.pridalia.common.dto.PhoneToken;
import com.pridalia.fsvframework.R;
import com.pridalia.touchbanking.ContactListAdapter;
import com.pridalia.touchbanking.SessionState2;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Popmoney screens: the activity list, the contact picker and the deposit code screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopMoneyFragmentsTest {

    @After
    public void tearDown() {
        // The session attribute written by the picker and resend tests would otherwise carry over
        // into later tests; the kernel is reset for the same reason.
        SessionState2.getInstance().removeAttribute("");
        ServiceLocator.setKernel(null);
    }

    @Test
    public void scheduledAndPastPaymentsOfOneDateAreBothKept() {
        CEDate day = new CEDate();
        day.setValue("2024-05-01");
        // A TreeMap with no comparator accepts CEDate keys only if CEDate is Comparable; both maps
        // share the one date, so createObjList meets the same day in each.
        Map<CEDate, List<Object>> past = new TreeMap<>(), scheduled = new TreeMap<>();
        // Mutable lists are used, and the assertion reads the scheduled map after the call: for
        // the shared day the past entry is expected after the scheduled one.
        past.put(day, new ArrayList<Object>(Collections.singletonList("past")));
        scheduled.put(day, new ArrayList<Object>(Collections.singletonList("scheduled")));
        new InvoiceTab().createObjList(past, scheduled);
        assertEquals(Arrays.asList("scheduled", "past"), scheduled.get(day));
    }

    @Test
    public void emptyContactListKeepsTheButtonsBelowIt() {
        Context context = RuntimeEnvironment.getApplication();
        PridaliaCustomRelativeLayout parent = new PridaliaCustomRelativeLayout(context);
        PridaliaCustomListView list = new PridaliaCustomListView(context);
        PridaliaCustomLinearlayout buttons = new PridaliaCustomLinearlayout(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the list fills the parent while the button
        // row wraps its content.
        parent.addView(list, new RelativeLayout.LayoutParams(-1, -1));
        parent.addView(buttons, new RelativeLayout.LayoutParams(-1, -2));
        // The runnable is run directly, not posted, so the layout decision happens at once; with
        // an empty list the buttons must stay in the parent and not become a list footer.
        new LayoutRunnable(new LayoutChangeListener(null, list, buttons, parent)).run();
        assertSame(parent, buttons.getParent());
        assertEquals(0, list.getFooterViewsCount());
    }

    @Test
    public void contactLimitOfZeroKeepsTheDefault() {
        // A kernel that binds only Context is installed before the picker is added, so lookups the
        // picker makes through ServiceLocator can be resolved.
        ServiceLocator.setKernel(Guice.createInjector(b -> b.bind(Context.class).toInstance(RuntimeEnvironment.getApplication())));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        RequestMoneyContact picker = new RequestMoneyContact();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, picker).commitNow();
        // A stored limit of "0" is the edge case: a zero must not block selection, so the picker
        // keeps its default limit.
        SessionState2.getInstance().setAttribute("", "0"); // the limit the session hands the picker
        // The picker's own view is passed, which exists only because commitNow already created it.
        picker.ProcessForRequestMoney(picker.getView());
        assertTrue(picker.isContactSelectionAllowed());
    }

    @Test
    public void contactAddressesKeepEmailsAndPhones() {
        EmailToken email = new EmailToken();
        email.setEmailAddress("ann@b.co");
        PhoneToken phone = new PhoneToken();
        phone.setPhone("5551234567");
        // Emails come before phones in the flattened list.
        assertEquals(Arrays.asList("ann@b.co", "5551234567"),
                ContactListAdapter.flattenTokenAddresses(new EmailToken[] {email}, new PhoneToken[] {phone}));
    }

    @Test
    public void resendDialogOffersCallMeAndTextMe() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        SessionState2.getInstance().setAttribute("", "a@b.co"); // where the code went
        // The dialog is built on the bare activity with no fragment attached; Robolectric records
        // it as the latest dialog.
        new ReceivePaymentOtp().showResendDialog(activity, "", false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button must carry the text-me label and the negative button the call-me
        // label.
        assertEquals(activity.getString(R.string.pop_verifyOTP_textmeBtnLabel), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(activity.getString(R.string.pop_verifyOTP_callmeBtnLabel), dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
    }
}
