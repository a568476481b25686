/*
 * Runs the login sequence behind the splash screen. start stores the user id, injects the fields,
 * registers with ResponseFilterHandler and calls startLogin. startLogin then sends a downtime
 * request, navigates, or logs the login for one identifier. The @Subscribe handlers take the
 * responses: version checks, a SessionLoader, or the downtime screen. Failed responses are kept in
 * pendingResult so retry can choose how to recover.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.List;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.branding.AbstractBrandingDownloadManager;

import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;

public class SplashPresenter implements Contracts.LoginListener, AbstractBrandingDownloadManager.CompleteListener {

    @Inject
    private DeviceInfo tracker;
    @Inject
    private ApplicationInfo2 deviceInfo;
    @Inject
    private SessionState session;
    @Inject
    private BrandingStrings settingsStore;
    @Inject
    private DowntimeApi redirectHolder;
    @Inject
    private EventReporter eventReporter;

    /**
     * Used as the login identifier in the branded app.
     */
    private String pendingUserId;

    /**
     * Holds the last failed response, or the SessionLoader's response after onAction; retry picks
     * its path by this object's type.
     */
    private ApiResponse2 pendingResult;
    private SessionLoader sessionLoader;
    private Contracts.LoginView view;

    public SplashPresenter(Contracts.LoginView view) {
        this.view = view;
    }

    @Override
    public void retry() {
        // Null or any unlisted type does nothing here.
        if (pendingResult instanceof LoginErrorTableC) {
            startLogin();

        } else if (pendingResult instanceof LoginPropertiesErrorSpec) {
            Response response = pendingResult.getRawHttpResponse();
            // Without a raw HTTP response the whole login restarts instead of showing
            // LOGIN_FAILED.
            if (response == null) {
                startLogin();
                return;
            }
            int code = response.code();
            // Only a 403 whose parsed error code is 1002 changes saved locations: the branded app
            // clears its selection, the unbranded app updates the entry for the session id. Every
            // path past the null check then ends on LOGIN_FAILED.
            if (code == 403) {
                ApiError error = pendingResult.parseErrorBody();
                if (error != null && error.getCode() == 1002) {
                    SavedLocationStore savedLocationStore = ServiceLocator.getInstance(SavedLocationStore.class);
                    if (BrandingSettings.isBrandedApp()) {
                        savedLocationStore.clearSelection();
                    } else {
                        savedLocationStore.updateById(session.getSessionId());
                    }
                }
            }

            view.hideProgress();
            view.show(Navigator.NavigationDestination.LOGIN_FAILED);

        } else if (pendingResult instanceof AbrLoginErrorSpec) {
            view.showRetry();
        }
    }

    @Override
    public void onSuccess(Serializable results) {
        try {
            view.showProgress();
            showNextScreen();
        } catch (AbortException e) {
            // ignore
        }
    }

    @Override
    public void onAction(String action) {
        // One fixed action string means the session loaded, and its response is shown; any other
        // value counts as a download failure.
        if (action.equals(R$1.toString("", 4))) {
            pendingResult = sessionLoader.getResponse();
            view.show(pendingResult.buildResult());

        } else {
            view.hideProgress();
            view.show(Navigator.NavigationDestination.DOWNLOAD_FAILED);
        }
    }

    @Override
    public void onDownloadComplete(String status) {
        onAction(status);
    }

    @Override
    public void onError(Serializable error) {
        try {
            ErrorHandler.handleError(view, error);
        } catch (AbortException e) {
            // ignore
        }
    }

    @Override
    public void start(String userId, boolean clear) {
        pendingUserId = TextUtils.isEmpty(userId) ? XorStrings.getChars(-5, "") : userId;
        // Fields are injected here, not in the constructor, so start must run before any handler
        // or retry uses them.
        ServiceLocator.getKernel().injectMembers(this);
        ServiceLocator.getInstance(ResponseFilterHandler.class).register(this);
        if (clear){
            clearSettings();
        }
        startLogin();
    }

    @Override
    public void attach() {
        try {
            ServiceLocator.getInstance(ResponseFilterHandler.class).register(this);
        } catch (AbortException e){
            // ignore
        }
    }

    @Override
    public void detach() {
        try {
            ServiceLocator.getInstance(ResponseFilterHandler.class).unregister(this);
        } catch (AbortException e){
            // ignore
        }
    }

    @Subscribe
    public void onEvent(final LoginErrorTableC response) {
        // On success, showNextScreen runs only if checkVersions does not interrupt the flow.
        if (response.isSuccessful()) {

            TenantInfo session = response.getResult();
            TouchBankingMapper.sendPayment(session);

            view.showLoading();

            Credentials metaVersion = session.getVersionCheck();
            Token language = session.getOsVersionCheck();
            boolean interruptFlow = ErrorHandler.checkVersions(metaVersion, language, settingsStore, view);

            if (!interruptFlow){
                showNextScreen();
            }

        } else {
            pendingResult = response;
            view.show(response.buildResult());
        }
    }

    @Subscribe
    public void onEvent(LoginPropertiesErrorSpec response) {
        if (response.isSuccessful()) {
            // A new loader replaces any earlier one, with this presenter as its listener.
            sessionLoader = new SessionLoader();
            sessionLoader.start(this);

            TouchBankingMapper.sendTransfer(response.getResult());

        } else {
            pendingResult = response;
            view.show(response.buildResult());
        }
    }

    @Subscribe
    public void onDowntime(DowntimeErrorSpec response) {
        try {
            if (response.isSuccessful()) {
                MobilitiDataAdapter db = ServiceLocator.getInstance(MobilitiDataAdapter.class);
                // The version is read from a main key, with a setting fallback. If both are null,
                // equalsIgnoreCase(null) is false and the flow continues.
                String currentV = db.get(R$1.toString("", 6), false);
                if (currentV == null) {
                    currentV = db.getStringSetting(XorStrings.getChars(76, ""));
                }
                String version = response.getResult().getIdentifier();
                if (version.equalsIgnoreCase(currentV)) {
                    view.show(Navigator.NavigationDestination.DOWNTIME);
                    return;
                }
            }
            // An unsuccessful or unmatched response navigates only in the unbranded app.
            if (!BrandingSettings.isBrandedApp()) {
                SavedLocationStore store = ServiceLocator.getInstance(SavedLocationStore.class);
                navigate(store.getItems().size());
            }
        } catch (AbortException e){
            // ignore
        }
    }

    private void startLogin() {
        try {
            // When a downtime request was sent, startLogin skips navigation; onDowntime navigates
            // later.
            boolean redirecting = applyRedirect();

            String userId;

            if (!BrandingSettings.isBrandedApp()) {
                SavedLocationStore store = ServiceLocator.getInstance(SavedLocationStore.class);
                List<AuthToken2> items = store.getItems();
                int baseCount = items.size();

                // The unbranded app logs in directly only when branding is off and exactly one
                // saved location exists. With 2 locations navigate shows SELECT_LOCATION; with 0
                // it shows START.
                if (BrandingSettings.enabled || baseCount != 1) {
                    if (!redirecting) {
                        navigate(baseCount);
                    }
                    return;
                }
                userId = store.getItems().get(0).getIdentifier();

            } else {
                userId = pendingUserId;
            }

            reportLogin(userId);

        } catch (AbortException e){
            // ignore
        }
    }

    private boolean applyRedirect(){
        MobilitiDataAdapter db = ServiceLocator.getInstance(MobilitiDataAdapter.class);
        String redirect = db.get(R$1.toString("", -10), false);
        if (redirect == null){
            redirect = db.getStringSetting(XorStrings.getChars(39, ""));
        }
        if (redirect == null || redirect.isEmpty()){
            return false;
        }
        try {
            // A decoding failure is treated as no redirect.
            redirect = URLDecoder.decode(redirect, XorStrings.getChars(1581, ""));

        } catch (UnsupportedEncodingException e){
            e.printStackTrace();
            return false;
        }
        // The current epoch milliseconds are added as a query parameter.
        redirectHolder.getDowntime(
                Uri.parse(redirect).buildUpon()
                .appendQueryParameter(XorStrings.getChars(2709, ""), String.valueOf(new Date().getTime()))
                .build().toString());
        return true;
    }

    private void showNextScreen() {
        String redirect = null;

        SavedLocationStore store = ServiceLocator.getInstance(SavedLocationStore.class);
        // The unbranded app saves and uses its first location's token, so the list must not be
        // empty here.
        if (!BrandingSettings.isBrandedApp()) {
            List<AuthToken2> items = store.getItems();
            store.save(items.get(0));
            redirect = items.get(0).getToken();

        } else {
            redirect = store.getSelectedKey();
        }

        view.hideProgress();
        if (!TextUtils.isEmpty(redirect)) {
            TouchBankingMapper.sendMessage(session.getSessionId(), redirect, deviceInfo, tracker);

        } else {
            view.show(Navigator.NavigationDestination.LOGIN_FAILED);
        }
    }

    private void navigate(int baseCount){
        // With branding off, navigate(1) returns without changing the screen.
        if (!BrandingSettings.enabled && baseCount >= 1) {
            if (baseCount <= 1) {
                return;
            }
            view.finishLoading();
            session.setPending(true);
            view.show(Navigator.NavigationDestination.SELECT_LOCATION);

        } else {
            // Setting the flag makes later startLogin calls navigate instead of logging in.
            BrandingSettings.enabled = true;
            session.reset(true);
            view.finishLoading();

            session.setPending(true);
            view.show(Navigator.NavigationDestination.START);
        }
    }

    private void clearSettings(){
        MobilitiDataAdapter db = ServiceLocator.getInstance(MobilitiDataAdapter.class);
        db.set(R$1.toString("", 86), "", true);
        db.set(R$1.toString("", 211), "", true);
    }

    private void reportLogin(String userId){
        // The id becomes both the session id and the bank identifier before the login is logged.
        session.setSessionId(userId);
        ServiceLocator.getInstance(BrandingStringStore.class).setBankInternalIdentifier(userId);
        eventReporter.logLogin(
                userId,
                (DeviceUtils.isTabletWide(ServiceLocator.getInstance(Context.class)) ?
                        XorStrings.getChars(-93, "") :
                        XorStrings.getChars(34, "")),
                deviceInfo.getVersionNumber(),
                Build.VERSION.RELEASE,
                BrandingSettings.isBrandedApp());
    }
}
