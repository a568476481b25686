/*
 * Drives AccountSelectionScreen through the app's own modules with a recording AccountsApi. Each
 * call on the API proxy is logged as its method name followed by its first argument, and returns
 * null, so no reply comes from the API itself. The repository is seeded with three listed
 * accounts, A, B and C, before the screen is added. One test drags an item, presses save and then
 * feeds a 200 reply through TouchBankingBaseException to see the order stored and the list
 * reloaded. The other presses save with no change. The previous kernel is restored after each
 * test.
 */
package com.pridalia.touchbanking;

import android.content.*;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.inject.*;
import com.google.inject.util.Modules;
import com.pridalia.accounts.AccountsRepository;
import com.pridalia.accounts.models.*;
import com.pridalia.restclient.RestSSLPinningConfiguration;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.stream.Collectors;
import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import okhttp3.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/** Sorting the Accounts tab: Done sends the order shown (POST api/accounts/order) only if it changed, and the
 * successful reply stores it and the screen lists it again from the repository. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountReorderTest {
    /**
     * Each entry is a method name joined to the toString of its first argument, for example
     * placeAccountsOrder[C, A, B].
     */
    private final List<Object> sent = new ArrayList<>();
    private Injector previous;
    private AccountsRepository repository;
    private RecyclerView list;
    private AccountSelectionScreen screen;

    private static Account account(String id) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"capabilities\":[\"ACCOUNT_LIST\"]}", Account.class);
    }

    @Before public void openScreen() { // the app's modules, as in LoginTermsGateTest, with a recording AccountsApi
        previous = ServiceLocator.getKernel();
        MobilitiApplication app = new MobilitiApplication();
        // attachBaseContext is protected on ContextWrapper, so reflection gives the bare
        // application the test's application as its base, and calls that need a context on app
        // reach it.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        AccountsApi api = (AccountsApi) Proxy.newProxyInstance(AccountsApi.class.getClassLoader(),
                new Class<?>[] {AccountsApi.class}, (proxy, method, args) -> {
                    // Only the first argument is recorded; the proxy receives a null args array
                    // for a method with no parameters.
                    sent.add(method.getName() + args[0]);
                    return null;
                });
        ServiceLocator.setKernel(Guice.createInjector(Modules.override(new ModuleFactory().createModules(app)).with(b -> {
            // Both bindings replace the app's own; the API binding is the recording proxy.
            b.bind(RestSSLPinningConfiguration.class).toInstance(new CertificatePinningConfiguration(null, null));
            b.bind(AccountsApi.class).toInstance(api);
        })));
        repository = ServiceLocator.getInstance(AccountsRepository.class);
        // A, B and C all carry ACCOUNT_LIST, so all three show on the tab in this order.
        repository.setAccounts(Arrays.asList(account("A"), account("B"), account("C"))); // as the accounts reply fills it
        // started, not resumed: BaseFragment2's resume writes settings under hidden keys
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        screen = AccountSelectionScreen.newInstance(true);
        // The screen goes into android.R.id.content so it gets a view, which the list lookup below
        // needs.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        list = (RecyclerView) screen.getView().findViewById(R.id.account_list);
    }

    @After public void restoreInjector() { ServiceLocator.setKernel(previous); }

    private String stored() { return ids(repository.getAccountsThatHaveCapability(Capabilities.ACCOUNT_LIST)); }

    private static String ids(List<Account> accounts) {
        StringBuilder ids = new StringBuilder();
        for (Account account : accounts) ids.append(account.getId());
        return ids.toString();
    }

    @Test public void doneSendsTheDraggedOrderAndTheReplyStoresIt() {
        ((AccountListAdapter2) list.getAdapter()).moveItem(2, 0); // C dragged to the top
        // Save must make exactly one call, carrying the dragged order C, A, B.
        screen.getView().findViewById(R.id.button_save).performClick();
        assertEquals(Collections.singletonList("placeAccountsOrder[C, A, B]"), sent);
        assertEquals("ABC", stored()); // nothing is stored before the reply
        AccountsErrorMapper reply = new AccountsErrorMapper();
        reply.setRawHttpResponse(new Response.Builder().request(new Request.Builder().url("https://bank.test/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").build());
        // The reply goes through the TouchBankingBaseException instance from the kernel, and that
        // step is what stores the new order.
        ServiceLocator.getInstance(TouchBankingBaseException.class).handleResponse(reply);
        assertEquals("CAB", stored());
        // getSelectedAccounts yields pairs whose second element is the account; the screen now
        // shows the stored order.
        assertEquals("CAB", ids(screen.getSelectedAccounts().stream().map(row -> row.second).collect(Collectors.toList())));
        assertEquals(0L, list.getAdapter().getItemId(0)); // the list was read again from the repository
    }

    @Test public void doneWithTheOrderUnchangedSendsNothing() {
        // With no move made, save must send nothing.
        screen.getView().findViewById(R.id.button_save).performClick();
        assertEquals(Collections.emptyList(), sent);
        // GONE shows the save button hidden after the save that changed nothing.
        assertEquals(android.view.View.GONE, screen.getView().findViewById(R.id.button_save).getVisibility());
    }
}
