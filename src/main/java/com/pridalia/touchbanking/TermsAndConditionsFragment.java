/*
 * Shows the terms and conditions held in the user session inside a WebView and returns the user's
 * accept or decline answer to the hosting activity as a boolean intent extra. Button clicks and
 * back presses go to a TermsPresenter, which calls back into the TermsContract.HomeView methods
 * here to show loading, dialogs and errors and to finish. While the screen is started it is
 * registered on the event bus, so its subscriber methods can dismiss through the presenter or
 * launch a link intent. Links tapped in the WebView are handled by TermsWebViewClient, which asks
 * for confirmation and carries the target intent in an OpenLinkParcel.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.io.Serializable;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.shared.components.webview.MobilitiWebViewActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class TermsAndConditionsFragment extends BaseSecureActivity implements MobilitiWebViewActivity.BackPressDelegate, TermsContract.HomeView {

    public static final String TAG = TermsAndConditionsFragment.class.getSimpleName();

    public static final String EMPTY = "";



    /**
     * Injected dialog helper used for the payload, message and error dialogs; separate from
     * termsPresenter, which holds the screen's logic.
     */
    @Inject
    private DialogController presenter;

    private WebView webView;
    /**
     * Created in onCreateView, so onStart, onStop, the click handlers and back handling all rely
     * on the view having been created first.
     */
    private TermsContract.PresenterCallbacks termsPresenter;
    /**
     * Set by the first back press and never cleared in this class, so every later back press goes
     * straight to the presenter.
     */
    private boolean backPressedOnce;
    @Inject
    private TouchBankingController accountManager;
    /**
     * True when the screen shows revised terms; read from the arguments in onCreate and used in
     * onCreateView to choose the title and button layout.
     */
    private boolean isUpdatedTerms;


    @Inject
    private UserSession configuration;

    @Override
    public AnalyticsEvent getAnalyticsEvent() {
        return new AnalyticsEvent(getString(R.string.analytics_state_terms_and_conditions), null);
    }

    /**
     * An event of the private TermsState type, the same type passed as the payload in showDialog,
     * tells the presenter to dismiss.
     */
    @Subscribe
    public void onDismissEvent(final TermsState event) {
        termsPresenter.onDismiss();
    }

    /**
     * Starts the intent carried by an OpenLinkParcel event; such parcels are built by
     * TermsWebViewClient for links the user taps.
     */
    @Subscribe
    public void onOpenIntentEvent(final OpenLinkParcel event) {
        this.startActivity(event.intent);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment must be given an arguments bundle, or the next line throws; if the key is
        // absent, getBoolean returns false and the first-time terms layout is used.
        final Bundle arguments = getArguments();
        this.isUpdatedTerms = arguments.getBoolean(R$1.toString("", 294 / 89));

        // Marks terms as pending on the shared session as soon as the screen is created, before
        // the user has answered.
        this.configuration.setTermsPending( true );
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);

        final int color = ViewStyler.resolveThemeColor(R.attr.colorPrimary, getActivity());
        ViewStyler.setDarkStatusBar(getActivity(), color);

        // The title depends only on isUpdatedTerms: first-time terms use login_titleTerms and
        // revised terms use login_titleUpdatedTerms.
        if (!this.isUpdatedTerms) {
            getActivity().setTitle(R.string.login_titleTerms);
        } else {
            getActivity().setTitle(R.string.login_titleUpdatedTerms);
        }

        this.webView = ((WebView) view.findViewById(R.id.TermsAndConditionsContentWebView));


        // The presenter gets this screen as its view, so its callbacks land on the HomeView
        // methods below.
        this.termsPresenter = new TermsPresenter(this);


        final Button acceptedBtn = ((Button) view.findViewById(R.id.TermsAcceptButton));
        final Button declineBtn = ((Button) view.findViewById(R.id.TermsDeclineButton));
        // First-time terms offer only an OK button: decline becomes INVISIBLE, which keeps its
        // layout space, while the message is removed with GONE.
        if (!isUpdatedTerms) {
            acceptedBtn.setText(R.string.shared_btnOk);
            declineBtn.setVisibility(View.INVISIBLE);

            // Hide the message
            view.findViewById(R.id.TermsMessage).setVisibility(View.GONE);
        }

        acceptedBtn.setOnClickListener(new AcceptClickListener(this));
        declineBtn.setOnClickListener(new DeclineClickListener(this));
        // Runs after webView is assigned above, because loadTermsContent uses it.
        loadTermsContent();

        return view;
    }

    public final void onAcceptClicked(final View view) {
        this.termsPresenter.onAccept();
    }

    public final void onDeclineClicked(final View view) {
        this.termsPresenter.onDecline();
    }

    @Override
    public void showDialog( final ItemInfo item ) {
        this.presenter.showPayloadDialog(getContext(), item.getLabel(), item.getDescription(), new TermsState(), item.isVisible());
    }

    /**
     * Both finish methods return RESULT_OK, so the caller must read the boolean extra to tell
     * acceptance (true) from decline (false).
     */
    @Override
    public void finishAccepted() {
        final FragmentActivity activity = getActivity();
        // The extra goes onto the activity's own launch intent, which is then handed back as the
        // result.
        final Intent intent = activity.getIntent().putExtra(XorStrings.getChars(-26 - -12, ""), true);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().supportFinishAfterTransition();
    }

    @Override
    public void finishDeclined() {
        final FragmentActivity activity = getActivity();
        final Intent intent = activity.getIntent().putExtra(R$1.toString("", 30 - 21), false);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().supportFinishAfterTransition();
    }

    /**
     * Loading indicator calls pass the host activity to ActivityHelper, so they need the fragment
     * to be attached.
     */
    @Override public void showLoading() {
        ActivityHelper.show(this.getActivity());
    }

    @Override public void hideLoading() {
        ActivityHelper.hide(this.getActivity());
    }

    @Override public void showDeclinedError() {
        this.presenter.showMessageDialog(this.getContext(), this.getResources().getString(R.string.login_errTermsDeclined));
    }

    @Override public void refreshSession() {

        ((MobilitiApplication) getActivity().getApplication()).refreshSession();

    }

    @Override public void acceptTermsRequest() {

        this.accountManager.handleBackPressed();

    }

    /**
     * The presenter is started before the screen joins the event bus; onStop reverses both, so
     * subscriber methods get events only while the screen is started.
     */
    @Override
    public void onStart() {
        super.onStart();
        this.termsPresenter.onViewStart();
        ServiceLocator.getInstance(EventBusManager.class).register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.termsPresenter.onViewStop();
        ServiceLocator.getInstance(EventBusManager.class).unregister(this);
    }

    /**
     * Turns off zoom, loads the session's terms text as inline data when there is any, and always
     * installs TermsWebViewClient so tapped links are intercepted.
     */
    private void loadTermsContent() {

        if (Integer.parseInt("0") == 0) {
            this.webView.getSettings().setSupportZoom(false);
        }
        // With no terms content in the session nothing is loaded and the WebView stays blank; the
        // client is still set below.
        if (configuration.getTermsContent() != null) {
            final WebView contentView = webView;
            final String baseUrl = XorStrings.getChars(915, "");
            final String content = configuration.getTermsContent();
            contentView.loadDataWithBaseURL(baseUrl, content, R$1.toString("", 1425), XorStrings.getChars(-29 - 35, ""), (String) null);
        }

        this.webView.setWebViewClient(new TermsWebViewClient(this));
    }


    /**
     * Parcelable wrapper for a link intent, so the intent can travel as a dialog extra and come
     * back through the event bus to onOpenIntentEvent.
     */
    public static final class OpenLinkParcel implements Parcelable {
        public final Intent intent;

        public static final Creator<OpenLinkParcel> CREATOR = new Creator<OpenLinkParcel>() {
            @Override public OpenLinkParcel createFromParcel(final Parcel source) {
                return new OpenLinkParcel(source);
            }

            @Override public OpenLinkParcel[] newArray(final int size) {
                return new OpenLinkParcel[size];
            }
        };

        public OpenLinkParcel(final Intent intent) {
            this.intent = intent;
        }

        /**
         * Reads the single parcelable written by writeToParcel, using Intent's class loader so the
         * intent can be rebuilt.
         */
        public OpenLinkParcel(final Parcel in) {
            this.intent = in.readParcelable(Intent.class.getClassLoader());
        }

        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        @Override public int describeContents() {
            return 0;
        }

        @Override public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeParcelable(this.intent, flags);
        }
    }

    /**
     * Back is handled in two steps: the first press only shows a warning toast and sets the flag,
     * and every press after that goes to the presenter's onBackPressed.
     */
    @Override public void handleBackPress() {
        if (!this.backPressedOnce) {
            Toast.makeText(getActivity(), getString(R.string.shared_toastBackBtnWarning), Toast.LENGTH_SHORT).show();
            this.backPressedOnce = true;
        } else {
            this.termsPresenter.onBackPressed();
        }
    }

    /**
     * Empty Serializable type used as the dialog payload in showDialog and as the event type that
     * onDismissEvent listens for.
     */
    private static final class TermsState implements Serializable {

    }

}
