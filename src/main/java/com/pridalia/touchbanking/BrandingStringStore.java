package com.pridalia.touchbanking;

import android.util.SparseArray;

/**
 * Keeps branded values for string resources, such as the {@code bankInternalIdentifier}.
 */
public class BrandingStringStore implements StringSource {
    
    /**
     * The store for string resources which can be overridden by branding.
     */
    private SparseArray<String> values = new SparseArray<>();
    
    /**
     * Returns null when no override was stored for resId, and also when the lookup throws
     * CacheAccessException.
     */
    @Override
    public String getString(int resId) {
        try{
            return values.get(resId);
        }catch( CacheAccessException e ){
            return null;
        }
    }
    
    /**
     * Removes all branding resource overrides.
     */
    public void clear(){
        try{
            values.clear();
        }catch( CacheAccessException e ){
        }
    }
    
    /**
     * Keys are the login module's string resource ids, so getString with the same id returns this
     * value; a later put replaces it.
     */
    public void setBankInternalIdentifier(String bankInternalIdentifier) {
        try{
            values.put( com.pridalia.login.R.string.bankInternalIdentifier, bankInternalIdentifier);
        }catch( CacheAccessException e ){
        }
    }

    public void setContactNumber(String contactNumber) {
        try{
            values.put( com.pridalia.login.R.string.shared_contactNumber, contactNumber );
        }catch( CacheAccessException e ){
        }
    }

    public void setAffiliationDisclosure(String affiliationDisclosure) {
        try{
            values.put( com.pridalia.login.R.string.affiliationDisclosure, affiliationDisclosure );
        }catch( CacheAccessException e ){
        }
    }
    
}
