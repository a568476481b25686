package com.pridalia.touchbanking;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.util.ArrayList;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class HomePresenterImpl implements HomeContract.Presenter {

    private final HomeContract.View2 view;

    @Inject
    private AccountRepository accountRepository;

    @Inject
    private SessionStarter sessionTimer;

    @Inject
    private CompanionAppLauncher pinManager;

    @Inject
    private TermsService authManager;

    private Resources resources;
    public HomePresenterImpl(HomeContract.View2 view, Resources resources) {

        this.view = view;
        this.resources = resources;
        ServiceLocator.getKernel().injectMembers(this);
    }

    @Override
    public void registerSubscribers() {
        BusRegistrar registrar = ServiceLocator.getInstance(BusRegistrar.class);
        registrar.register(this);
        DefaultResponseHandler handler = ServiceLocator.getInstance(DefaultResponseHandler.class);
        handler.register(this);
        ServiceLocator.getInstance(ModelBase.class).register(this);
        ServiceLocator.getInstance(RedirectResponseHandler.class).register(this);
        ServiceLocator.getInstance(EventBusManager.class).register2(this);
        ServiceLocator.getInstance(AppBaseException.class).register(this);
    }

    @Subscribe
    public void onListResult(PhoneListOfListResource resource){
        try{
            view.hideProgress();
            if(resource.isSuccessful()){
                ArrayList links =new ArrayList<>();
                if(resource.getResult() != null){
                    links = (ArrayList) resource.getResult();
                }
                view.showLinks(links);
            }
            else{
                resource.notifyResult();
            }
        }
        catch(PinException ex){
        }
    }
    @Subscribe
    public void onStatusFailure(SharedErrorsDescriptor descriptor){
        if(!descriptor.isSuccessful()){
            view.showLoginState(AgentAvailability.UNAVAILABLE);
        }
    }
    @Subscribe
    public void onStatusResult(SharedErrorListDescriptor resource){
        AgentAvailability state = AgentAvailability.UNAVAILABLE;
        if(resource.isSuccessful()){
             state = AgentAvailability.valueOf(resource.getResult().getNormalizedStatus());
        }

        view.showLoginState(state);
    }
    @Subscribe
    public void onPinEvent(ResponseTypeDescriptor event) {
        try {
            pinManager.onTokenResponse(event);
        } catch (PinException exception) {

        }
    }


    @Subscribe
    public void onPinAttempt(CompanionAppLauncher.DownloadCancelEvent event) {
        try {
            pinManager.onCancelDownload(event);
        } catch (PinException e) {

        }
    }

    @Subscribe
    public void onPinResult(CompanionAppLauncher.DownloadAppEvent event) {
        try {
            pinManager.onDownloadClicked(event);
        }catch(PinException ex){
        }
    }
    @Subscribe
    public void onPasswordResult(TermsErrorsHandler result){
        if(result.isSuccessful()) {
            ServiceLocator.getInstance(UserSession.class).setTerms(result.getResult());
            view.showTerms();
        }
        else{

            view.showError(result.getError());
        }
        view.setLoading(false);
    }

    public final boolean isNetworkAvailable(Context context) {
        try{
            return FingerprintManagerHelper.getInstance(context).isHardwareAvailable();
        }catch(PinException ex){
            return false;
        }
    }

    @Override
    public void unregisterSubscribers() {
        BusRegistrar registrar = ServiceLocator.getInstance(BusRegistrar.class);
        registrar.unregister(this);
        DefaultResponseHandler handler = ServiceLocator.getInstance(DefaultResponseHandler.class);
        handler.unregister(this);
        ServiceLocator.getInstance(ModelBase.class).unregister(this);
        ServiceLocator.getInstance(RedirectResponseHandler.class).unregister(this);
        ServiceLocator.getInstance(EventBusManager.class).unregister2(this);
        ServiceLocator.getInstance(AppBaseException.class).unregister(this);
    }

    @Override
    public void proceed() {
        String file = ServiceLocator.getInstance(UserSession.class).getTerms();
        if(!TextUtils.isEmpty(file)) {
            view.showTerms();
        }
        else{
            view.setLoading(true);
            authManager.getTerms();
        }
    }

    @Override
    public void handleBack() {
        if(pinManager.isDialogShowing()){
            pinManager.hideDialog();
        }
        else if(ServiceLocator.getInstance(UserSession.class).isEnabled(UserSession.Feature.CONFIRMATION)){
            view.showDialog(1001);
        }else {
            pinManager.showCompanionAppDialog(false);
        }
    }

    @Override
    public boolean isLocked() {
        try{
            return pinManager.isCompanionAppSupported();
        }catch(PinException ex){
            return false;
        }
    }

    @Override
    public boolean isEnrolled() {
        try{
            UserSession session = ServiceLocator.getInstance(UserSession.class);
            String state = session.getUserStatus();
            return state != null && !XorStrings.getChars(75,"\u000f%>/-<46").equalsIgnoreCase(state);
        }catch(PinException ex){
            return false;
        }
    }

    @Override
    public boolean isGuest() {
        String state = ServiceLocator.getInstance(UserSession.class).getUserStatus();
        return state != null && XorStrings.getChars(-48, "\u001b8>?11").equalsIgnoreCase(state);
    }

    @Override
    public void loadAccounts() {
        UserSession userSession=ServiceLocator.getInstance(UserSession.class);
        if(!userSession.getDynamicLinkKey().isEmpty()){

            view.showProgress();
            accountRepository.fetchDynamicLink(userSession.getDynamicLinkKey());
        }
        else{
            view.hideProgress();
            view.showDefaultScreen();
        }
    }

    @Override
    public void checkSession() {
        try {
            if (ServiceLocator.getInstance(UserSession.class).isEnabled(UserSession.Feature.CONFIRMATION)) {
                view.showDialog(1000);
            } else {
                view.continueFlow();
            }
        }catch(PinException ex){

        }
    }

    @Override
    public void refresh() {

        try {
            accountRepository.requestChangePassword();
        } catch (PinException exception) {

        }
    }

    @Override
    public void handleNavigation() {

        try {
            String userState = ServiceLocator.getInstance(UserSession.class).getNavigationTarget();
            char c = 65535;

            // The hash only preselects a candidate; equals() confirms the match.
            switch (userState.hashCode()) {
                case -2047486819:
                    if (userState.equals(R$1.toString("@eabjt", 11))) {
                        c = 0;
                    }
                    break;
                case 55059233:
                    if (userState.equals(R$1.toString("Ciikfnh", 6))) {
                        c = 1;
                    }
                    break;
            }
            switch (c) {
                case 0:

                    view.showDefaultScreen();
                    return;
                case 1:

                    view.showAlternateScreen();
                    return;
                default:

                    return;
            }
        } catch (PinException exception) {
        }
    }

    @Override
    public void onSessionExpired() {
        if (!ServiceLocator.getInstance(SettingsChecker.class).hasCapability()) {
            view.showProgress();
            ServiceLocator.getInstance(VerificationApi.class).start();
        } else {
            view.showDialog(1003);
        }
    }

    @Override
    public void onTimeout() {

        try {
            sessionTimer.ensureSession();
        } catch (PinException exception) {

        }
    }

    @Override
    public void navigateOnLaunch() {
        UserSession session = ServiceLocator.getInstance(UserSession.class);
        AccountDetails details = ServiceLocator.getInstance(AccountDetails.class);
        if (!details.getEnabled()) {
            if (session.isActivated()) {
                ServiceLocator.getInstance(StatusService.class).showDefault();
            } else {
                ServiceLocator.getInstance(StatusService.class).showStatus(details.getStatus());
            }
        }
    }
}
