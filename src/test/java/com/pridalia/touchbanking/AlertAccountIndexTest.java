package com.pridalia.touchbanking;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

/** An account's alerts: an alert category's subscriptions name their account by accountIndex (not by their own id),
 * for the alert form's lookup (AccountCategory.findAccount) and for the account's alert list (findCategoryMatches). */
public class AlertAccountIndexTest {

    @Test public void theSubscriptionOfAnAccountIsFoundByItsIndex() {
        AccountTypeResponse group = new Gson().fromJson("{\"accountTypes\":[{\"id\":\"LOW_BALANCE\",\"name\":\"Low balance\","
                + "\"accounts\":[{\"id\":3,\"accountIndex\":5,\"enabled\":true},"
                + "{\"id\":17,\"accountIndex\":3,\"enabled\":true}]}]}", AccountTypeResponse.class);
        AccountCategory category = group.getAccountTypes().get(0);
        Account4 subscription = category.getAccounts().get(1);

        assertSame(subscription, category.findAccount(3));

        AlertAccountData alerts = new AlertAccountData();
        alerts.setCategories(Collections.<AlertCategory>singletonList(group));
        Account3 account = new Gson().fromJson("{\"accountIndex\":3,\"name\":\"Savings\"}", Account3.class);
        List<CategoryAccount> matches = SubscriptionManager.findCategoryMatches(alerts, account, true);
        assertEquals(1, matches.size());
        assertSame(category.findAccount(3), matches.get(0).getAccount());
        assertSame(category, matches.get(0).getCategory());
    }
}
