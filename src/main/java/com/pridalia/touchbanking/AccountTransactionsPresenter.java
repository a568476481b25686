/*
 * Presents an account's transaction history and fetches its check images. loadAccount resets
 * paging state, then either shows a loading view and requests the account's transactions link
 * through the injected AccountsApi, or schedules the paging fragment and delivers an empty list.
 * The @Subscribe handler onTransactionsLoaded stores the next-page link and hands results onward.
 * Work aimed at the view goes through uiDispatcher together with whether a view is attached, and
 * setView drains it with runAll. Check images are fetched front side first, then back side, each
 * with its own imageCallback that onImageDownloaded invokes, and the check viewer activity opens
 * after that.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Pair;

import com.android.volley.R$1;
import com.pridalia.accounts.models.Account;
import com.google.inject.Inject;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.net.ssl.SSLException;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.shared.components.ViewCheckActivity;
import nz.co.lorvario.phone.shared.components.viewcheck.ViewCheckController;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class AccountTransactionsPresenter implements ShutdownListener {
    public static final String TAG =
            AccountTransactionsPresenter.class.getSimpleName();
    private Account account;
    private TransactionsHistoryFragment view;
    /**
     * Link of the next page to load, where empty means there is none. loadAccount, onShutdown and
     * failed loads clear it, and each successful load replaces it with the response's next link.
     */
    private String transactionsLink;
    private List<Transaction> items = new ArrayList<>();
    /**
     * Tracker for the latest getByUrl request, kept so cancelStatementLoad can cancel it. It stays
     * null until the first request is made.
     */
    private RequestTracker statementSubscription;
    /**
     * Callback for the pending check image request. It is replaced before each getImage call so
     * that onImageDownloaded routes the result to the front-side or back-side handler.
     */
    private ViewCheckController.DownloadImageCallback imageCallback;
    @Inject private AccountsApi statementRepository;
    @Inject private BitmapViewCheckController viewCheckView;
    /**
     * Receives view work through runOrQueue and is drained by runAll when setView attaches a view.
     */
    private final RunnableQueue uiDispatcher = new RunnableQueue();

    @Override
    public void onShutdown() {
        ServiceLocator.getInstance(TouchBankingBaseException.class).unregister2(this);
        // Clearing the link makes hasTransactionsLink false and makes the next successful load
        // count as a first page.
        transactionsLink = "";
    }

    public void loadAccount(final Account account) {
        try {
            // The account's link is read into a local before the field is cleared. The request
            // uses the account's link, while the field stays empty, so onTransactionsLoaded treats
            // the reply as a first page and schedules the fragment.
            String transactionsLink = account.getTransactionsLink();
            this.account = account;
            this.transactionsLink = "";
            items.clear();

            // Only accounts whose canStatementCopy is true fetch anything. Other accounts get the
            // fragment scheduled and an empty list with no error, and no loading view is shown.
            if (account.canStatementCopy()) {
                // This loading view is hidden by onTransactionsLoaded once the reply arrives.
                LoadingViewHelper.show(ServiceLocator.getInstance(MobilitiApplication.class).getCurrentActivity());
                statementSubscription = statementRepository.getByUrl(transactionsLink);
            } else {
                scheduleShowTransactions();
                notifyTransactionsLoaded(new ArrayList<Transaction>(), false);
            }
        } catch (PresenterAbortException ignored) { }
    }

    public void setView(TransactionsHistoryFragment view) {
        // Once a non-null view is attached, runAll is called so that results delivered while no
        // view was set reach it. Passing null only detaches the view and runs nothing.
        this.view = view;
        if (this.view != null) {
            uiDispatcher.runAll();
        }
    }

    @Subscribe
    public void onTransactionsLoaded(AccountsErrorHandler response) {
        // The loading view stays up only when a further page was being loaded successfully
        boolean hideLoading = true;
        if (response.isSuccessful()) {
            // An empty stored link marks this reply as the first page for the account, so the
            // paging fragment is scheduled for display.
            if (TextUtils.isEmpty(transactionsLink)) {
                scheduleShowTransactions();
            } else {
                hideLoading = false;
            }
            // The link advances to the reply's next link before the items are delivered. An empty
            // or null next link turns hasTransactionsLink false and ends paging.
            transactionsLink = response.getResult().getNextLink();
            notifyTransactionsLoaded(response.getResult().getItems(), false);
        } else {
            // On failure the view gets an empty list with the error flag set, the response's
            // notifyResult is called, and the link is cleared so paging stops.
            notifyTransactionsLoaded(new ArrayList<Transaction>(), true);
            response.notifyResult();
            transactionsLink = "";
        }
        if (hideLoading) {
            LoadingViewHelper.hide(ServiceLocator.getInstance(MobilitiApplication.class).getCurrentActivity());
        }
    }

    /**
     * Wraps the view call in a Runnable so it passes through postWhenViewReady rather than
     * touching a possibly missing view.
     */
    private final void notifyTransactionsLoaded(final List<Transaction> items,
                                                final boolean showError) {
        try {
            postWhenViewReady(new Runnable() {
                @Override
                public void run() {
                    view.showTransactions(items, showError);
                }
            });
        } catch (PresenterAbortException ignored) { }
    }


    /**
     * The string reaches the view by way of ReloadTransactionsRunnable, which calls showError,
     * which passes it to applyFilter. It is not used as a link here.
     */
    public void reloadTransactions(final String transactionsLink) {
        try {
            postWhenViewReady(new ReloadTransactionsRunnable(this, transactionsLink));
        } catch (PresenterAbortException ignored) { }
    }

    /**
     * Passes whether a view is attached at call time, together with the work, to runOrQueue.
     * setView later calls runAll.
     */
    private final void postWhenViewReady(Runnable runnable) {
        try {
            uiDispatcher.runOrQueue(view != null, runnable);
        } catch (PresenterAbortException ignored) { }
    }


    /**
     * Posts ShowTransactionsRunnable through the application object, so the fragment replacement
     * runs later from that post and not inside the current call.
     */
    private final void scheduleShowTransactions() {
        try {
            MobilitiApplication application = ServiceLocator.getInstance(MobilitiApplication.class);
            application.post(new ShowTransactionsRunnable(this, application));
        } catch (PresenterAbortException ignored) { }
    }

    /**
     * Puts the account id into the arguments under a key from StringDecoder, then replaces
     * main_content with a new PagingHost tagged PagingHost.TAG using the current activity's
     * support fragment manager. loadAccount must have set account first.
     */
    public final void showTransactionsFragment(MobilitiApplication application) {
        Bundle args = new Bundle();

        args.putString(StringDecoder.getChars(5, "Dedg|d\u007f,DJ"),
                account.getId());

        PagingHost transactions_fragment = new PagingHost();
        transactions_fragment.setArguments(args);
        FragmentNavigator.replaceFragmentWithTag(
                application.getCurrentActivity().getSupportFragmentManager(),
                transactions_fragment,
                R.id.main_content,
                PagingHost.TAG);
    }

    /**
     * Resets the shared viewCheckView, then requests the front image if its link is non-empty,
     * with ImageDownloadCallback taking the result. Otherwise the front gets the general error
     * text and the back-side step runs at once. The analytics event is tracked in both cases right
     * after the request starts, not when it completes.
     */
    public final void downloadViewCheckImage(Transaction transaction) {
        Activity activity = ServiceLocator.getInstance(MobilitiApplication.class).getCurrentActivity();

        viewCheckView.reset();
        if (transaction.getCheckImageFrontLink() != null
                && !transaction.getCheckImageFrontLink().isEmpty()) {
            String checkImageLink = transaction.getCheckImageFrontLink();
            imageCallback = new ImageDownloadCallback(this, activity, transaction);
            LoadingViewHelper.show(activity);
            statementRepository.getImage(checkImageLink);
        } else {
            viewCheckView.setFrontText(activity.getString(R.string.shared_errSystemGeneral));
            requestViewCheckImage(transaction);
        }
        EventTracker.track(new TrackingEvent(activity.getString(R.string.analytics_state_transaction_image), null));
    }


    /**
     * With no back link, the back text is set to the general error and the viewer opens directly.
     * Otherwise ImageDownloadErrorCallback is installed and the back image is requested, with the
     * loading view shown until onImageDownloaded hides it.
     */
    private final void requestViewCheckImage(Transaction transaction) {
        Activity activity = ServiceLocator.getInstance(MobilitiApplication.class).getCurrentActivity();

        if (transaction.getCheckImageBackLink() == null
                || transaction.getCheckImageBackLink().isEmpty()) {
            viewCheckView.setBackText(activity.getString(R.string.shared_errSystemGeneral));
            openViewCheckActivity(transaction);
            return;
        }
        imageCallback = new ImageDownloadErrorCallback(this, activity, transaction);
        LoadingViewHelper.show(activity);
        statementRepository.getImage(transaction.getCheckImageBackLink());
    }

    /**
     * The intent carries the display amount with each '+' replaced by a space, so "+25.00" is sent
     * as " 25.00". It also carries the check number and the layout id under keys from
     * StringDecoder and R$1, and the launch happens in the posted LaunchViewCheckRunnable.
     */
    private final void openViewCheckActivity(Transaction transaction) {
        FragmentActivity activity = ServiceLocator.getInstance(MobilitiApplication.class).getCurrentActivity();
        Intent intent = new Intent(activity, ViewCheckActivity.class);
        intent.putExtra(StringDecoder.getChars(108, "- !:>%"),
                transaction.getDisplayAmount().replace('+', ' '));
        intent.putExtra(StringDecoder.getChars(46, "mgury]axtrj"),
                transaction.getCheckNumber());
        intent.putExtra(R$1.toString("HD_H]]", 4),
                R.layout.activity_transaction_view_check);
        ServiceLocator.getInstance(MobilitiApplication.class)
                .post(new LaunchViewCheckRunnable(activity, intent));
    }

    /**
     * Calls the view directly rather than through uiDispatcher, so a view must be attached.
     */
    public final void showError(String message) {
        try {
            view.applyFilter(message);
        } catch (PresenterAbortException ignored) { }
    }

    /**
     * True when a next-page link is stored. TextUtils.isEmpty treats null and "" alike.
     */
    public final boolean hasTransactionsLink() {
        try {
            return !TextUtils.isEmpty(transactionsLink);
        } catch (PresenterAbortException ignored) {
            return false;
        }
    }

    /**
     * Pairs the payment amount with the next payment date of the account passed in, not of the one
     * stored by loadAccount.
     */
    public final Pair<MonetaryAmount, Date> getPaymentSummary(Account account) {
        try {
            return new Pair<>(account.getPayments().getAmount(), account.getNextPaymentDate());
        } catch (PresenterAbortException ignored) {
            return null;
        }
    }

    /**
     * Unlike notifyTransactionsLoaded, this delivers straight to the view with no queuing, so a
     * view must be attached.
     */
    public final void deliverTransactions(List<Transaction> filteredItems, boolean showError) {
        try {
            view.showTransactions(filteredItems, showError);
        } catch (PresenterAbortException ignored) { }
    }

    public final void cancelStatementLoad() {
        // Cancels only when a request exists and isUntracked is false. Before any load it does
        // nothing.
        if (statementSubscription != null && !statementSubscription.isUntracked()) {
            statementSubscription.cancel();
        }
    }

    /**
     * Registers this presenter with the TouchBankingBaseException instance from ServiceLocator.
     * onShutdown undoes this.
     */
    public void registerEventBus() {
        try {
            ServiceLocator.getInstance(TouchBankingBaseException.class).register2(this);
        } catch (PresenterAbortException ignored) { }
    }

    /**
     * Requests the page at the stored next link. The reply reaches onTransactionsLoaded, which
     * sees a non-empty link and treats it as a further page.
     */
    public final void loadStatement() {
        try {
            statementSubscription = statementRepository.getByUrl(transactionsLink);
        } catch (PresenterAbortException ignored) { }
    }

    @Subscribe
    public void onImageDownloaded(ErrorBitmapRequest result) {
        // Hides the loading view, then routes the result to imageCallback.
        LoadingViewHelper.hide(ServiceLocator.getInstance(MobilitiApplication.class).getCurrentActivity());

        if (result.isSuccessful()) {
            // On success the cached flag is true only when one header of the raw response equals a
            // fixed string.
            imageCallback.onImageDownloaded(result.getResult(),
                    StringDecoder.getChars(37, "gis`").equals(result.getRawHttpResponse().header(
                            R$1.toString("\\{v\u007f|7Huy{", -107))));
            return;
        }
        Throwable throwable = result.getException();
        // Connection, unknown-host, timeout and SSL failures go to notifyResult instead of the
        // callback, so no further image step runs. Any other failure goes to onDownloadFailed with
        // the built result.
        if (throwable instanceof ConnectException
                || throwable instanceof UnknownHostException
                || throwable instanceof SocketTimeoutException
                || throwable instanceof SSLException) {
            result.notifyResult();
            return;
        }
        imageCallback.onDownloadFailed(result.buildResult());
    }

    /**
     * Gives the callback classes access to the private viewCheckView.
     */
    public static BitmapViewCheckController getViewCheckView(AccountTransactionsPresenter it) {
        return it.viewCheckView;
    }

    /**
     * Lets callbacks start the private back-side step, ignoring PresenterAbortException.
     */
    public static void requestViewCheckImageSafely(AccountTransactionsPresenter it, Transaction transaction) {
        try {
            it.requestViewCheckImage(transaction);
        } catch (PresenterAbortException ignored) { }
    }

    /**
     * Starts the activity for LaunchViewCheckRunnable, ignoring PresenterAbortException.
     */
    public static final void startActivitySafely(Activity it, Intent intent) {
        try {
            it.startActivity(intent);
        } catch (PresenterAbortException ignored) {
        }
    }

    /**
     * Lets callbacks open the check viewer through the private method.
     */
    public static void openViewCheckActivitySafely(AccountTransactionsPresenter it, Transaction transaction) {
        try {
            it.openViewCheckActivity(transaction);
        } catch (PresenterAbortException ignored) { }
    }
}
