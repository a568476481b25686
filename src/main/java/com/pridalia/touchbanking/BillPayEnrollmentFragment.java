/*
 * Shows enrollment terms in a WebView with accept and decline buttons, acting as the view for an
 * external-link presenter. onViewCreated sets up the WebView, wires both buttons to the presenter,
 * builds the enrollment URL from the user session and passes it to the presenter, which answers
 * through openWebPage or showResult. A custom web client tracks whether the first page has
 * finished and whether the enrollment URL failed, and after that first load sends every navigation
 * to the presenter. Alert dialogs carry extras whose types match the two @Subscribe handlers,
 * which close the screen or start an activity.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.io.Serializable;

import nz.co.lorvario.phone.shared.components.webview.MobilitiWebViewActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class BillPayEnrollmentFragment extends BaseSecureActivity implements ExternalLinkContracts.ExternalLinkView, MobilitiWebViewActivity.BackPressDelegate  {

    /**
     * Set in onViewCreated. It is the base URL for showResult and the only URL whose HTTP error
     * counts as a page failure.
     */
    private String baseUrl;
    private WebView webView;
    private ExternalLinkContracts.ExternalLinkPresenter presenter;
    /**
     * Looked up in onViewCreated. The web client makes it visible when a page finishes without an
     * error and hides it when an error page is shown.
     */
    private View loadingView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status bar is tinted with the theme's primary color before the layout is inflated.
        ViewStyler.setDarkStatusBar(getActivity(), ViewStyler.resolveThemeColor(R.attr.colorPrimary, getActivity()));
        return inflater.inflate(R.layout.fragment_payments_billpay_plugin_enrollment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the presenter call below, which reads the WebView's user agent string.
        initWebView(view);
        loadingView = view.findViewById(R.id.__PageName__BillPayEnrollmentPage);
        Button btnAccept = (Button) view.findViewById(R.id.TermsAcceptButton);
        ViewStyler.applyPrimaryRipple(btnAccept);
        Button btnDecline = (Button) view.findViewById(R.id.TermsDeclineButton);
        ViewStyler.applySecondaryRipple(btnDecline);

        btnAccept.setOnClickListener(new TermsAcceptClickListener(this));
        btnDecline.setOnClickListener(new TermsDeclineClickListener(this));

        // The presenter exists only from here on, so onStart, onStop and both click handlers
        // depend on onViewCreated having run first.
        this.presenter = new ExternalLinkHandler(this, getResources());
        this.baseUrl = EnrollmentUtils.getEnrollmentUrl(ServiceLocator.getInstance(UserSession.class));
        // The presenter gets the URL together with the WebView's user agent and the platform API
        // level.
        this.presenter.onLinkClicked(this.baseUrl, this.webView.getSettings().getUserAgentString(), Build.VERSION.SDK_INT);
    }

    private final void initWebView(View view) {
        final View findViewById = view.findViewById(R.id.webView);
        //noinspection ConstantConditions
        this.webView = (WebView) findViewById;
        WebViewConfigurer.configure(this.webView);
        this.webView.setWebViewClient(createWebViewClient());
    }

    private final WebViewClient createWebViewClient() {
        // The anonymous client keeps its own error and finished flags. It reaches the fragment's
        // private state through the static accessors at the end of the class.
        return new ErrorAwareWebViewClient(new ErrorMessageProvider(getResources()), ServiceLocator.getInstance(Condition.class), this) {
            // Set when the enrollment URL returns an HTTP error or an error page is shown. Once
            // true, a finished page no longer makes the loading view visible.
            private boolean hasError;
            // Stays false until the first onPageFinished. Until then shouldOverrideUrlLoading
            // leaves navigation to the WebView.
            private boolean pageFinished;

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                this.pageFinished = true;
                if (!this.hasError) {
                    BillPayEnrollmentFragment.getLoadingView(BillPayEnrollmentFragment.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                // Only an HTTP error on the enrollment URL itself, compared without regard to
                // case, marks the page as failed. Errors on other resources pass through to the
                // base class only.
                if (BillPayEnrollmentFragment.getBaseUrl(BillPayEnrollmentFragment.this).equalsIgnoreCase(request.getUrl().toString())) {
                    this.hasError = true;
                    showErrorDialog(BillPayEnrollmentFragment.this, getString(R.string.shared_dialogErrorTitle), getString(R.string.shared_featureNotAvailable));
                }
            }

            @Override
            public void showErrorPage(WebView webView, String errorString) {
                this.hasError = true;
                BillPayEnrollmentFragment.getLoadingView(BillPayEnrollmentFragment.this).setVisibility(View.INVISIBLE);
                showErrorDialog(BillPayEnrollmentFragment.this, getString(R.string.shared_dialogErrorTitle), errorString);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Before the first page finishes, returning false lets the WebView load the URL
                // itself. Afterwards each URL goes to the presenter, and returning true stops the
                // WebView from navigating.
                if (!this.pageFinished) {
                    return false;
                }
                getPresenter(BillPayEnrollmentFragment.this).handleUrl(getContext().getPackageManager(), url);
                return true;
            }
        };
    }

    @Override
    public void handleBackPress() {
        getActivity().supportFinishAfterTransition();
    }

    @Override
    public void showLoading() {
        LoadingViewHelper.show(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadingViewHelper.hide(getActivity());
    }

    @Override
    public void openWebPage(String url) {
        this.webView.loadUrl(url);
    }

    @Override
    public void showResult(String data) {
        // Loading the data with baseUrl as its base resolves relative links in the returned
        // content against the enrollment URL.
        this.webView.loadDataWithBaseURL(this.baseUrl, data, StringDecoder.getChars(2209, ""), StringDecoder.getChars(-10, ""), null);
    }

    @Override
    public void close() {
        getActivity().supportFinishAfterTransition();
    }

    @Override
    public void closeOnAccept() {
        // The result is set before finishing so the calling activity receives RESULT_OK.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().supportFinishAfterTransition();
    }

    @Override
    public void showDialog(int title, int message) {
        ServiceLocator.getInstance(DialogController.class).showTitledDialog(getContext(), getString(title), getString(message));
    }

    @Override
    public void launchIntent(Intent intent) {
        // The intent is wrapped in an OpenLinkParcel and attached as the confirmation dialog's
        // extra. onLinkOpenRequested subscribes to that type and starts the intent.
        ClickToCallDialogFragment.Builder builder = new ClickToCallDialogFragment.Builder(getString(R.string.shared_confirmOpenCustomLink), getString(R.string.shared_btnOk));
        builder = builder.setExtra(new OpenLinkParcel(intent));
        builder = builder.setTitle(getString(R.string.shared_btnCancel));
        builder = builder.setTag(getString(R.string.shared_dialog_confirm_title));
        ClickToCallDialogFragment dialog = builder.build();
        ServiceLocator.getInstance(DialogController.class).getDialogTag(dialog);
    }

    @Override
    public void showErrorDialog(int title, int message) {
        showAlert(getString(title), getString(message));
    }

    private final void showAlert(String title, String message) {
        // One EnrollmentSuccessEvent serves as both the dialog's extra and its tertiary extra.
        // onEnrollmentComplete subscribes to this type and closes the screen with RESULT_OK.
        EnrollmentSuccessEvent dialogExtra = new EnrollmentSuccessEvent();
        ClickToCallDialogFragment.Builder builder = new ClickToCallDialogFragment.Builder(message, getString(R.string.shared_btnOk));
        builder = builder.setExtra(dialogExtra).setTertiaryExtra(dialogExtra);
        ClickToCallDialogFragment dialog = builder.setTag(title).build();
        ServiceLocator.getInstance(DialogController.class).getDialogTag(dialog);
    }

    public final void onAcceptClicked(View view) {
        this.presenter.onAcceptTerms();
    }

    public final void onDeclineClicked(View view) {
        this.presenter.onDeclineTerms();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.webView.onPause();
    }

    @Override
    public void onDestroy() {
        // webView is assigned only in onViewCreated, so it is null if the view was never created.
        if (this.webView != null) {
            this.webView.destroy();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onLinkOpenRequested(OpenLinkParcel parcel) {
        // Starts the intent that launchIntent wrapped in the parcel.
        startActivity(OpenLinkParcel.getIntent(parcel));
    }

    @Subscribe
    public void onEnrollmentComplete(EnrollmentSuccessEvent successEvent) {
        closeOnAccept();
    }

    /**
     * A marker with no fields. It is serializable so it can be carried as a dialog extra.
     */
    private static final class EnrollmentSuccessEvent implements Serializable { }

    /**
     * Wraps an Intent so it can be passed as a parcelable dialog extra and rebuilt through
     * CREATOR.
     */
    private static final class OpenLinkParcel implements Parcelable {
        public static final Parcelable.Creator<OpenLinkParcel> CREATOR;
        private Intent intent;

        public OpenLinkParcel(Intent intent) {
            this.intent = intent;
        }

        public OpenLinkParcel(Parcel parcel) {
            // Reads the single field written by writeToParcel, using Intent's class loader to
            // rebuild it.
            this.intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
        }

        public static Intent getIntent(OpenLinkParcel parcel) {
            return parcel.intent;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.intent, flags);
        }

        static {
            CREATOR = new Parcelable.Creator<OpenLinkParcel>() {
                @Override
                public OpenLinkParcel createFromParcel(Parcel parcel) {
                    return new OpenLinkParcel(parcel);
                }

                @Override
                public OpenLinkParcel[] newArray(int size) {
                    return new OpenLinkParcel[size];
                }
            };
        }
    }

    /**
     * These four static accessors are how the anonymous web client above reaches the presenter,
     * the alert, the base URL and the loading view.
     */
    public static final ExternalLinkContracts.ExternalLinkPresenter getPresenter(BillPayEnrollmentFragment fragment) {
        return fragment.presenter;
    }

    public static final void showErrorDialog(BillPayEnrollmentFragment fragment, String title, String message) {
        fragment.showAlert(title, message);
    }

    public static final String getBaseUrl(BillPayEnrollmentFragment fragment) {
        return fragment.baseUrl;
    }

    public static final View getLoadingView(BillPayEnrollmentFragment fragment) {
        return fragment.loadingView;
    }
}
