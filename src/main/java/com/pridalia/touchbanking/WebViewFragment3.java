/*
 * Shows a web view that loads a URL from the fragment arguments, either with a plain load or with
 * POST data built from another argument. onCreateView configures the view, adds a JS bridge and a
 * web client, loads the page, and schedules LoadUrlTask. That task announces an argument string
 * for accessibility after a short delay. Back presses and the cancel path show a confirm dialog; a
 * ConfirmEvent received on the bus clears cookies and finishes the activity. The web view follows
 * the fragment's pause, resume and destroy calls.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.android.volley.R$1;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import nz.co.lorvario.phone.odeum.OdeumJSBridge;
import nz.co.lorvario.phone.shared.components.webview.MobilitiWebViewActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment that loads a URL from its arguments into a web view.
 *
 */
public class WebViewFragment3 extends BaseSecureActivity implements MobilitiWebViewActivity.BackPressDelegate {

	private WebView	webView;

	public static final String URL_KEY = "urlKey";
	public static final String SSO_TOKEN_KEY = "ssoToken";
	public static final String TITLE_TALK_BACK= "TITLE_TALK_BACK";
	public static final String TAG = WebViewFragment3.class.getSimpleName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.fragment_webview, container, false);
		webView = (WebView) rootView.findViewById(R.id.webView);
		// Long presses are consumed, so the web view's default long-press handling does not run.
		webView.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);

		WebViewConfigurer.configure(webView);
		// Exposes the bridge to page scripts under a name from XorStrings.
		webView.addJavascriptInterface(new OdeumJSBridge(this), XorStrings.getChars(0x4, ""));
		webView.setWebViewClient(new UrlLoadingWebClient(
				new ErrorMessageProvider(getResources()),
				ServiceLocator.getInstance(Condition.class), this));

		String url = getArguments().getString(XorStrings.getChars(0x4, ""));
		// A non-null value for this argument switches to POST; the body is a fixed prefix followed
		// by another argument's value.
		if (getArguments().getString(R$1.toString("", 1537)) != null) {
			StringBuilder postData = new StringBuilder();
			postData.append(R$1.toString("", 4));
			postData.append(getArguments().getString(R$1.toString("", 2867)));

			try {
				// If the named encoding is not supported, the exception is swallowed and the view
				// stays empty.
				webView.postUrl(url, postData.toString().getBytes(XorStrings.getChars(0x2f, "")));
			} catch (UnsupportedEncodingException e) {
				// Post data could not be encoded; nothing is loaded.
			}

		} else {
			webView.loadUrl(url);
		}

		setupActionBar();

		return rootView;
	}

	@Override
	public void onDestroy() {
		// webView is null when onCreateView never ran.
		if (webView != null) {
			webView.destroy();
		}

		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause and resume assume onCreateView has already set webView.
		webView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		webView.onResume();
	}

	public static final boolean consumeLongClick(View view) {
		return true;
	}

	private final void setupActionBar() {
		ViewStyler.setDarkStatusBar(getActivity(), ViewStyler.resolveThemeColor(R.attr.colorPrimary, getActivity()));
		getActivity().setTitle("");
		if (getArguments() != null) {
			Handler handler = new Handler();
			Runnable runnable = new LoadUrlTask(this);
			// 0x190 is 400 ms; the task runs on the looper of the thread that created the Handler.
			handler.postDelayed(runnable, 0x190L);
		}

	}

	public final void loadUrlFromArguments() {
		// Interrupts current accessibility feedback, then announces a string taken from the
		// arguments.
		AccessibilityUtils.interruptAccessibility(getActivity());
		AccessibilityUtils.announce(getActivity(), getArguments().getString(XorStrings.getChars(166, "")));
	}

	private final void showMessageDialog(int messageRes) {
        ClickToCallDialogFragment dialog = new ClickToCallDialogFragment.Builder(getString(messageRes),
                getString(R.string.shared_btnOk)).setExtra(new ConfirmEvent())
                .setTitle(getString(R.string.shared_btnCancel)).setTag(getString(R.string.shared_dialog_confirm_title)).build();
        // The built dialog is handed to DialogDismissRunnable on the UI thread.
        getActivity().runOnUiThread(new DialogDismissRunnable(this, dialog));
    }

	public void showCancelDataNotSavedDialog() {
		showMessageDialog(R.string.enrollment_cancelDataNotSaved);
	}

	public void clearCookies() {
		// API 22 and later use removeAllCookies plus flush; older versions go through
		// CookieSyncManager.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
			CookieManager.getInstance().removeAllCookies(null);
			CookieManager.getInstance().flush();
        } else {
            Context context = this.getContext();
            CookieSyncManager syncManager = CookieSyncManager.createInstance(context);
            // Sync starts before the removal, and sync() after stopSync writes the cleared state
            // to storage.
            syncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();

            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();

            syncManager.stopSync();
            syncManager.sync();
        }
    }

	@Override
	public void handleBackPress() {
		showMessageDialog(R.string.enrollment_goToLoginDataNotSaved);
	}

	public final void showDialogFragment(DialogFragment dialogFragment) {
		ServiceLocator.getInstance(DialogController.class).getDialogTag(dialogFragment);

		// Runs queued fragment transactions at once instead of on a later loop pass.
		getActivity().getSupportFragmentManager().executePendingTransactions();
	}

    @Subscribe
    public void onConfirmEvent(ConfirmEvent event) {
        // Cookies are cleared before the activity finishes, so the next load starts without them.
        clearCookies();
        getActivity().supportFinishAfterTransition();
    }

    /**
     * Marker event with no fields, attached to the dialog as its extra and matched by
     * onConfirmEvent.
     */
    private static final class ConfirmEvent implements Serializable {

    }
}
