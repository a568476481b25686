/*
 * Tests static rules on PaymentPresenter2 and the ContactRecord model without any view or
 * injector. isFormComplete needs an account and a non-empty amount and memo. createTransfer parses
 * the amount into the fee, normalises the memo's whitespace and passes account, payee and endpoint
 * through unchanged. ContactRecord capitalises its display name and sorts by it.
 */
package com.pridalia.touchbanking;

import android.app.Application;

import com.pridalia.accounts.models.Account;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

/** The send-money form's rules: when it is complete, the payment it builds, and how contacts show and sort. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaymentFormTest {

    private final Endpoint2 email = new Endpoint2(Endpoint2.EMAIL_TYPE, "e1", "a@b.c");
    private final Account account = new Account();

    @Test
    public void formNeedsAccountAmountAndMemo() {
        // Each negative case changes one argument from this complete case, so a failure points at
        // the field that is required; the endpoint is never varied.
        assertTrue(PaymentPresenter2.isFormComplete(email, account, "5", "rent"));
        assertFalse(PaymentPresenter2.isFormComplete(email, null, "5", "rent"));
        assertFalse(PaymentPresenter2.isFormComplete(email, account, "", "rent"));
        assertFalse(PaymentPresenter2.isFormComplete(email, account, null, "rent"));
        assertFalse(PaymentPresenter2.isFormComplete(email, account, "5", ""));
        assertFalse(PaymentPresenter2.isFormComplete(email, account, "5", null));
    }

    @Test
    public void transferTakesParsedAmountAndTrimmedMemo() {
        ContactRecord payee = new ContactRecord();
        // "12.50" parses to a fee of 12.5, and "  lunch\nmoney " becomes "lunch money": the
        // newline turns into a space and the outer spaces are removed.
        PaymentRequest p = PaymentPresenter2.createTransfer("12.50", "  lunch\nmoney ", account, payee, email);
        assertEquals(12.5, p.getFee(), 0.0);
        assertEquals("lunch money", p.getMemo());
        // assertSame checks that the request holds the very same objects, not copies.
        assertSame(account, p.getAccount());
        assertSame(payee, p.getPayee());
        assertSame(email, p.getEndpoint());
        // A lone "." or no amount leaves the amount unset instead of failing to parse.
        PaymentRequest empty = PaymentPresenter2.createTransfer(".", null, account, payee, null);
        // The fee stays at 0.0, and a null memo and null endpoint stay null.
        assertEquals(0.0, empty.getFee(), 0.0);
        assertNull(empty.getMemo());
        assertNull(empty.getEndpoint());
    }

    @Test
    public void contactsShowCapitalisedNamesAndSortByThem() {
        ContactRecord ann = contact("ann", "lee"), zed = contact(null, "zed"), bob = contact("Bob", null);
        // Only the first letter is capitalised, so "ann lee" becomes "Ann lee"; a null first name
        // adds nothing, leaving "Zed" with no leading space.
        assertEquals("Ann lee", ann.getDisplayName());
        assertEquals("Zed", zed.getDisplayName());
        List<ContactRecord> list = new ArrayList<>(Arrays.asList(zed, bob, ann));
        // The natural order follows the display names "Ann lee", "Bob" and "Zed", whatever order
        // the list starts in.
        Collections.sort(list);
        assertEquals(Arrays.asList(ann, bob, zed), list);
    }

    private static ContactRecord contact(String first, String last) {
        ContactRecord c = new ContactRecord();
        c.setFirstName(first);
        c.setLastName(last);
        return c;
    }
}
