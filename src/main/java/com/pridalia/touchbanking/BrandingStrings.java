/*
 * Supplies the texts for the update pages: titles, button labels and the optional or mandatory
 * upgrade messages for the app and the OS. Each getter reads one fixed string resource through the
 * injected Context and returns null when the lookup throws ResourceLookupException, so callers
 * must handle null.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.google.inject.Inject;

public class BrandingStrings {

    /**
     * Every getter reads from this one context, so strings come from its resources, including its
     * locale.
     */
    private final Context context;
    
    @Inject
    public BrandingStrings( final Context context ) {
        this.context = context;
    }
    
    /**
     * Titles for the two update pages, one for a required update and one for an available update.
     */
    public String getUpdateRequiredTitle(){
        try{
            return context.getString( com.pridalia.login.R.string.shared_titleUpdateRequiredPage );
        }catch( ResourceLookupException e ){
            return null;
        }
    }
    
    public String getUpdateAvailableTitle(){
        try{
            return context.getString( com.pridalia.login.R.string.shared_titleUpdateAvailablePage );
        }catch( ResourceLookupException e ){
            return null;
        }
    }
    
    /**
     * Labels for upgrading now and, in the getter below, for putting the upgrade off.
     */
    public String getUpgradeButtonText(){
        try{
            return context.getString( com.pridalia.login.R.string.shared_btnUpgrade );
        }catch( ResourceLookupException e ){
            return null;
        }
    }
    
    public String getUpgradeLaterButtonText(){
        try{
            return context.getString( com.pridalia.login.R.string.shared_btnUpgradeLater );
        }catch( ResourceLookupException e ){
            return null;
        }
    }
    
    public String getOptionalAppUpgradeMessage(){
        try{
            return context.getString( com.pridalia.login.R.string.shared_errAppOptionalUpgrade );
        }catch( ResourceLookupException e ){
            return null;
        }
    }
    
    public String getOptionalOsUpgradeMessage(){
        try{
            return context.getString( com.pridalia.login.R.string.shared_errOSOptionalUpgrade );
        }catch( ResourceLookupException e ){
            return null;
        }
    }
    
    /**
     * The mandatory messages for the OS and the app follow the same null-on-failure rule as the
     * optional ones.
     */
    public String getMandatoryOsUpgradeMessage(){
        try{

            return context.getString( com.pridalia.login.R.string.shared_errOSMandatoryUpgrade );
        }catch( ResourceLookupException e ){
            return null;
        }
    }
    
    public String getMandatoryAppUpgradeMessage(){
        try{

            return context.getString( com.pridalia.login.R.string.shared_errAppMandatoryUpgrade );
        }catch( ResourceLookupException e ){
            return null;
        }
    }
    
}
