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

  private final LoginContract.OnboardingView view;
  @Inject private EventReporter authService;
  @Inject private SavedLocationStore sessionStore;
  @Inject private SessionState brandingCache;
  @Inject private DeviceInfo configStore;
  @Inject private ApplicationInfo2 deviceInfo;
  @Inject private BrandingStrings paramsProvider;

  private RestResponseHandler2 lastError;

  private SessionLoader listenerHolder;

  private AuthToken2 brandingInfo;

  public OnboardingPresenter(final LoginContract.OnboardingView view) {
    this.view = view;
    ServiceLocator.getKernel().injectMembers(this);
  }

  @Override
  public void onBrandingReceived(final AuthToken2 sessionInfo) {
    try {
      brandingInfo = sessionInfo;
      startLogin(sessionInfo.getIdentifier());
    } catch (BrandingFlowException ex) {
      // ignored
    }
  }

  @Override
  public void onDownloadComplete() {
    try {
      view.showItems(sessionStore.getItems());
    } catch (BrandingFlowException ex) {
      // ignored
    }
  }

  @Override
  public void onTokenValidated(String tokenId) {
    if (tokenId.equals(XorStrings.getChars(1071, ""))) {
      lastError = listenerHolder.getLastError();
      view.showError(lastError.getError());
    } else {
      view.finishOnboarding();
      view.openLogin(true);
    }
  }

  @Subscribe
  public void onLoginResult(final LoginErrorTableC jsonObject) {
    view.hideProgress();
    if (jsonObject.isSuccessful()) {
      final TenantInfo result = (TenantInfo) jsonObject.getResult();
      TouchBankingMapper.sendPayment(result);
      view.onLoginSucceeded();
      Credentials versionCheck = result.getVersionCheck();
      Token osVersionCheck = result.getOsVersionCheck();
      if (ErrorHandler.checkVersions(versionCheck, osVersionCheck, paramsProvider, view)) {
        return;
      }
      fetchBranding();
    } else {
      lastError = jsonObject;
      view.showError(jsonObject.getError());
    }
  }

  @Subscribe
  public void onSessionResult(final LoginPropertiesErrorSpec errorSpec) {
    view.hideProgress();
    ServiceLocator.getInstance(ResponseFilterHandler.class).unregister(this);
    if (errorSpec.isSuccessful()) {
      view.showProgress();
      listenerHolder = new SessionLoader();
      listenerHolder.setListener(this);
      TouchBankingMapper.applyLoginProperties(errorSpec.getResult());
    } else {
      lastError = errorSpec;
      view.showError(errorSpec.getError());
    }
  }

  @Override
  public void handleError() {
    if ((lastError != null)) {
      if (lastError instanceof AbrLoginErrorSpec) {
        view.showAbrLoginError();
        return;
      } else if (lastError.getRawHttpResponse() != null) {
        int httpCode = lastError.getRawHttpResponse().code();
        if (lastError instanceof LoginPropertiesErrorSpec) {
          if (httpCode == 403) {
            ApiError apiError = lastError.parseErrorBody();
            if (apiError != null && apiError.getCode() == 1002) {
              ServiceLocator.getInstance(SavedLocationStore.class)
                  .updateById(brandingCache.getSessionId());
            }
          }
          view.finishOnboarding();
          view.openLogin(false);
        }
      }
    }
  }

  private void startLogin(String bankIdentifier) {
    brandingCache.setSessionId(bankIdentifier);
    ServiceLocator.getInstance(BrandingStringStore.class).setBankInternalIdentifier(bankIdentifier);
    view.showProgress();
    ServiceLocator.getInstance(ResponseFilterHandler.class).register(this);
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
    sessionStore.save(brandingInfo);
    String brandingToken = brandingInfo.getToken();

    if (TextUtils.isEmpty(brandingToken)) {
      view.finishOnboarding();
      view.openLogin(false);
    } else {
      view.showProgress();
      TouchBankingMapper.sendMessage(
          brandingInfo.getIdentifier(), brandingToken, deviceInfo, configStore);
    }
  }
}
