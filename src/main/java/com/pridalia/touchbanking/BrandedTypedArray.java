/*
 * Wraps a TypedArray so that attribute lookups can be answered from branded resources. After
 * construction, initialize copies the base array's declared fields into this instance by
 * reflection and keeps the BrandingRepository. The overridden getters then check for a positive
 * resource id and try the repository or getResources() before falling back to the superclass.
 * initialize must run before getDrawable or getString meet a positive id, since both dereference
 * the repository field.
 */
package com.pridalia.touchbanking;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.lang.reflect.Field;

import nz.co.lorvario.toolkit.ui.branding.BrandingRepository;

public class BrandedTypedArray extends TypedArray {
    
    private BrandingRepository brandingRepository;
    
    public BrandedTypedArray( final Resources resources ) {
        super( resources );
    }
    
    /**
     * Copies one field's value from base into this object; an IllegalAccessException is swallowed
     * and leaves that field as it was.
     */
    private final void copyField( final Field field, final TypedArray base ){
        
        try{
            field.setAccessible( true );
            field.set( BrandedTypedArray.this, field.get( base ) );
        }catch( IllegalAccessException e ){
        }
        
    }
    
    public void initialize( final TypedArray base, final BrandingRepository brandingRepository ) {
        
        try{
            
            this.brandingRepository = brandingRepository;

            // Only fields declared on the base's runtime class are copied, not those inherited
            // from its superclasses.
            for( final Field field : base.getClass().getDeclaredFields() ){
                copyField( field, base );
            }
            
        }catch( ActionException e ){}
        
    }
    
    @Override
    public boolean getBoolean( int index, boolean defValue ) {
        
        try{
            // A positive id means the attribute points at a resource, which is resolved again
            // through getResources(); any id that is not positive uses the superclass value.
            final int resourceId = getResourceId( index, -1 );
            return ( resourceId > 0 ) ? getResources().getBoolean( resourceId ) : super.getBoolean( index, defValue );
        }catch( ActionException e ){
            return false;
        }
        
    }
    
    @Override
    public int getColor( int index, int defValue ) {
        
        try{
            final int resourceId = getResourceId( index, -1 );
            return ( resourceId > 0 ) ? getResources().getColor( resourceId ) : super.getColor( index, defValue );
        }catch( ActionException e ){
            return 0;
        }
        
    }
    
    @Override
    public ColorStateList getColorStateList( int index ) {
        
        final TypedValue value = new TypedValue();
        
        getValue( index, value );
        
        // Only inline color values become a single-color list through getColor; references and
        // every other type go to the superclass.
        if( value.type < TypedValue.TYPE_FIRST_COLOR_INT || value.type > TypedValue.TYPE_LAST_COLOR_INT ){
            return super.getColorStateList( index );
        }
        
        return ColorStateList.valueOf( getColor( index, 0 ) );
    }
    
    @Override
    public Drawable getDrawable( int index ) {
        
        final int resId = getResourceId( index, -1 );
        
        if( resId > 0 ){
            
            final Resources resources = getResources();
            final String resourcename = resources.getResourceEntryName( resId );
            
            // Tries the id, then the entry name, then the fallback by name, stopping at the first
            // non-null drawable; when all three are null the superclass loads it.
            Drawable drawable = this.brandingRepository.findDrawable( resId );
            
            if( drawable == null ){
                drawable = this.brandingRepository.findDrawableByName( resourcename, getResources() );
            }
            
            if( drawable == null ){
                drawable = this.brandingRepository.findFallbackDrawable( resourcename, getResources() );
            }
            
            if( drawable == null ){
                return super.getDrawable( index );
            }
            
            return drawable;
            
        }else{
            return super.getDrawable( index );
        }
        
    }
    
    @Override
    public String getString( int index ) {
        
        final int brandedId = getResourceId( index, -1 );
        // The repository is asked only for a positive id, and a null answer falls back to the
        // superclass string.
        final String substituteString = ( ( brandedId > 0 ) ) ? this.brandingRepository.findString( brandedId ) : null;
        
        return ( substituteString != null ) ? substituteString : super.getString( index );
        
    }
    
    @Override
    public CharSequence getText( int index ) {
        
        try{
            // Calls the overridden getString, so a branded string wins; super.getText runs only
            // when that returns null.
            final String customString = getString( index );
            return ( customString != null ) ? customString : super.getText( index );
        }catch( ActionException e ){
            return null;
        }
        
    }
    
}
