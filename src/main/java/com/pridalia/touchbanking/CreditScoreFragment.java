/*
 * Shows a credit score page in a WebView, opened by a form POST built from the fragment arguments,
 * and sends specially prefixed links to an external browser once the user confirms. onCreateView
 * sets up the WebView, its client and the toolbar, then posts; the lifecycle overrides pass pause,
 * resume and destroy on to the WebView. The client shares two flags with the fragment: loading
 * becomes true once any page has finished and turns on link interception, while exiting is true
 * only while a page is loading and blocks back navigation. A confirmed link travels inside an
 * ExternalLinkEvent, which onExternalLinkEvent turns into startActivity.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.volley.R$1;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import nz.co.lorvario.phone.shared.components.webview.MobilitiWebViewActivity;
import nz.co.lorvario.toolkit.core.Helper;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * A fragment to show credit score information.
 */
public class CreditScoreFragment extends BaseFragment5 implements MobilitiWebViewActivity.BackPressDelegate {
    private WebView webView;
    /**
     * Set when the first page finishes and never cleared; until then shouldOverrideUrlLoading lets
     * every navigation load inside the WebView.
     */
    private boolean loading;
    /**
     * True from a page start until that page finishes; handleBackPress does nothing while it is
     * set.
     */
    private boolean exiting = false;

    public static final String KEY_URL = "urlKey";

    public static final String KEY_RELAY_STATE = "relayState";

    public static final String KEY_SAML_RESPONSE = "samlResponse";

    public static final String KEY_EXTERNAL_LINK_PROTOCOL = "externalLinkProtocolName";

    public static final String TAG = CreditScoreFragment.class.getSimpleName();

    /**
     * Must run before loadPostUrl, which posts through the webView field this method assigns.
     */
    private void initWebView(View view) {
        webView = (WebView) view.findViewById(R.id.webView);
        WebViewConfigurer.configure(webView);
        webView.setWebViewClient(createWebViewClient());
    }

    private void configureToolbar() {
        ButtonStyler.setDarkStatusBar(getActivity(), ButtonStyler.resolveThemeColor(R.attr.colorPrimary, getActivity()));
        getActivity().setTitle(R.string.creditScore_moreMenuTitle);
    }

    private ErrorAwareWebViewClient createWebViewClient() {
        return new ErrorAwareWebViewClient(new ErrorMessageProvider(getResources()), ServiceLocator.getInstance(Condition.class), this) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Before the first page finishes, redirects during the initial POST load stay
                // inside the WebView.
                if (!loading) {
                    return false;
                }
                // The prefix comes from the fragment arguments; if it is null or empty, no link is
                // intercepted.
                final String protocolName = getArguments().getString(R$1.toString("", -26));
                if (TextUtils.isEmpty(protocolName)) {
                    return false;
                }
                if (!url.startsWith(protocolName)) {
                    return false;
                }

                // Example: a prefix of 4 characters on a 30-character url leaves the last 26
                // characters, which must still match the web URL pattern to be handled.
                final String strippedUri = url.substring(protocolName.length());
                if (!Patterns.WEB_URL.matcher(strippedUri).matches()) {
                    return false;
                }

                Intent intent = IntentFactory.createViewUriIntent(strippedUri);
                // Returning true here and below stops the WebView from loading the prefixed url
                // itself.
                if (!IntentFactory.isIntentResolvable(getContext(), intent)) {
                    ServiceLocator.getInstance(DialogService.class).showMessage(getContext(), getString(R.string.shared_msgNoBrowserAvailable));
                    return true;
                }

                // The intent rides in the dialog as a Parcelable extra; only onExternalLinkEvent
                // actually starts it.
                ServiceLocator.getInstance(DialogService.class).show(new AlertDialogConfig.Builder(getString(R.string.shared_msgLaunchExternalWebsite), getString(R.string.shared_btnOk))
                        .setExtra(new ExternalLinkEvent(intent))
                        .setTitle(getString(R.string.shared_btnCancel))
                        .setTag(getString(R.string.shared_dialog_confirm_title))
                        .build());
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                exiting = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading = true;
                exiting = false;
            }
        };
    }

    /**
     * Posts a form body to the url taken from the arguments. The body is two argument values, each
     * URL-encoded and joined by fixed text, and it is sent as bytes in a named charset.
     */
    private void loadPostUrl() {
        String url = getArguments().getString(XorStrings.getChars(196, "17*\f-0"));
        try {
            StringBuilder buffer = new StringBuilder();
            buffer.append(XorStrings.getChars(5, ""));
            buffer.append(URLEncoder.encode(getArguments().getString(R$1.toString("", 3)), XorStrings.getChars(48, "")));
            buffer.append(R$1.toString("", 13 * 13));
            buffer.append(URLEncoder.encode(getArguments().getString(XorStrings.getChars(211 / 53, "")), XorStrings.getChars(8, "")));
            String postParams = buffer.toString();
            webView.postUrl(url, postParams.getBytes(R$1.toString("", 4)));
        } catch (UnsupportedEncodingException e) {
            // nothing is posted if the parameters cannot be encoded
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AnalyticsEvent onStart2() {
        return new AnalyticsEvent(getResources().getString(R.string.analytics_state_creditscore), null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_webview, container, false);
        view.setId(R.id.__PageName__CreditScorePage);
        initWebView(view);
        configureToolbar();
        loadPostUrl();
        return view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // Null when onCreateView never ran, so destroy is skipped in that case.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pauses the WebView's processing along with the fragment; onResume undoes this.
        webView.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void handleBackPress() {
        // While a page is loading, the press is swallowed and the user stays on the page.
        if (!exiting) {
            Helper.hideKeyboard(getActivity());
            getActivity().supportFinishAfterTransition();
        }
    }

    @Subscribe
    public void onExternalLinkEvent(ExternalLinkEvent event) {
        // Launches the view intent carried by an ExternalLinkEvent delivered through the event
        // bus.
        startActivity(event.intent);
    }

    /**
     * Parcelable wrapper that lets the external-link intent travel with the dialog configuration
     * and survive parceling.
     */
    static final class ExternalLinkEvent implements Parcelable {

        private Intent intent;

        public ExternalLinkEvent(Intent intent) {
            this.intent = intent;
        }

        public ExternalLinkEvent(Parcel source) {
            intent = source.readParcelable(Intent.class.getClassLoader());
        }

        /**
         * Required by Parcelable; rebuilds the event by reading back the single intent that
         * writeToParcel wrote.
         */
        public static final Creator<ExternalLinkEvent> CREATOR = new Creator<ExternalLinkEvent>() {
            @Override
            public ExternalLinkEvent createFromParcel(Parcel source) {
                return new ExternalLinkEvent(source);
            }

            @Override
            public ExternalLinkEvent[] newArray(int size) {
                return new ExternalLinkEvent[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(intent, flags);
        }
    }
}
