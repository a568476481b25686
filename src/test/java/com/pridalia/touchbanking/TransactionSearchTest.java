/*
 * Drives TransactionAdapter's filter with text searches and checks item counts and view types,
 * where the count includes one footer row. Transactions come from JSON parsed by Gson, each with
 * status Posted. The hasMore supplier decides which kind of footer appears. search waits for the
 * filter's asynchronous result by idling the main looper. The second test installs a
 * ServiceLocator kernel whose AccountsApi returns null from every method, and removes it
 * afterwards.
 */
package com.pridalia.touchbanking;

import android.support.v7.widget.RecyclerView;
import android.widget.Filter;

import com.google.gson.Gson;
import com.google.inject.Guice;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The transactions list's search (TransactionsHistoryFragment.applyFilter through the adapter's filter): matches
 * any of description (any case), amount, check number, status or the displayed date; keeps applying to pages
 * that arrive later; and picks the footer (load more while pages remain, "no data" when nothing matches).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TransactionSearchTest {

    private static Transaction tx(String description, String amount, String check, String date) {
        // Values are pasted into the JSON unescaped, so every argument must be free of double
        // quotes.
        return new Gson().fromJson("{\"description\":\"" + description + "\",\"displayAmount\":\"" + amount
                + "\",\"checkNumber\":\"" + check + "\",\"transactionStatus\":\"Posted\",\"date\":\"" + date + "\"}",
                Transaction.class);
    }

    private static void search(TransactionAdapter adapter, String text) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The filter works off the main thread and publishes its result through the main looper,
        // so the loop idles that looper every 5 ms until the listener fires. It gives up after 500
        // rounds (about 2.5 s) without failing, and the count assertions that follow catch a
        // search that never finished.
        adapter.getFilter().filter(text, count -> done.countDown());
        for (int i = 0; i < 500 && done.getCount() > 0; i++) {
            Thread.sleep(5);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void searchMatchesAnyShownFieldAndAppliesToLaterPages() throws Exception {
        boolean[] hasMore = {true};
        TransactionAdapter adapter = new TransactionAdapter(RuntimeEnvironment.getApplication(), () -> hasMore[0]);
        adapter.appendTransactions(Arrays.asList(tx("COFFEE SHOP", "$4.50", "", "2024-03-15"),
                tx("Salary", "$1,200.00", "", "2024-03-14"), tx("Check", "$80.00", "1042", "2024-03-01")));
        // Three transactions plus the footer give 4 while hasMore is true.
        assertEquals(4, adapter.getItemCount());
        search(adapter, "Coffee");
        // Only COFFEE SHOP matches, whatever the case, so there is one row plus the footer;
        // position 1 is the footer, and type 2 is the load-more footer shown while pages remain.
        assertEquals(2, adapter.getItemCount());
        assertEquals(2, adapter.getItemViewType(1));
        // Salary matches through its displayed amount $1,200.00.
        search(adapter, "1,200");
        assertEquals(2, adapter.getItemCount());
        // The check dated 2024-03-01 is found by its displayed form 03/01/2024, not by the stored
        // string.
        search(adapter, "03/01/2024");
        assertEquals(2, adapter.getItemCount());
        search(adapter, "coffee");
        adapter.appendTransactions(Arrays.asList(tx("Coffee beans", "$12.00", "", "2024-02-20"),
                tx("Rent", "$900.00", "", "2024-02-19")));
        // The coffee search still applies to the new page: only Coffee beans matches, so COFFEE
        // SHOP, Coffee beans and the footer make 3.
        assertEquals(3, adapter.getItemCount());
        hasMore[0] = false;
        search(adapter, "zzz");
        // With no pages left and nothing matching, the only row is the footer, now type 4, the
        // no-data footer.
        assertEquals(1, adapter.getItemCount());
        assertEquals(4, adapter.getItemViewType(0));
        search(adapter, "");
        // An empty search restores all five transactions, and a footer row makes 6.
        assertEquals(6, adapter.getItemCount());
    }

    @Test
    public void loadMoreTappedDuringASearchRebindsTheFooterAndThePageGoesInBeforeIt() throws Exception {
        // startLoadMore looks up AccountsApi through the ServiceLocator. This proxy answers every
        // method with null, and the finally below removes the kernel so that later tests do not
        // inherit it.
        ServiceLocator.setKernel(Guice.createInjector(b -> b.bind(AccountsApi.class).toInstance((AccountsApi) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AccountsApi.class}, (proxy, method, args) -> null))));
        TransactionAdapter adapter = new TransactionAdapter(RuntimeEnvironment.getApplication(), () -> true);
        adapter.appendTransactions(Arrays.asList(tx("COFFEE SHOP", "$4.50", "", "2024-03-15"), tx("Salary", "$1,200.00", "", "2024-03-14")));
        search(adapter, "coffee");
        List<String> changes = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeChanged(int start, int count) { changes.add(start + "~" + count); }
            @Override public void onItemRangeInserted(int start, int count) { changes.add(start + "+" + count); }
        });
        try {
            adapter.startLoadMore();
        } finally {
            ServiceLocator.setKernel(null);
        }
        adapter.appendTransactions(Arrays.asList(tx("Coffee beans", "$12.00", "", "2024-02-20"), tx("Rent", "$900.00", "", "2024-02-19")));
        // After the coffee search, COFFEE SHOP sits at 0 and the footer at 1. Tapping load more
        // must rebind the footer in place (1~1), and the arriving page must insert its one match,
        // Coffee beans, at 1, before the footer (1+1), with no other change or insert recorded.
        assertEquals(Arrays.asList("1~1", "1+1"), changes);
    }
}
