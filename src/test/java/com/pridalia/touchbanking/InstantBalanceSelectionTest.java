package com.pridalia.touchbanking;

import com.google.gson.Gson;
import com.pridalia.accounts.models.Account;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The instant balance account choice (InstantBalanceSettingsFragment over DefaultBindingTarget): a row click flips
 * the account's selection and answers whether it was selected before; Save is allowed only while the number of
 * selected accounts lies within the minimum and maximum.
 */
public class InstantBalanceSelectionTest {

    private static Account account(String originalId) {
        return new Gson().fromJson("{\"originalAccountId\":\"" + originalId + "\"}", Account.class);
    }

    @Test
    public void rowClicksToggleTheSelectionWhichMustStayWithinMinAndMax() {
        DefaultBindingTarget presenter = new DefaultBindingTarget(new DualSlotHolder());
        presenter.setEnabled(true);
        assertFalse(presenter.isSelectionValid(1, 2));

        assertFalse(presenter.isAccountSelected("chk"));
        assertTrue(presenter.isAccountSelected(account("chk")));
        assertTrue(presenter.isSelectionValid(1, 2));
        assertFalse(presenter.isAccountSelected("sav"));
        assertTrue(presenter.isSelectionValid(1, 2));
        assertFalse(presenter.isAccountSelected("card"));
        assertFalse(presenter.isSelectionValid(1, 2));

        assertTrue(presenter.isAccountSelected("chk"));
        assertFalse(presenter.isAccountSelected(account("chk")));
        assertEquals(Arrays.asList("sav", "card"), presenter.getSelectedAccountIds());
        assertTrue(presenter.isSelectionValid(1, 2));
    }
}
