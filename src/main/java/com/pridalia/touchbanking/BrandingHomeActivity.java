/*
 * Base activity that moves shared header and footer views into its own layout, tracks focus and
 * backgrounding in static flags, and writes flags to an encrypted preference store across
 * lifecycle events. onCreate must run first, because it creates the store that onStart, onResume,
 * onUserLeaveHint and isLocked read or write. setupViews takes the primary and secondary container
 * views from the ScreenState singleton, detaches them from any earlier parent and reattaches them
 * under the toolbar and footer containers. Touch, key, trackball and user-interaction events go
 * through ValidationUtils.validate before normal dispatch, and a touch-down while locked also
 * sends a session broadcast.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.android.volley.R$1;

import nz.co.lorvario.toolkit.ui.branding.BrandingActivity;

/**
 * <p>
 * Base activity for the screen behavior container.
 * </p>
 *
 */
public class BrandingHomeActivity extends BrandingActivity
{

    /**
     * Tag for most debug log calls, set in the static initializer from the class name.
     */
    private static String logTag;
    /**
     * Set in onStop when the window lacks focus and cleared in onStart; being static, it is shared
     * by every instance.
     */
    public static boolean backgrounded;
    public static boolean hasWindowFocus;
    public static boolean focusPending;
    /**
     * Cleared in onDestroy.
     */
    public static boolean sessionActive;

    /**
     * Points at the most recently created instance; setupViews and the session broadcast use it as
     * their context.
     */
    public static Context appContext;
    /**
     * Null until onCreate builds it, so the lifecycle callbacks and isLocked rely on onCreate
     * having run first.
     */
    public EncryptedPrefs sessionStore;
    private RelativeLayout parentLayout;


    private FrameLayout fragmentContainer;
    private View contentView = null;
    private View footerView = null;
    private ViewGroup toolbarContainer;
    private ViewGroup footerContainer;
    /**
     * Rebuilt on each setupViews call; its alignTop setting decides where the footer is placed.
     */
    public ConfigProvider2 layoutHelper;

    static
    {
        try
        {
            logTag = BrandingHomeActivity.class.getName();
            backgrounded = false;
            hasWindowFocus = false;
            focusPending = false;
        }
        catch (GuardException e)
        {
        }
    }

    /**
     * Parses the stored string, so any value other than "true" (in any case), including a missing
     * one, counts as unlocked.
     */
    private boolean isLocked ()
    {
        return Boolean.parseBoolean(sessionStore.get( R$1.toString( "", 27 ) ));
    }

    /**
     * Can be called again safely for the same views, because each view is detached and each
     * container is emptied before anything is re-added.
     */
    public void setupViews()
    {
        DebugLog.traceObject( logTag, R$1.toString( "", 3 ) );

        layoutHelper = new ConfigProvider2( appContext );
        ScreenState screenState = ScreenState.getInstance();
        contentView         = screenState.getPrimaryContainer();
        footerView          = screenState.getSecondaryContainer();
        parentLayout        = ( RelativeLayout ) ( findViewById( com.pridalia.fsvframework.R.id.parentContainer ));
        fragmentContainer   = ( FrameLayout ) ( findViewById( com.pridalia.fsvframework.R.id.fragment_container ));

        // The toolbar container is rebuilt only when ScreenState supplies a primary view.
        if (contentView != null )
        {
            DebugLog.traceObject( logTag, R$1.toString( "", 1551 ) );

            toolbarContainer    = (ViewGroup) findViewById( com.pridalia.fsvframework.R.id.mainToolbar );

            DebugLog.traceObject( logTag, EncodedStrings.getChars( 5, "" ) + ( toolbarContainer == null ) );
            if (toolbarContainer != null)
            {
                // A view can have only one parent, so both the container and the content are
                // detached first; otherwise addView would throw IllegalStateException.
                if (toolbarContainer.getParent() != null)
                    ((ViewGroup) toolbarContainer.getParent()).removeView( toolbarContainer );
            }

            if (contentView != null)
            {
                if (contentView.getParent() != null)
                    ((ViewGroup) contentView.getParent()).removeView( contentView );
            }

            if (toolbarContainer != null)
            {
                // Emptying the container before adding keeps exactly one content view in it on
                // repeated calls.
                toolbarContainer.removeAllViews();
                toolbarContainer.addView( contentView );

                if (parentLayout != null)
                    parentLayout.addView( toolbarContainer );
            }
        }

        if (footerView != null )
        {
            DebugLog.traceObject( logTag, R$1.toString( "", 525 ) );

            footerContainer  = (ViewGroup) findViewById( com.pridalia.fsvframework.R.id.footer );
            if ( footerContainer != null )
            {
                if (footerContainer.getParent() != null)
                    ((ViewGroup) footerContainer.getParent()).removeView( footerContainer );
            }

            if (footerView != null )
            {
                if (footerView.getParent() != null)
                    ((ViewGroup) footerView.getParent()).removeView( footerView );
            }

            // Emptied for the same reason as the toolbar container: a repeated call would
            // otherwise stack footer views.
            footerContainer.removeAllViews();

            // modify based on whether the configuration is alignTop or aligned to bottom
            if (layoutHelper.getAlignTop().isAlignTop() )
            {
                // Top alignment places the footer directly below the toolbar and the fragment
                // container below the footer, giving the order toolbar, footer, content.
                RelativeLayout.LayoutParams containerFooterParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                containerFooterParams.addRule( RelativeLayout.BELOW, com.pridalia.fsvframework.R.id.mainToolbar );
                footerContainer.setLayoutParams( containerFooterParams );

                // main content sits below the footer
                RelativeLayout.LayoutParams fragmentLayoutFooterParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                fragmentLayoutFooterParams.addRule( RelativeLayout.BELOW, com.pridalia.fsvframework.R.id.footer );
                fragmentContainer.setLayoutParams( fragmentLayoutFooterParams );

                footerContainer.addView( footerView );

                if (parentLayout != null)
                    parentLayout.addView( footerContainer );
            }
            else
            {
                // In bottom alignment only the footer's params change, and the fragment container
                // keeps whatever layout params it already had.
                RelativeLayout.LayoutParams containerFooterParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );

                // footer fixed at the bottom
                containerFooterParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM, footerContainer.getId() );
                footerContainer.setLayoutParams( containerFooterParams );

                footerContainer.addView( footerView );

                if ( parentLayout != null )
                    parentLayout.addView( footerContainer );
            }
        }
    }

    public void afterLayout() {}

    /**
     * <p>
     * Tracks window focus; while a focus request is pending, a lost focus is still recorded as held.
     * </p>
     * @param hasFocus whether the window now has focus
     */
    @Override
    public void onWindowFocusChanged (boolean hasFocus)
    {
        hasWindowFocus = hasFocus;

        // if focus is pending (flag is on) and no focus
        if ((focusPending) && !hasFocus)
        {
            // Example: with focusPending true, a call with false leaves hasWindowFocus true and
            // clears the flag, so the next call with false records false.
            focusPending = false;
            hasWindowFocus = true;
        }

        // The static flags are updated before the framework handles the focus change.
        super.onWindowFocusChanged( hasFocus );
    }


    /*** Lifecycle Events *****/
    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        try
        {
            // The framework setup runs before appContext and the store are assigned.
            super.onCreate( savedInstanceState );

            appContext = this;
            // Builds the store from the activity held by AppState and two fixed string arguments,
            // then writes false under one key when the activity is created.
            sessionStore = new EncryptedPrefs(
                    AppState.getInstance().getActivity(),
                    EncodedStrings.getChars( 183, "" ),
                    EncodedStrings.getChars( 168, "" ),
                    true );
            sessionStore.put( EncodedStrings.getChars( 2079, "" ), Boolean.toString( false ) );
        }
        catch (GuardException e)
        {

        }
    }

    /**
     * The toolbar id must exist in the current layout, because the view found here is used without
     * a null check.
     */
    public void setupToolbar()
    {
        // Find our toolbar view instance
        Toolbar toolbar = (Toolbar) findViewById( com.pridalia.fsvframework.R.id.toolbar );

        // Use the chevron as the navigation icon
        toolbar.setNavigationIcon( com.pridalia.fsvframework.R.drawable.chevron );

        // Create the click action for the toolbar's back arrow
        toolbar.setNavigationOnClickListener(
            new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // call android's back-button logic
                        onBackPressed();
                    }
                    catch ( GuardException e )
                    {
                    }
                }
            } );
            //...end setOnClickListener
    }
    /*... end setupToolbar() */

    @Override
    public void onStart()
    {
        // Starting again means the activity is in the foreground, so the background flag is
        // cleared.
        if (backgrounded)
            backgrounded = false;

        sessionStore.put( R$1.toString( "", 5 ), Boolean.toString( false ) );

        DebugLog.logObject( logTag, R$1.toString( "", 40 ) );

        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();

        DebugLog.logObject( R$1.toString( "", 2 ), R$1.toString( "", 279 ) );
        DebugLog.logObject( R$1.toString( "", 14 ), EncodedStrings.getChars( 4, "" ) );

        // A stop counts as backgrounding only without focus; if focusPending turned a focus loss
        // into held focus, stopping leaves backgrounded false.
        if ( !hasWindowFocus )
        {
            backgrounded = true;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        DebugLog.logObject( logTag, EncodedStrings.getChars( -35, "" ) );

        sessionActive = false;
    }

    @Override
    public void onPause()
    {
        super.onPause();


        DebugLog.logObject( R$1.toString( "", 36 ), EncodedStrings.getChars( 41, "" ) );

        // Paired with setBusy(true) in onResume, so the busy flag is true only between resume and
        // pause.
        ScreenState.getInstance().setBusy( false );
    }

    @Override
    public void onResume()
    {
        super.onResume();

        DebugLog.logObject( EncodedStrings.getChars( 2257, "" ), EncodedStrings.getChars( 371, "" ) );
        DebugLog.logObject( EncodedStrings.getChars( 80, "" ), EncodedStrings.getChars( 1075, "" ) );

        sessionStore.put( EncodedStrings.getChars( 4, "" ), Boolean.toString( false ) );

        ScreenState.getInstance().setBusy( true );

        // Empty in this class, so it does nothing after a resume unless a subclass overrides it.
        afterLayout();
    }

    @Override
    public void onRestart()
    {
        super.onRestart();


        DebugLog.logObject( logTag, R$1.toString( "", 3 ) );
    }

    @Override
    public void onUserLeaveHint ()
    {
        super.onUserLeaveHint();

        // Writes true under one store key when the user leaves the activity.
        sessionStore.put( R$1.toString( "", 170 ), Boolean.toString( true ) );

        DebugLog.logObject( logTag, R$1.toString( "", 1711 ) );
    }

    @Override
    public void onBackPressed ()
    {
        // Delegates unchanged to the framework back handling, which the toolbar's navigation click
        // also calls.
        super.onBackPressed();
    }

    /**
     * Only the initial down of each gesture is checked, so one gesture sends at most one session
     * broadcast while locked.
     */
    @Override
    public boolean dispatchTouchEvent ( MotionEvent ev )
    {
        // if user touches while locked, notify the session timer

        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            if (isLocked())
            {
                DebugLog.logObject( logTag, EncodedStrings.getChars( 385, "" ) );
                SessionTimer.sendSessionBroadcast( BrandingHomeActivity.appContext );
            }
        }

        // Validation runs on every touch event, including moves and ups, before dispatch.
        ValidationUtils.validate( this, null );

        return super.dispatchTouchEvent( ev );
    }

    @Override
    public boolean dispatchTrackballEvent ( MotionEvent event )
    {
        // If validation throws GuardException, super is never reached and the event is reported as
        // unhandled by returning false.
        try
        {
            ValidationUtils.validate( this, null );
            return super.dispatchTrackballEvent( event );
        }
        catch ( GuardException e )
        {}

        return false;
    }

    @Override
    public boolean dispatchKeyEvent ( KeyEvent event )
    {
        try
        {
            ValidationUtils.validate(this, null);
            return super.dispatchKeyEvent(event);
        }
        catch (GuardException e)
        {}

        return false;
    }

    @Override
    public void onUserInteraction ()
    {
        try
        {
            // The framework callback runs first, then validation.
            super.onUserInteraction();

            ValidationUtils.validate( this, null );
        }
        catch (GuardException e)
        {

        }
    }
}
