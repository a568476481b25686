/*
 * Starts either a branding download or an update check, then turns their outcomes into events.
 * startBrandingDownload first saves an AuthToken2 when the session is flagged, then either starts
 * a SessionLoader with this as its CompleteListener or goes to checkForUpdate. The refresh path
 * registers on eventBus and requests accounts; onBrandingResult stores the accounts or shows an
 * error dialog, posts BooleanHolder(false) and unregisters.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.pridalia.accounts.AccountsRepository;
import com.pridalia.fingerprint.FingerprintApi;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.branding.AbstractBrandingDownloadManager;

import org.greenrobot.eventbus.Subscribe;

public class BrandingLoadPresenter implements AbstractBrandingDownloadManager.CompleteListener {

    @Inject
    private SessionState settings;

    @Inject
    private EventBusManager brandingStore;

    @Inject
    private TouchBankingBaseException eventBus;
    
    @Inject
    private AccountsApi sessionManager;
    
    @Inject
    private SettingsChecker updateChecker;
    
    @Inject
    private EventBusManager stateBus;
    
    /**
     * Assigned only in the no-reference branch of startBrandingDownload, and read by
     * onDownloadComplete.
     */
    private SessionLoader brandingSource;
    
    @Inject
    public BrandingLoadPresenter(SessionState settings) {
        this.settings = settings;
    }
    
    /**
     * Starts the branding download, or checks for an update when the session state already has a reference.
     */
    public void startBrandingDownload() {
        
        dispatchBrandingRequest();
        
        // Cleared before either branch runs, whichever path is taken.
        BrandingSettings.enabled = false;
        
        if( !settings.hasReference() ){
            
            settings.setPending(true);
            brandingSource = new SessionLoader();
            brandingSource.start( this );
            
            // The fingerprint token is deleted only for flagged sessions, after the loader has
            // started.
            if( settings.isFlagged() ){
                FingerprintApi.deleteFingerprintToken(settings.getSessionId());
            }
            
        }else{
            
            checkForUpdate();
            
        }
        
    }
    
    private final void dispatchBrandingRequest( ){
        if( settings.isFlagged() ){
            final UserSession userSession = ServiceLocator.getInstance(UserSession.class);
            final SavedLocationStore savedLocationStore = ServiceLocator.getInstance(SavedLocationStore.class);
            final AuthToken2 savedLocation = new AuthToken2( settings.getSessionId(), userSession.getIdentifier(), settings.getCode() );
            
            // Branded apps keep the token through storeEntry; others use save.
            if( !BrandingSettings.isBrandedApp() ){
                savedLocationStore.save( savedLocation );
            }else{
                savedLocationStore.storeEntry( savedLocation );
            }
        }
    }
    
    @Subscribe
    public void onBrandingResult( final AccountListLoader2 result ){
        
        // A null result counts as failure; the error's label, description and visibility feed the
        // dialog.
        if( result.getResult() != null ){
            
            resetBrandingState();
            ServiceLocator.getInstance(AccountsRepository.class).setAccounts( (List) result.getResult() );
            
        }else{
            ServiceLocator.getInstance(DialogController.class).showPayloadDialog( ServiceLocator.getInstance(Context.class), result.getError().getLabel(), result.getError().getDescription(), null, result.getError().isVisible() );
        }
        
        // Posted on both success and failure; unregistering pairs with the register in
        // registerAndRefresh, so each refresh handles one result.
        stateBus.postEvent( new BooleanHolder( false ) );
        eventBus.unregister( this );
    }
    
    private void resetBrandingState(){
        
        BrandingSettings.enabled = false;
        final SessionState sessionState = ServiceLocator.getInstance(SessionState.class);
        // isPending is read before reset(true), so the ToggleState carries the value from before
        // the reset.
        brandingStore.postWhenReady( new ToggleState( sessionState.isPending() ) );
        sessionState.reset( true );
        
    }
    
    @Override
    public void onDownloadComplete( final String digest ) {
        
        try{
            // A matching digest posts the loader's response; any other value posts LoginHelper. A
            // null digest throws NullPointerException, which the RegistrationException catch does
            // not stop.
            if( digest.equals( XorStrings.getChars( 3, "Eeljbl" ) ) ){
                stateBus.postEvent( new ResponseHolder(  brandingSource.getResponse() ) );
            }else{
                stateBus.postEvent( new LoginHelper() );
            }

        }catch( RegistrationException e ){}//ignore
    }
    
    public void checkForUpdate() {
        
        // An active checker sends its event instead of refreshing accounts.
        if( updateChecker.isActive() ){
            updateChecker.sendEvent();
        }else{
            registerAndRefresh();
        }
    }

    /**
     * Unlike checkForUpdate, always refreshes and skips the update checker.
     */
    public void reregister() {
        
        registerAndRefresh();
        
    }
    
    private void registerAndRefresh(){
        
        try{
            // Registers before requesting accounts so the subscriber is in place when the result
            // is posted.
            eventBus.register(this);
            sessionManager.getAccounts();
        }catch( RegistrationException e ){
        }//ignore
        
    }
    
}
