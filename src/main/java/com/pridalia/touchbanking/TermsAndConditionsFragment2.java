/*
 * Shows the terms text held by UserSession in a WebView and routes link taps through a
 * confirmation dialog. onCreateView inflates the layout, styles the status bar and title, hides
 * the bottom view group and fills the WebView. onStart and onStop register and unregister the
 * fragment on EventBusManager, so onLinkEvent only receives OpenLinkParcel events between those
 * calls. A tapped link becomes an Intent that the dialog carries as its extra; when an
 * OpenLinkParcel event arrives, its intent is started. Back presses finish the host activity.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.R$1;

import nz.co.lorvario.phone.shared.components.webview.MobilitiWebViewActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class TermsAndConditionsFragment2 extends BaseFragment5
        implements MobilitiWebViewActivity.BackPressDelegate {
    private WebView webView;
    @Override
    public void handleBackPress() {
        try {
            getActivity().supportFinishAfterTransition();
        } catch (NavigationException6 e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View layout = inflater.inflate(R.layout.fragment_terms_and_conditions, container, false);


            ViewStyler.setDarkStatusBar(this.getActivity(), ViewStyler.resolveThemeColor(R.attr.colorPrimary, this.getActivity()));
            this.getActivity().setTitle(R.string.help_lblTermsConditions);
            this.webView = (WebView) layout.findViewById(R.id.TermsAndConditionsContentWebView);
            // Must follow the webView assignment above, because setupWebView dereferences that
            // field.
            this.setupWebView();
            View bottomView = layout.findViewById(R.id.BottomViewGroup);
            bottomView.setVisibility(View.GONE);
            return layout;
        } catch (NavigationException6 e) {
            // Returning null here leaves the fragment with no view.
            return null;
        }
    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            ServiceLocator.getInstance(EventBusManager.class).register2(this);
        } catch (NavigationException6 e) {
        }
    }

    @Override
    public void onStop() {
        try {
            super.onStop();
            // Matches register2 in onStart; without it the bus would keep delivering link events
            // after the fragment stopped.
            ServiceLocator.getInstance(EventBusManager.class).unregister2(this);
        } catch (NavigationException6 e) {
        }
    }

    @Subscribe
    public void onLinkEvent(TermsAndConditionsFragment.OpenLinkParcel parcel) {
        try {
            // Starts whatever intent the parcel carries, including those built in
            // shouldOverrideUrlLoading below.
            startActivity(parcel.intent);
        } catch (NavigationException6 e) {
        }
    }

    private final void setupWebView() {
        String userTerms = ServiceLocator.getInstance(UserSession.class).getTerms();
        // With null or empty terms nothing is loaded and no WebViewClient is installed, so the
        // WebView stays blank.
        if (!TextUtils.isEmpty(userTerms)) {
            // Loads the terms as in-memory data with a fixed base URL, MIME type and encoding, and
            // no history URL.
            this.webView.loadDataWithBaseURL(XorStrings.getChars(1071, "iy}w);:9vv}htuyAm%2m'6$1&*%/d"), userTerms, R$1.toString("{uif<|a{{", 3599), XorStrings.getChars(1053, "hjy8"), null);
            // Links in the terms are not followed directly; the user is asked to confirm first.
            this.webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String strUrl) {
                    // The action is the fixed string returned by XorStrings; the data is set
                    // below.
                    Intent linkIntent = new Intent(XorStrings.getChars(4, "ekbug`n%eczj~e<rwa\u007fxv7LRYJ"));

                    String intentUrl;
                    // A URL starting with the tested prefix gets another fixed string put in
                    // front; any other URL is used unchanged.
                    if (!strUrl.startsWith(R$1.toString("lkj", 59))) {
                        intentUrl = strUrl;
                    } else {
                        StringBuilder prefixedUrl = new StringBuilder();
                        prefixedUrl.append(R$1.toString("lqrw2&%", 4)).append(strUrl);
                        intentUrl = prefixedUrl.toString();
                    }
                    linkIntent.setData(Uri.parse(intentUrl));
                    // The dialog gets a confirm message, an OK label, the link intent as its
                    // extra, a cancel label and a title string as its tag.
                    ClickToCallDialogFragment.Builder builder = new ClickToCallDialogFragment.Builder(getString(R.string
                            .shared_confirmOpenCustomLink), getString(R.string.shared_btnOk));
                    ClickToCallDialogFragment dialog = builder.setExtra(new TermsAndConditionsFragment.OpenLinkParcel(linkIntent)).setSecondaryExtra(getString(R.string
                            .shared_btnCancel)).setTag(getString(R.string.shared_dialog_confirm_title)).build();

                    ServiceLocator.getInstance(DialogController.class).getDialogTag(dialog);
                    // Returning true means the WebView never navigates to the link itself; only
                    // the dialog path can open it.
                    return true;
                }
            });
        }

    }
}
