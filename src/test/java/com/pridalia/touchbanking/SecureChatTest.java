/*
 * Builds socket clients and chat view models over an OkHttp client that answers locally, then
 * checks two things. Clearing a view model through a ViewModelStore must remove every observer it
 * put on the client's live data. The reply bodies of a send-code click and of a poll must get
 * closed. The shared latch releases the waiting test on the first closed body, and disconnect runs
 * in finally so that a failed wait leaves no polling behind.
 */
package com.pridalia.touchbanking;

import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Secure chat: a cleared list or chat view model lets go of the socket client; the send-code and poll replies are closed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecureChatTest {

    /**
     * Counted down by the close of any reply body this client hands out; a count of one means the
     * first close is enough to release await.
     */
    private final CountDownLatch closed = new CountDownLatch(1);

    /** Answers every call with "{}" whose body counts down closed when it is closed. */
    private OkHttpClient client() {
        // The interceptor builds the response itself and never calls chain.proceed, so no request
        // reaches the network; the body has length -1 (unknown) and reads from a fresh buffer
        // holding {}.
        return new OkHttpClient.Builder().addInterceptor(chain -> new Response.Builder().request(chain.request())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(null, -1, Okio.buffer(new ForwardingSource(new Buffer().writeUtf8("{}")) {
                    @Override
                    public void close() throws IOException {
                        // Counts down before delegating, so the latch records the close before the
                        // wrapped buffer is released.
                        closed.countDown();
                        super.close();
                    }
                }))).build()).build();
    }

    /** The chat's settings; with no category the socket client polls nothing. */
    private static AccountDetails details(String category) {
        AccountDetails details = new AccountDetails();
        details.setLabel("http://localhost/");
        details.setCategory(category);
        return details;
    }

    @Test
    public void clearedViewModelStopsObservingTheSocketClient() {
        SocketClient source = new SocketClient(details(null), new ApiRequestClient(client(), details(null)));
        BaseListViewModel model = new BaseListViewModel(new AccountDetails(), source) {
            @Override
            public void onItemClicked(ChatWidget item) {
            }
        };
        // Any observer still attached to the count, loading or event live data after clearing
        // fails the assertion below.
        clear(model);
        assertFalse(source.getCountLiveData().hasObservers() || source.getLoadingLiveData().hasObservers()
                || source.getEventLiveData().hasObservers());
    }

    @Test
    public void clearedChatViewModelStopsObservingTheSocketState() {
        SocketClient source = new SocketClient(details(null), new ApiRequestClient(client(), details(null)));
        WebSocketViewModel model = new WebSocketViewModel(new AccountDetails(), new SessionStarter(new AccountDetails()), source);
        // Called before clearing so that the model has asked for its title state; the check then
        // requires refreshState to have no observers left once the model is cleared.
        model.getTitleState();
        clear(model);
        assertFalse(source.refreshState().hasObservers());
    }

    /** Clears the model as its screen's store does when the screen goes for good. */
    private static void clear(ViewModel model) {
        ViewModelStore store = new ViewModelStore();
        // The factory hands back the model that already exists, so get stores that very instance,
        // and store.clear then calls its onCleared.
        new ViewModelProvider(store, new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return modelClass.cast(model);
            }
        }).get(ViewModel.class);
        store.clear();
    }

    @Test
    public void sentCodeReplyIsClosed() throws InterruptedException {
        SocketClient source = new SocketClient(details(null), new ApiRequestClient(client(), details(null)));
        // The socket client has no category, so per details it polls nothing; the send-code
        // model's own client has the chat category, so the only body that can be closed is the
        // reply to the click.
        new SendCodeViewModel(details(null), source, new ApiRequestClient(client(), details("chat")))
                .onItemClicked(new ChatWidget(ChannelType.SENT, "1", "", ChallengeResult.DEFAULT, LayoutMode.READ));
        try {
            assertTrue(closed.await(5, TimeUnit.SECONDS));
        } finally {
            source.disconnect();
        }
    }

    @Test
    public void pollReplyIsClosed() throws InterruptedException {
        // This time the socket client itself has the chat category, so connect starts polling and
        // the first poll reply's close releases the latch.
        SocketClient source = new SocketClient(details("chat"), new ApiRequestClient(client(), details("chat")));
        source.connect();
        try {
            assertTrue(closed.await(5, TimeUnit.SECONDS));
        } finally {
            source.disconnect();
        }
    }
}
