/*
 * Handles the app-code sign-in screen. It checks the entered username as it changes, sends an
 * authenticate request for a non-blank value, and reacts to the result event. signIn registers on
 * ResponseFilterHandler before sending, and onSignInResult unregisters, so each request gets one
 * result callback. On success the returned tenant data is passed on, the session is reset, and
 * activation is scheduled unless the version check handles the result first.
 */
package com.pridalia.touchbanking;

import android.os.Build;

import com.google.inject.Inject;

import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class SignInPresenter implements LoginContract.SignInContract {

  @Inject private BrandingStrings paramsProvider;
  @Inject private ApplicationInfo2 deviceInfo;
  @Inject private EventReporter authService;

  private LoginContract.AppCodeView view;

  public SignInPresenter(final LoginContract.AppCodeView view) {
    this.view = view;
    ServiceLocator.getKernel().injectMembers(this);
  }

  @Override
  public void onUsernameChanged(final String username) {

    try{
      // The view receives true only when the username has a character that trim does not strip.
      view.showAppCodeValidity(isNotBlank(username));
    }catch(ValidationException8 ex){
      // ignored
    }

  }

  @Override
  public void signIn(String username) {
    try {
      if (isNotBlank(username)) {
        // Registration comes before the request so the result event reaches onSignInResult.
        ServiceLocator.getInstance(ResponseFilterHandler.class).register(this);
        view.showProgress();
        // The username is sent untrimmed, along with a runtime string, the app version, the OS
        // release and false.
        authService.authenticate(
                username,
                XorStrings.getChars(6, ""),
                deviceInfo.getVersionNumber(),
                Build.VERSION.RELEASE,
                false);
      } else {
        view.showAppCodeValidity(false);
      }
    }catch(ValidationException8 ex){
      // ignored
    }
  }

  /**
   * The string must be non-null because trim is called on it directly; for example, three spaces
   * trim to an empty string and give false.
   */
  private boolean isNotBlank(String string) {
    return !TextUtils.isEmpty(string.trim());
  }

  @Override
  public void onCancel() {
    try {
      view.clearAppCodeError();
    } catch (ValidationException8 ex) {
      // ignored
    }
  }

  @Subscribe
  public void onSignInResult(final LoginErrorTableB jsonObject) {
    ServiceLocator.getInstance(ResponseFilterHandler.class).unregister(this);
    view.hideProgress();
    if (jsonObject.isSuccessful()) {
      final TenantInfo result = jsonObject.getResult();
      TouchBankingMapper.sendPayment(result);
      // The advertisement state and session are reset before the version check, so they are reset
      // even when checkVersions returns true.
      AdvertisementFragment.reset();
      view.resetSession();
      Credentials versionCheck = result.getVersionCheck();
      Token osVersionCheck = result.getOsVersionCheck();
      // A true result means the version outcome was handled by checkVersions, so activation is not
      // scheduled.
      if (ErrorHandler.checkVersions(versionCheck, osVersionCheck, paramsProvider, view)) {
        return;
      }
      view.scheduleActivation();
    } else {
      view.showFailure(jsonObject.buildResult());
    }
  }
}
