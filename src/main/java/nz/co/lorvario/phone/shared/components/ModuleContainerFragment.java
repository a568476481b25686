/*
 * Hosts a module's screens as child fragments under its own toolbar, and serves the host and
 * navigation callbacks by forwarding each one to a small set of container methods. Child screens
 * go into R.id.Container through the child fragment manager. Back presses are offered first to the
 * current child, then to the child back stack. The toolbar text and extension views are cached in
 * onCreateView, so the text, visibility and toolbar methods need the view to exist. updateTitle
 * reads titles from the current child and announces them for accessibility, and closeModule
 * empties the activity's back stack before posting a close event.
 */
package nz.co.lorvario.phone.shared.components;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridalia.touchbanking.AccessibilityUtils;
import com.pridalia.touchbanking.BaseFragment4;
import com.pridalia.touchbanking.BaseToolbarFragment;
import com.pridalia.touchbanking.CloseModuleEvent;
import com.pridalia.touchbanking.EventBusManager;
import com.pridalia.touchbanking.FragmentNavigator;
import com.pridalia.touchbanking.HostActivity;
import com.pridalia.touchbanking.NavigationHost;
import com.pridalia.touchbanking.R;
import com.pridalia.touchbanking.UserSession;
import com.pridalia.touchbanking.XorStrings;

import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

public abstract class ModuleContainerFragment extends BaseToolbarFragment implements HostActivity, OnBackListener {

    public static final String CHILD_FRAGMENT_TAG = "childFragment";

    /**
     * Set only in onCreateView and null before it, so the setters that use them must run after the
     * view is created; the ContainerException catches do not cover a NullPointerException.
     */
    private TextView secondaryText;
    private TextView primaryText;
    private LinearLayout extensionLayout;

    // NavigationHost calls, served by the container's own methods.
    @Override
    public void navigateTo(Fragment fragment, String tag, boolean addToBackStack, boolean animate) {
        showChildFragment(fragment, tag, addToBackStack, animate);
    }

    @Override
    public void setTitle(String title) {
        setPrimaryText(title);
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        // Toggles the extension layout below the toolbar, not the toolbar itself.
        setExtensionVisible(visible);
    }

    @Override
    public void setBarsVisible(boolean showToolbar, boolean showTabs, boolean showNavigation) {
        // Arguments are passed by position, so showToolbar acts as cancelEnabled, showTabs as
        // success and showNavigation as homeEnabled.
        updateToolbarState(showToolbar, showTabs, showNavigation);
    }

    @Override
    public void popBackStack() {
        getChildFragmentManager().popBackStack();
    }

    @Override
    public void popBackStackTo(String tag) {
        getChildFragmentManager().popBackStack(tag, 0);
    }

    @Override
    public void clearBackStack() {
        // Pops the child stack, leaving the container's own fragment in place.
        hideChildContent();
    }

    @Override
    public void resetNavigation() {
        // Pops the fragment manager that holds this container, not the child one.
        showParentContent();
    }

    @Override
    public void finishHost() {
        closeModule();
    }

    @Override
    public ViewGroup getContainer() {
        // Returns the app bar root view rather than the child container R.id.Container.
        return getRootAppbarLayout();
    }

    // HostActivity calls (the child screens resolve their container through FragmentHost).
    @Override
    public void showFragment(Fragment fragment, String tag, boolean addToBackStack, boolean animate) {
        showChildFragment(fragment, tag, addToBackStack, animate);
    }

    @Override
    public void setSubtitle(String subtitle) {
        setSecondaryText(subtitle);
    }

    @Override
    public void setToolbarState(boolean cancelEnabled, boolean success, boolean homeEnabled) {
        // This method and the five after it that take three booleans all forward unchanged to
        // updateToolbarState.
        updateToolbarState(cancelEnabled, success, homeEnabled);
    }

    @Override
    public void setToolbarOptions(boolean cancelEnabled, boolean success, boolean homeEnabled) {
        updateToolbarState(cancelEnabled, success, homeEnabled);
    }

    @Override
    public void setHeaderOptions(boolean cancelEnabled, boolean success, boolean homeEnabled) {
        updateToolbarState(cancelEnabled, success, homeEnabled);
    }

    @Override
    public void setToolbarVisibility(boolean cancelEnabled, boolean success, boolean homeEnabled) {
        updateToolbarState(cancelEnabled, success, homeEnabled);
    }

    @Override
    public void configureToolbar(boolean cancelEnabled, boolean success, boolean homeEnabled) {
        updateToolbarState(cancelEnabled, success, homeEnabled);
    }

    @Override
    public void setBusy(boolean cancelEnabled, boolean success, boolean homeEnabled) {
        updateToolbarState(cancelEnabled, success, homeEnabled);
    }

    @Override
    public void refreshToolbar() {
        // refreshToolbar, invalidateToolbar, clearBusy and showStatus all rebuild the title from
        // the current child.
        updateTitle();
    }

    @Override
    public void invalidateToolbar() {
        updateTitle();
    }

    @Override
    public void clearBusy() {
        updateTitle();
    }

    @Override
    public void showStatus() {
        updateTitle();
    }

    @Override
    public void goBack() {
        closeModule();
    }

    @Override
    public void showAccounts() {
        // Like goBack, this closes the whole module instead of navigating within it.
        closeModule();
    }

    /**
     * Replaces the contents of R.id.Container in the child fragment manager; s, b and b1 carry the
     * tag, addToBackStack and animate values in navigateTo's order.
     */
    public void showChildFragment(Fragment fragment, String s, boolean b, boolean b1) {
        try {
            FragmentNavigator.replaceFragmentInternal(getChildFragmentManager(), fragment, s, R.id.Container, b, b1);
        } catch (ContainerException ce) {

        }

    }

    /**
     * Writes the cached text view directly; unlike setSecondaryText it leaves visibility
     * unchanged.
     */
    public void setPrimaryText(String s) {
        try {
            this.primaryText.setText(s);
        } catch (ContainerException ce) {

        }

    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> list) {
        try {
            super.onVisibilitiesChanged(list);
            // Runs after the base class has filled the list and adds the child container as
            // visible, so the list must accept additions.
            list.add(new Pair(R.id.Container, true));
        } catch (ContainerException ce) {

        }

    }

    public void setExtensionVisible(boolean visible) {
        this.extensionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Chooses the theme first and then the toolbar form: for example (false, true, false) selects
     * successThemeRes and calls setupSuccessToolbar(view, false, successThemeRes), which drops the
     * success flag. Uses getView(), so it works only once onCreateView has returned.
     */
    public void updateToolbarState(boolean cancelButtonEnabled, boolean success, boolean homeButtonEnabled) {
        try {
            int colorThemeRes = BaseToolbarFragment.toolbarThemeRes;
            if (success) {
                colorThemeRes = BaseToolbarFragment.successThemeRes;
            }

            if (cancelButtonEnabled) {
                this.setupToolbar(this.getView(),
                        success,
                        homeButtonEnabled,
                        colorThemeRes);
            } else {
                this.setupSuccessToolbar(this.getView(),
                        homeButtonEnabled,
                        colorThemeRes);
            }
        } catch (ContainerException ce) {

        }

    }

    public void closeModule() {
        // The third flag is true exactly when the session reports no logged-in user; the stack is
        // popped before CloseModuleEvent is posted. Needs the fragment to be attached, because
        // getActivity() is dereferenced.
        FragmentNavigator.popBackStackAll(this.getActivity().getSupportFragmentManager(), true, !ServiceLocator.getInstance(UserSession.class).isLoggedIn());
        ServiceLocator.getInstance(EventBusManager.class).postEvent(CloseModuleEvent.INSTANCE);
    }

    public void setSecondaryText(String s) {
        try {
            // Made visible before the text is set, so a hidden subtitle reappears even when s is
            // empty.
            this.secondaryText.setVisibility(View.VISIBLE);
            this.secondaryText.setText(s);
        } catch (ContainerException ce) {

        }

    }

    public void updateTitle() {
        if (this.toolbar != null){
            String primaryText = null;
            String secondaryText = null;

            // Expects a BaseFragment4 in the container whenever a toolbar exists, because its
            // titles are read without a null or type check.
            BaseFragment4 baseFragment = (BaseFragment4)this.getChildFragmentManager().findFragmentById(R.id.Container);
            primaryText = baseFragment.getPrimaryText();
            secondaryText = baseFragment.getSecondaryText();



            // With no new primary title, announces what the cached views currently show, if
            // anything, joining primary and secondary through a two-argument format when a
            // secondary exists; then the title is cleared.
            if (TextUtils.isEmpty(primaryText)) {
                if (this.primaryText.getText().length() > 0) {
                    AccessibilityUtils.interruptAccessibility(this.getContext());
                    CharSequence announceText = null;
                    if (this.secondaryText.getText().length() > 0) {
                        announceText = String.format(XorStrings.getChars(1403, "~/}{,"), this.primaryText.getText(), this.secondaryText.getText());
                    } else {
                        announceText = this.primaryText.getText();
                    }

                    this.toolbar.announceForAccessibility(announceText);
                }

                this.setTitleText(primaryText);
            } else {
                // A new primary title interrupts any ongoing speech and is announced right after
                // it is set.
                AccessibilityUtils.interruptAccessibility(this.getContext());
                this.setTitleText(primaryText);
                this.toolbar.announceForAccessibility(primaryText);
                // Skips the subtitle update only when the new secondary is non-empty and equals
                // the toolbar's current subtitle; for example "Savings" over "Savings" returns
                // here, while "" still reaches setSubtitleText.
                if (!TextUtils.isEmpty(secondaryText) && secondaryText.equals(this.toolbar.getSubtitle())) {
                    return;
                }
            }

            this.setSubtitleText(secondaryText);
        }

    }

    public void hideChildContent() {
        try {
            // Empties the child back stack with flags false and true, leaving the parent stack
            // alone.
            FragmentNavigator.popBackStackAll(this.getChildFragmentManager(), false, true);
        } catch (ContainerException ce) {

        }

    }

    public void showParentContent() {
        try {
            // Same logged-in-derived flag as closeModule, but on this fragment's own manager and
            // without posting a close event.
            FragmentNavigator.popBackStackAll(this.getFragmentManager(), true, !ServiceLocator.getInstance(UserSession.class).isLoggedIn());
        } catch (ContainerException ce) {

        }

    }

    public ViewGroup getRootAppbarLayout() {
        try {
            return (ViewGroup) this.getView().findViewById(com.pridalia.sso.R.id.RootAppbarLayout);
        } catch (ContainerException ce) {

        }
        // Reached only when a ContainerException is caught; findViewById itself can still return
        // null when the id is absent.
        return null;
    }

    @Override
    public boolean onBackButtonClicked() {
        Fragment fragment = this.getChildFragmentManager().findFragmentById(R.id.Container);
        // A child that handles back itself wins; otherwise one child entry is popped. For example,
        // with two entries the stack drops to one and true is returned, and with none false lets
        // the caller handle back.
        if (fragment != null && fragment instanceof OnBackListener && ((OnBackListener) fragment).onBackButtonClicked()) {
            return true;
        } else {
            if (this.getChildFragmentManager().getBackStackEntryCount() > 0) {
                this.getChildFragmentManager().popBackStack();
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_module_container, container, false);


        // Uses the freshly inflated v because getView() is still null here; the toolbar starts in
        // the success form with home enabled and the default theme.
        this.setupSuccessToolbar(v, true, BaseToolbarFragment.toolbarThemeRes);
        this.primaryText = (TextView) v.findViewById(com.pridalia.sso.R.id.toolbar_primary_text);
        this.secondaryText = (TextView) v.findViewById(com.pridalia.sso.R.id.toolbar_secondary_text);
        this.extensionLayout = (LinearLayout) v.findViewById(com.pridalia.sso.R.id.toolbar_extension_layout);
        return v;
    }
}
