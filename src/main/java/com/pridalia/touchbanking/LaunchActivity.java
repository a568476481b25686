/*
 * Launch screen that runs a sign-in sequence driven by event-bus responses once startup completes.
 * onStartupComplete registers with three buses and reports the app start. The @Subscribe handlers
 * then move the flow along. A successful login response sends a username/password login built from
 * intent extras. A registration response either marks the user registered and starts the branding
 * download, or answers a challenge. A 204 reply to onLogoutResponse then sends the MFA step using
 * the challenge state stored earlier. A device-registered event hands off to the target activity.
 * Each failure branch unregisters from the buses and finishes.
 */
package com.pridalia.touchbanking;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.R$1;

import java.util.Locale;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.phone.login.SplashscreenActivity;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class LaunchActivity extends SplashscreenActivity {

    private AuthChallenge sessionData;
    private String relativeUrl;

    /**
     * Builds an intent with no component, carrying the target class, brand name, base URL and
     * one-time code under computed extra keys. The caller must set the component before starting
     * it.
     */
    public static Intent buildLaunchIntent(Class<? extends AppCompatActivity> targetClass, String brandName, String baseUrl, String otp) {
        final Intent loginActivityIntent = new Intent();
        loginActivityIntent.putExtra(R$1.toString("", 6), targetClass);
        loginActivityIntent.putExtra(R$1.toString("", 2109), brandName);
        loginActivityIntent.putExtra(XorStrings.getChars(28, ""), baseUrl);
        loginActivityIntent.putExtra(R$1.toString("", 86), otp);
        return loginActivityIntent;
    }

    /**
     * Joins the default locale, two system properties and the device's type, name and manufacturer
     * with computed labels and separators. Call it only after those fields are set on deviceInfo,
     * as onLoginResponse does for type and name.
     */
    private static String buildDeviceDetails(DeviceInfo deviceInfo) {
        final StringBuilder sb = new StringBuilder();
        final StringBuilder sb2 = new StringBuilder();
        sb.append(R$1.toString("", 231) + Locale.getDefault().toString().replace("", ""));
        sb.append(XorStrings.getChars(3, ""));
        sb2.append(System.getProperty(R$1.toString("", 140)));
        sb2.append(" ");
        sb2.append(System.getProperty(XorStrings.getChars(6, "")));
        // The two properties are joined by a space, and trim drops any surrounding whitespace from
        // the pair.
        sb.append(sb2.toString().trim());
        sb.append(R$1.toString("", 45));
        sb.append(XorStrings.getChars(6, ""));
        sb.append(R$1.toString("", 2091) + deviceInfo.getType());
        sb.append(R$1.toString("", 21) + deviceInfo.getName());
        sb.append(R$1.toString("", 147) + deviceInfo.getManufacturer());
        sb.append(XorStrings.getChars(1363, ""));
        return sb.toString();
    }

    private String getAppVersion() {
        ServiceLocator.getInstance(EventReporter.class);
        // This computed default is returned unchanged when the package lookup throws
        // NameNotFoundException.
        String versionName = R$1.toString("", 41);
        try {
            final PackageManager packageManager = getPackageManager();
            versionName = packageManager.getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return versionName;
    }

    private void startTargetActivity() {
        final Intent intent = getIntent();
        // The target class comes from a serializable extra of the launch intent through an
        // unchecked cast. finish then removes this screen, so Back does not return to it.
        final Intent targetIntent = new Intent(this, (Class) intent.getSerializableExtra(R$1.toString("", 403)));
        this.startActivity(targetIntent);
        this.finish();
    }

    @Subscribe
    public void onLogoutEvent(LoginHelper event) {
        ((MobilitiApplication) getApplication()).clearSession();
        ServiceLocator.getInstance(BrandingLoadPresenter.class).reregister();
    }

    @Subscribe
    public void onLoginResponse(LoginErrorTableC response) {
        // On success, the result is passed to TouchBankingMapper before the login request is
        // built.
        if (response.isSuccessful()) {
            TouchBankingMapper.sendPayment(response.getResult());
            final AccessTokenApi accessToken = ServiceLocator.getInstance(AccessTokenApi.class);

            SecureNowRequest arg = new SecureNowRequest();
            LoginCredentials loginCrendentials = new LoginCredentials();
            // Username and password come from the launch intent's extras; the tenant comes from a
            // string resource.
            loginCrendentials.setUsername(getIntent().getStringExtra(R$1.toString("", 667)));
            loginCrendentials.setTenantId(getString(R.string.bankInternalIdentifier));
            loginCrendentials.setPassword(getIntent().getStringExtra(R$1.toString("", 14)));
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setPlatform(R$1.toString("", 6));
            deviceInfo.setName(R$1.toString("", 3111));
            deviceInfo.setOs(R$1.toString("", 6));
            deviceInfo.setOsVersion(R$1.toString("", -19));
            // Orientation and screen size are fixed values, not read from the device.
            deviceInfo.setOrientation(0);
            deviceInfo.setScreenWidth(1080);
            deviceInfo.setScreenHeight(1920);
            deviceInfo.setType(XorStrings.getChars(45, ""));
            // Set after type and name, because the fingerprint text reads them from this same
            // object.
            deviceInfo.setClientDeviceFingerprint(buildDeviceDetails(deviceInfo));
            ApplicationInfo2 applicationInfo = new ApplicationInfo2();
            applicationInfo.setVersionNumber(this.getAppVersion());
            applicationInfo.setAppName(XorStrings.getChars(1197, ""));
            applicationInfo.setBuildType(R$1.toString("", 107));
            applicationInfo.setAppId(XorStrings.getChars(3363, ""));
            arg.setCredentials(loginCrendentials);
            arg.setDeviceInfo(deviceInfo);
            arg.setApplicationInfo(applicationInfo);
            arg.setSecureNowInfo(R$1.toString("", 3));
            AccessTokenApi api = accessToken;
            api.loginWithUsernameAndPassword(arg);
            return;
        }
        unregisterFromEventBuses();
        this.finish();
    }

    @Subscribe
    public void onRegistrationResponse(LoginErrorTable response) {
        if (response.isSuccessful()) {
            ServiceLocator.getInstance(UserSession.class).setRegistered(true);
            DeviceSettings arg = response.getResult();
            TouchBankingMapper.sendAccountUpdate(arg);
            ServiceLocator.getInstance(BrandingLoadPresenter.class).startBrandingDownload();
            return;
        }
        // A challenge reply stores relativeUrl and sessionData, which sendDeviceToken later needs.
        // If no challenge arrives first, both are still null when the MFA step runs.
        if (SessionResponses.isChallengeRequired(response)) {
            String retryUrl = response.getRawHttpResponse().request().url().toString();
            // Removes every occurrence of the configured service base URL, so a request to base
            // plus a path keeps only that path. A URL that does not contain the base stays whole.
            retryUrl = retryUrl.replace(this.getString(R.string.restServiceUrl) + "", "");
            this.relativeUrl = retryUrl;
            AuthChallenge arg = SessionResponses.extractChallenge(response);
            this.sessionData = arg;
            // The challenge answer is taken from a launch-intent extra, not entered by the user.
            arg.setAnswer(this.getIntent().getStringExtra(R$1.toString("", 106)));
            ChallengeService challengeService = ServiceLocator.getInstance(ChallengeService.class);
            challengeService.submitChallenge(this.sessionData.getChallengeLink(), this.sessionData);
            return;
        }
        unregisterFromEventBuses();
        this.finish();
    }

    @Subscribe
    public void onDeviceRegistered(ToggleState state) {
        unregisterFromEventBuses();
        this.startTargetActivity();
    }

    @Subscribe
    public void onLogoutResponse(SharedErrorsHandler response) {
        if (response.isSuccessful()) {
            // Only a 204 reply continues to the MFA step. A successful reply with any other status
            // does nothing and leaves the activity registered.
            if (response.getRawHttpResponse().code() == 204) {
                sendDeviceToken();
                return;
            }
        } else {
            unregisterFromEventBuses();
            finish();
        }
    }

    /**
     * Undoes the three registrations made in onStartupComplete. Each failure branch and the
     * device-registered handoff call this, so no further events reach a finished activity.
     */
    private void unregisterFromEventBuses() {
        ServiceLocator.getInstance(EventBusManager.class).unregister(this);
        ServiceLocator.getInstance(ResponseFilterHandler.class).unregister(this);
        ServiceLocator.getInstance(ApiSession.class).unregister(this);
    }

    private void sendDeviceToken() {
        try {
            AccessTokenApi mobilityApi = ServiceLocator.getInstance(AccessTokenApi.class);
            mobilityApi.authenticateWithMfa(relativeUrl, sessionData);
        } catch (AccountLoadException4 ignored) {
        }
    }

    @Override
    public void onStartupComplete() {
        // Registering here is what lets the @Subscribe handlers receive events. Registration must
        // come before any response is posted, or that response is missed.
        ServiceLocator.getInstance(EventBusManager.class).register(this);
        ServiceLocator.getInstance(ResponseFilterHandler.class).register(this);
        ServiceLocator.getInstance(ApiSession.class).register(this);
        EventReporter reporter = ServiceLocator.getInstance(EventReporter.class);
        // Reports the bank identifier, a computed platform string, the app version, the OS release
        // and the device identifier.
        reporter.reportAppStart(getString(R.string.bankInternalIdentifier), XorStrings.getChars(6, ""), getAppVersion(), Build.VERSION.RELEASE, BrandingSettings.getDeviceIdentifier());
    }

    @Override
    public void onBackgrounded() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An AccountLoadException4 thrown by the superclass or the layout inflation is discarded.
        // If it is thrown before setContentView, the activity goes on with no layout.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_test);
        } catch (AccountLoadException4 ignored) {
        }
    }
}
