/*
 * Presenter behind the fingerprint settings screen. It turns the view's toggle requests into
 * device-token registration or deletion calls on the injected service. It then handles the two
 * result events through its @Subscribe methods. A successful registration saves credentials if
 * none exist, switches the session to fingerprint login, and stores the returned token in
 * encrypted form. A successful deletion removes the stored token. Each outcome goes back to the
 * view as showDisclaimer or hideDisclaimer with a success flag. The handlers are reached only
 * while this object is registered on the injected eventBus field through registerForEvents, until
 * unregisterFromEvents.
 */
package com.pridalia.touchbanking;

import com.pridalia.fingerprint.FingerprintApi;
import com.google.inject.Inject;

import java.security.InvalidKeyException;

import nz.co.lorvario.toolkit.core.MobilitiDataAdapter;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class FingerprintRegistrar implements FingerprintHost.PresenterCallbacks {
    @Inject
    private DeviceAuthService fingerprintService;
    @Inject
    private DeviceAuthModule eventBus;
    @Inject
    private UserSession credentialProvider;
    @Inject
    private MobilitiDataAdapter dataAdapter;
    private FingerprintHost.SettingsViewCallbacks view;

    public FingerprintRegistrar(FingerprintHost.SettingsViewCallbacks view) {
        this.view = view;
        // Fills the four @Inject fields. Nothing else sets them, so every method below that
        // touches them depends on this call.
        ServiceLocator.getKernel().injectMembers(this);
    }

    @Subscribe
    public void onUnregisterResult(DeleteDeviceTokenResponse result) {
        if(result.isSuccessful()) {
            FingerprintApi.deleteFingerprintToken();
            this.view.hideDisclaimer(true);
        } else {
            // On failure the view is told with false, and the response is then asked to notify its
            // own result.
            this.view.hideDisclaimer(false);
            result.notifyResult();
        }

    }

    @Subscribe
    public void onRegisterResult(RegisterDeviceTokenResponse result) {
        if(result.isSuccessful()) {
            // Credentials are saved before the token is encrypted. The fingerprint login type is
            // set before the try block, so it stays set even when encryption fails.
            this.startRegistration();
            this.credentialProvider.setLoginType(UserSession.LoginType.FINGERPRINT);

            try {
                String registrationToken = result.getResult();
                // Only the encrypted form of the response token is stored. An InvalidKeyException
                // skips storing and reports failure to the view.
                String fingerprintToken = FingerprintApi.providerCrypto().encrypt(registrationToken);
                FingerprintApi.setFingerprintToken(fingerprintToken);
                this.view.showDisclaimer(true);
            } catch (InvalidKeyException e) {
                this.view.showDisclaimer(false);
            }

        } else {
            this.view.showDisclaimer(false);
            result.notifyResult();
        }
    }

    @Override
    public boolean isRegistered() {
        return FingerprintApi.isRegistered();
    }

    @Override
    public void clearInvalidToken() {
        // Runs from onViewCreated just before isRegistered. An invalid token is therefore deleted
        // before the toggle's starting state is read.
        if(FingerprintApi.isFingerprintTokenInvalid()) {
            FingerprintApi.deleteFingerprintToken();
        }

    }

    @Override
    public void onSetupRequested() {
        // Registration starts only when the device has enrolled fingerprints. Otherwise any stored
        // token is deleted, the view is told setup failed, and the user is asked to set up a
        // fingerprint.
        if(FingerprintManagerHelper.getInstance(this.dataAdapter.getCtx()).hasEnrolledFingerprints()) {
            this.view.onFingerprintEnabled();
            this.fingerprintService.registerDeviceToken();
        } else {
            FingerprintApi.deleteFingerprintToken();
            this.view.showDisclaimer(false);
            this.view.requestFingerprintSetup();
        }

    }

    @Override
    public void startRegistration() {
        SavedLocationStore fpStore;
        // Saves only when no credentials are saved yet. The stored fingerprint token is cleared
        // first. Then username, session token and profile id are saved, through storeEntry in the
        // standard app and save in branded builds.
        if(!this.credentialProvider.hasSavedCredentials()) {
            FingerprintApi.deleteFingerprintToken();
            fpStore = ServiceLocator.getInstance(SavedLocationStore.class);
            AuthToken2 token = new AuthToken2(this.credentialProvider.getUserName(), this.credentialProvider.getSessionToken(), this.credentialProvider.getProfileId());
            if(!BrandingSettings.isBrandedApp()) {
                fpStore.storeEntry(token);
            } else {
                fpStore.save(token);
            }
        }

    }

    @Override
    public void onFingerprintConfirmed() {
        // onFingerprintDisabled has already run when deleteDeviceToken throws
        // ServiceCallException2. hideDisclaimer(false) then puts the toggle back on.
        try {
            this.view.onFingerprintDisabled();
            this.fingerprintService.deleteDeviceToken();
        } catch(ServiceCallException2 ignored) {
            this.view.hideDisclaimer(false);
        }

    }

    @Override
    public void registerForEvents() {
        try {
            // Adds this object to the injected eventBus so both response handlers can be called. A
            // ServiceCallException2 here is ignored.
            this.eventBus.register(this);
        } catch(ServiceCallException2 ignored) {
        }

    }

    @Override
    public void unregisterFromEvents() {
        try {
            this.eventBus.unregister(this);
        } catch(ServiceCallException2 ignored) {
        }

    }
}
