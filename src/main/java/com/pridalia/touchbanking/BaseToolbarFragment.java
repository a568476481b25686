/*
 * Sets up a fragment's toolbar and options menu. A setup method finds the toolbar by the static
 * view ids and applies a theme to its context. It then shows or hides the extension layout,
 * colours the app bar and status bar, and wires the back button through BackNavigationListener.
 * The stored toolbar field is shared state that setHomeButtonEnabled, tintMenuItems and
 * syncTitleWithToolbar dereference, so a setup method must run first. Menu creation clears the
 * menu, lets the injected menu handler fill it and adds logout when the user session allows;
 * preparation posts a MenuTintTask to colour items later on the main thread.
 */
package com.pridalia.touchbanking;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridalia.coremodule.R;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIToolbar;

@Deprecated
public abstract class BaseToolbarFragment extends BaseFragment4
{
    public static final String TAG;
    /**
     * Null until setupToolbar or setupSuccessToolbar assigns it; several methods read it without a
     * null check.
     */
    public FIToolbar toolbar;
    /**
     * Injected; onOptionsItemSelected uses it only to show the logout confirmation for the logout
     * menu item.
     */
    @Inject
    private DialogService logoutHandler;
    /**
     * Injected; it adds items in onCreateOptionsMenu, adjusts them in onPrepareOptionsMenu and
     * gets first refusal on non-logout selections.
     */
    @Inject
    private MenuHandler menuHandler;
    /**
     * Set to true by the constructor; onResume hides the soft keyboard only while this is true.
     */
    public boolean toolbarVisible;
    /**
     * These resource ids are filled from the core module's R class in the static block. They are
     * public and non-final, so reassigning one changes which theme or view every later lookup
     * uses.
     */
    public static int toolbarThemeRes;
    public static int successThemeRes;
    public static int appBarLayoutId;
    public static int toolbarId;
    public static int toolbarExtensionLayoutId;
    public static int primaryTextId;
    public static int secondaryTextId;
    public static int infoIconId;
    
    static {
        TAG = BaseToolbarFragment.class.getSimpleName();
        BaseToolbarFragment.toolbarThemeRes = R.style.ToolbarTheme;
        BaseToolbarFragment.successThemeRes = R.style.ToolbarSuccessTheme;
        BaseToolbarFragment.appBarLayoutId = R.id.RootAppbarLayout;
        BaseToolbarFragment.toolbarId = R.id.toolbar;
        BaseToolbarFragment.toolbarExtensionLayoutId = R.id.toolbar_extension_layout;
        BaseToolbarFragment.primaryTextId = R.id.toolbar_primary_text;
        BaseToolbarFragment.secondaryTextId = R.id.toolbar_secondary_text;
        BaseToolbarFragment.infoIconId = R.id.toolbar_info_icon;
    }

    public BaseToolbarFragment() {
        super();
        this.toolbarVisible = true;
    }

    /**
     * Wraps the drawable for tint support and mutates it so the tint does not spread to other
     * drawables sharing its state. Returns null if a ToolbarException2 is thrown.
     */
    private final Drawable tintDrawable(final Drawable drawable, @ColorInt final int color) {
        try {
            Drawable wrapped = DrawableCompat.wrap(drawable);
            DrawableCompat.setTint(wrapped.mutate(), color);
            return wrapped;
        }
        catch (ToolbarException2 ignored) {
            return null;
        }
    }

    /**
     * Colours the app bar layout, if one is found under the given view, and the toolbar, if one
     * has been stored.
     */
    private final void setToolbarBackgroundColor(final View view, @ColorInt final int color) {
        View appBarLayout = view.findViewById(BaseToolbarFragment.appBarLayoutId);
        if (appBarLayout != null) {
            appBarLayout.setBackgroundColor(color);
        }

        if (this.toolbar != null) {
            this.toolbar.setBackgroundColor(color);
        }

    }

    /**
     * Resolves colorPositive from the activity's theme and uses it for both the status bar and the
     * toolbar background.
     */
    public void applyPositiveColor(final View view) {
        int color = ViewStyler.resolveThemeColor(R.attr.colorPositive, this.getActivity());
        ViewStyler.setDarkStatusBar(this.getActivity(), color);
        this.setToolbarBackgroundColor(view, color);
    }

    public void applyPrimaryColor(final View view) {
        int color = ViewStyler.resolveThemeColor(R.attr.colorPrimary, this.getActivity());
        ViewStyler.setDarkStatusBar(this.getActivity(), color);
        this.setToolbarBackgroundColor(view, color);
    }

    /**
     * The activity must be a BaseBrandedActivity, or the cast fails. Title colours are read from
     * the toolbar's own context, which the setup methods have just themed.
     */
    private final void configureToolbar(final FIToolbar toolbar, final boolean showBackButton) {
        ((BaseBrandedActivity)this.getActivity()).setupToolbar(toolbar);
        // The toolbar container itself is not announced.
        toolbar.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        toolbar.setTitleTextColor(ViewStyler.resolveThemeColor(R.attr.titleTextColor, toolbar.getContext()));
        toolbar.setSubtitleTextColor(ViewStyler.resolveThemeColor(R.attr.subtitleTextColor, toolbar.getContext()));
        // Clears any click listener on the toolbar body, so only the navigation icon reacts to
        // taps.
        toolbar.setOnClickListener(((View.OnClickListener)null));
        if (showBackButton) {
            // setHomeButtonEnabled works on this.toolbar, which both setup methods assign to this
            // same toolbar before calling here.
            this.setHomeButtonEnabled(true);
            toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        }
        else {
            this.setHomeButtonEnabled(false);
            toolbar.setNavigationOnClickListener(((View.OnClickListener)null));
        }
    }

    /**
     * A null view, such as getView() before a view exists, is skipped. The keyboard is hidden
     * using that view's window token.
     */
    public void hideKeyboard(final View view) {
        if (view != null) {
            ((InputMethodManager)this.getActivity().getSystemService(StringDecoder.getChars(25 * 13, ",(7==\u0015&)9& 4"))).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

    }

    public void scheduleMenuTint(final Menu menu) {
        try {
            // Posting to the main looper means tinting runs on a later pass of the message queue
            // rather than inside this call.
            new Handler(Looper.getMainLooper()).post(new MenuTintTask(this, menu));
        }
        catch (ToolbarException2 ignored) {
            return;
        }
    }

    /**
     * Class.cast returns null for a detached fragment, so nothing happens then or when there is no
     * action bar. Otherwise it toggles the up and home display. It also multiplies
     * colorControlNormal into every ImageButton child of the toolbar, which must already be set.
     */
    public void setHomeButtonEnabled(final boolean enabled) {
        BaseBrandedActivity activity = BaseBrandedActivity.class.cast(this.getActivity());
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
            activity.getSupportActionBar().setDisplayShowHomeEnabled(enabled);
            int color = ViewStyler.resolveThemeColor(R.attr.colorControlNormal, this.toolbar.getContext());
            int index;
            for(index = 0; index < this.toolbar.getChildCount(); ++index) {
                View child = this.toolbar.getChildAt(index);
                if (child instanceof ImageButton) {
                    ImageButton.class.cast(child).getDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                }
            }
        }

    }

    /**
     * No-op while detached or without a support action bar.
     */
    public void setSubtitleText(final String subtitle) {
        BaseBrandedActivity activity = BaseBrandedActivity.class.cast(this.getActivity());
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setSubtitle(subtitle);
        }

    }

    /**
     * Sets both the action bar title and the activity title, and only when an action bar exists.
     */
    public void setTitleText(final String title) {
        BaseBrandedActivity activity = BaseBrandedActivity.class.cast(this.getActivity());
        if (activity != null && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle(title);
            activity.setTitle(title);
        }

    }

    /**
     * Same as setupSuccessToolbar with the default toolbar theme. A ToolbarException2 is
     * swallowed, leaving setup possibly partial.
     */
    public void setupBasicToolbar(final View view, final boolean showBackButton) {
        try {
            this.setupSuccessToolbar(view, showBackButton, BaseToolbarFragment.toolbarThemeRes);
        }
        catch (ToolbarException2 ignored) {
        }
    }

    /**
     * Whatever theme is passed, this path hides the extension layout and always applies the
     * primary colour, never the positive one.
     */
    public void setupSuccessToolbar(final View view, final boolean showBackButton, @StyleRes final int themeRes) {
        this.toolbar = FIToolbar.class.cast(view.findViewById(BaseToolbarFragment.toolbarId));
        Context context = this.toolbar.getContext();
        // The theme must be set on the toolbar's context before any colour is resolved from that
        // context below and in configureToolbar.
        context.setTheme(themeRes);
        View extensionLayout = view.findViewById(BaseToolbarFragment.toolbarExtensionLayoutId);
        if (extensionLayout != null) {
            extensionLayout.setVisibility(View.GONE);
        }

        this.applyPrimaryColor(view);
        this.configureToolbar(this.toolbar, showBackButton);
    }

    /**
     * Full setup including the extension layout. For example, showSuccessIcon true shows the
     * success icon tinted with colorControlNormal and colours the bars with colorPositive. False
     * hides the icon and uses colorPrimary.
     */
    public void setupToolbar(final View view, final boolean showSuccessIcon, final boolean showBackButton, @StyleRes final int themeRes) {
        this.toolbar = FIToolbar.class.cast(view.findViewById(BaseToolbarFragment.toolbarId));
        // The theme is applied before the extension layout and colours are resolved so that they
        // read the new theme.
        this.toolbar.getContext().setTheme(themeRes);
        View extensionLayout = view.findViewById(BaseToolbarFragment.toolbarExtensionLayoutId);
        if (extensionLayout != null) {
            // When the extension layout exists, its info icon and both text
            // views must exist as well.
            extensionLayout.setVisibility(View.VISIBLE);
            ImageView infoIcon = ImageView.class.cast(extensionLayout.findViewById(BaseToolbarFragment.infoIconId));
            if (showSuccessIcon) {
                infoIcon.setVisibility(View.VISIBLE);
                // If tintDrawable returns null, the icon is left with no image.
                infoIcon.setImageDrawable(this.tintDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.ic_success), ViewStyler.resolveThemeColor(R.attr.colorControlNormal, this.toolbar.getContext())));
            }
            else {
                infoIcon.setVisibility(View.GONE);
            }

            TextView textView = TextView.class.cast(extensionLayout.findViewById(BaseToolbarFragment.primaryTextId));
            textView.setTextColor(ViewStyler.resolveThemeColor(R.attr.titleTextColor, this.toolbar.getContext()));
            textView = TextView.class.cast(extensionLayout.findViewById(BaseToolbarFragment.secondaryTextId));
            textView.setTextColor(ViewStyler.resolveThemeColor(R.attr.subtitleTextColor, this.toolbar.getContext()));
        }

        if (showSuccessIcon) {
            this.applyPositiveColor(view);
        }
        else {
            this.applyPrimaryColor(view);
        }

        this.configureToolbar(this.toolbar, showBackButton);
    }

    /**
     * setupToolbar with the default toolbar theme; a ToolbarException2 is swallowed.
     */
    public void setupToolbarWithDefaultTheme(final View view, final boolean showSuccessIcon, final boolean showBackButton) {
        try {
            this.setupToolbar(view, showSuccessIcon, showBackButton, BaseToolbarFragment.toolbarThemeRes);
        }
        catch (ToolbarException2 ignored) {
        }
    }

    /**
     * Called from onStart. It copies the toolbar title to the activity only when the toolbar
     * exists, TextUtils reports the title non-empty, and an activity is attached.
     */
    public void syncTitleWithToolbar() {
        if (this.toolbar != null && !TextUtils.isEmpty(this.toolbar.getTitle()) && this.getActivity() != null) {
            this.getActivity().setTitle(this.toolbar.getTitle());
        }

    }

    /**
     * Requires the toolbar to be set. It tints icon buttons, then the text of menu items shown as
     * TextViews, then the overflow icon.
     */
    public final void tintMenuItems(final Menu menu) {
        int iconColor = ViewStyler.resolveThemeColor(R.attr.colorControlNormal, this.toolbar.getContext());
        int textColor = ViewStyler.resolveThemeColor(R.attr.actionMenuTextColor, this.toolbar.getContext());
        int index;
        for(index = 0; index < this.toolbar.getChildCount(); ++index) {
            View child = this.toolbar.getChildAt(index);
            if (child instanceof ImageButton) {
                ImageButton.class.cast(child).getDrawable().setColorFilter(iconColor, PorterDuff.Mode.MULTIPLY);
            }
        }

        for(index = 0; index < menu.size(); ++index) {
            // Looks up each menu item's view inside the toolbar by item id. Only items rendered as
            // TextViews get the text colour; others are skipped.
            View itemView = this.toolbar.findViewById(menu.getItem(index).getItemId());
            if (itemView != null && itemView instanceof TextView) {
                TextView.class.cast(itemView).setTextColor(textColor);
            }
        }

        Drawable overflowIcon = this.toolbar.getOverflowIcon();
        if (overflowIcon != null) {
            // The overflow icon is replaced by a tinted wrapped copy; a null result from
            // tintDrawable removes it.
            this.toolbar.setOverflowIcon(this.tintDrawable(overflowIcon, iconColor));
        }

    }

    /**
     * Asks the located UserSession whether logout is enabled; false if a ToolbarException2 is
     * thrown.
     */
    public boolean isLogoutVisible() {
        try {
            return ServiceLocator.getInstance(UserSession.class).isLogoutEnabled();
        }
        catch (ToolbarException2 ignored) {
            return false;
        }
    }

    /**
     * The view argument is ignored; it delegates to the activity's back handling, and a
     * ToolbarException2 is swallowed.
     */
    public final void navigateBack(View view) {
        try {
            this.getActivity().onBackPressed();
        }
        catch (ToolbarException2 ignored) {
            return;
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu would not
            // be called.
            this.setHasOptionsMenu(true);
        }
        catch (ToolbarException2 ignored) {
            return;
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Clearing first discards items already in the shared menu. The result is menu handler
        // items, then logout, then whatever super adds.
        menu.clear();
        this.menuHandler.onCreateMenu(menu, inflater);
        if (this.isLogoutVisible()) {
            inflater.inflate(R.menu.menu_logout, menu);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Logout is always reported as handled. Any other item is false only when both the menu
        // handler and super decline it; for example, if the handler returns true, super is not
        // consulted.
        boolean handled = true;
        try {
            if (item.getItemId() == R.id.menu_logout) {
                this.logoutHandler.showLogoutConfirmation(this.getActivity());
            }
            else if (!this.menuHandler.onMenuItemSelected(this.getActivity(), item) && !super.onOptionsItemSelected(item)) {
                handled = false;
            }
            return handled;
        }
        catch (ToolbarException2 ignored) {
            return false;
        }
    }

    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        int index;
        for(index = 0; index < menu.size(); ++index) {
            MenuItem item = menu.getItem(index);
            if (item.getItemId() == R.id.menu_logout) {
                // Resets the logout title from the string resource on every prepare, before the
                // menu handler runs and tinting is scheduled.
                item.setTitle(this.getResources().getString(R.string.shared_btnLogout));
            }
        }

        this.menuHandler.onPrepareMenu(this.getActivity(), menu);
        this.scheduleMenuTint(menu);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.toolbarVisible) {
            this.hideKeyboard(this.getView());
        }

    }

    @Override
    public void onStart() {
        try {
            super.onStart();
            this.syncTitleWithToolbar();
        }
        catch (ToolbarException2 ignored) {
        }
    }

    @Override
    public void onVisibilitiesChanged(final List<Pair<Integer, Boolean>> groups) {
        try {
            super.onVisibilitiesChanged(groups);
            // Appends the extension layout id with a false flag after super runs. This uses the
            // same (view id, set-background) pair form that LayoutHelper.applyMarginsToGroups
            // reads.
            groups.add(new Pair(Integer.valueOf(BaseToolbarFragment.toolbarExtensionLayoutId), Boolean.valueOf(false)));
        }
        catch (ToolbarException2 ignored) {
        }
    }
}
