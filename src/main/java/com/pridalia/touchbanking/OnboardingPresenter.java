/*
 * Drives onboarding: a chosen bank's branding record starts a login-properties request, and the
 * presenter then follows event-bus results and download callbacks to either show the login screen
 * or report an error. The order runs onBrandingReceived, startLogin (which registers on
 * ResponseFilterHandler), then onSessionResult (which unregisters and starts a SessionLoader),
 * then onDownloadComplete(String). Separately, onLoginResult hands off to fetchBranding.
 * brandingInfo, listenerHolder and lastError are shared across these callbacks, and handleError
 * reads lastError to choose between restarting the app and reopening login. Dependencies are
 * injected through the ServiceLocator kernel in the constructor.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.R$1;
import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.branding.AbstractBrandingDownloadManager;

import org.greenrobot.eventbus.Subscribe;

public class OnboardingPresenter
    implements LoginContract.OnboardingContract, AbstractBrandingDownloadManager.CompleteListener {

  private final LoginContract.BankListView view;
  @Inject private EventReporter authService;
  @Inject private SavedLocationStore sessionStore;
  @Inject private SessionState brandingCache;
  @Inject private DeviceInfo configStore;
  @Inject private ApplicationInfo2 deviceInfo;
  @Inject private BrandingStrings paramsProvider;

  /**
   * The most recent failed response, set by each failure branch; handleError uses its type and
   * HTTP status to pick a recovery.
   */
  private ApiResponse2 lastError;

  /**
   * Created only on a successful session result; onDownloadComplete(String) reads its response, so
   * that branch needs this set first.
   */
  private SessionLoader listenerHolder;

  /**
   * Set in onBrandingReceived and read by fetchBranding, which dereferences it, so a branding
   * record must arrive before a successful login result.
   */
  private AuthToken2 brandingInfo;

  public OnboardingPresenter(final LoginContract.BankListView view) {
    this.view = view;
    // Field injection runs here, so the Inject fields are null until this line has finished.
    ServiceLocator.getKernel().injectMembers(this);
  }

  @Override
  public void onBrandingReceived(final AuthToken2 sessionInfo) {
    try {
      brandingInfo = sessionInfo;
      // Passes the record's identifier, which startLogin stores as the session id for later use by
      // handleError.
      startLogin(sessionInfo.getIdentifier());
    } catch (BrandingFlowException ex) {
      // ignored
    }
  }

  @Override
  public void onDownloadComplete() {
    try {
      // Fills the bank list from whatever the saved-location store holds when the download
      // finishes.
      view.showBanks(sessionStore.getItems());
    } catch (BrandingFlowException ex) {
      // ignored
    }
  }

  @Override
  public void onDownloadComplete(String tokenId) {
    // tokenId must be non-null because equals is called on it; a match turns the session loader's
    // response into the error shown through view.login, and any other value opens the login
    // activity with true.
    if (tokenId.equals(XorStrings.getChars(1071, ""))) {
      lastError = listenerHolder.getResponse();
      view.login(lastError.buildResult());
    } else {
      view.hideProgress();
      view.openLoginActivity(true);
    }
  }

  @Subscribe
  public void onLoginResult(final LoginErrorTableC jsonObject) {
    view.hideProgress();
    if (jsonObject.isSuccessful()) {
      final TenantInfo result = jsonObject.getResult();
      TouchBankingMapper.sendPayment(result);
      view.logout();
      Credentials versionCheck = result.getVersionCheck();
      Token osVersionCheck = result.getOsVersionCheck();
      // When checkVersions returns true the version outcome has been handled, so branding is not
      // fetched.
      if (ErrorHandler.checkVersions(versionCheck, osVersionCheck, paramsProvider, view)) {
        return;
      }
      fetchBranding();
    } else {
      lastError = jsonObject;
      view.login(jsonObject.buildResult());
    }
  }

  @Subscribe
  public void onSessionResult(final LoginPropertiesErrorSpec errorSpec) {
    view.hideProgress();
    // Unregistering before the branch means only one session result is taken per startLogin
    // registration.
    ServiceLocator.getInstance(ResponseFilterHandler.class).unregister(this);
    if (errorSpec.isSuccessful()) {
      view.showProgress();
      listenerHolder = new SessionLoader();
      // The loader calls back into this presenter's onDownloadComplete methods when it completes.
      listenerHolder.start(this);
      TouchBankingMapper.sendTransfer(errorSpec.getResult());
    } else {
      lastError = errorSpec;
      view.login(errorSpec.buildResult());
    }
  }

  @Override
  public void handleError() {
    // When lastError is null, or is neither type handled below, or has no raw HTTP response,
    // nothing happens.
    if ((lastError != null)) {
      if (lastError instanceof AbrLoginErrorSpec) {
        view.restartApp();
        return;
      } else if (lastError.getRawHttpResponse() != null) {
        int httpCode = lastError.getRawHttpResponse().code();
        if (lastError instanceof LoginPropertiesErrorSpec) {
          // Only a 403 whose parsed body has code 1002 updates the saved location for the current
          // session id; every LoginPropertiesErrorSpec with a raw response then reopens login with
          // false.
          if (httpCode == 403) {
            ApiError apiError = lastError.parseErrorBody();
            if (apiError != null && apiError.getCode() == 1002) {
              ServiceLocator.getInstance(SavedLocationStore.class)
                  .updateById(brandingCache.getSessionId());
            }
          }
          view.hideProgress();
          view.openLoginActivity(false);
        }
      }
    }
  }

  private void startLogin(String bankIdentifier) {
    // The session id and the bank identifier store are set before the request, so handlers reading
    // them later see this bank.
    brandingCache.setSessionId(bankIdentifier);
    ServiceLocator.getInstance(BrandingStringStore.class).setBankInternalIdentifier(bankIdentifier);
    view.showProgress();
    // Registration must come before the request so its result event reaches onSessionResult.
    ServiceLocator.getInstance(ResponseFilterHandler.class).register(this);
    // The second argument picks one of two runtime strings by whether DeviceUtils.isTabletWide
    // reports the current context as tablet-wide.
    authService.fetchLoginProperties(
        bankIdentifier,
        DeviceUtils.isTabletWide(ServiceLocator.getInstance(Context.class))
            ? R$1.toString("", 5)
            : R$1.toString("", 2451),
        deviceInfo.getVersionNumber(),
        Build.VERSION.RELEASE,
        false);
  }

  private void fetchBranding() {
    // The branding record is saved before the token check, so it is stored even when login opens
    // without sending anything.
    sessionStore.save(brandingInfo);
    String brandingToken = brandingInfo.getToken();

    // A null or empty token skips sendMessage and opens login with false; otherwise progress stays
    // visible while the message is sent.
    if (TextUtils.isEmpty(brandingToken)) {
      view.hideProgress();
      view.openLoginActivity(false);
    } else {
      view.showProgress();
      TouchBankingMapper.sendMessage(
          brandingInfo.getIdentifier(), brandingToken, deviceInfo, configStore);
    }
  }
}
