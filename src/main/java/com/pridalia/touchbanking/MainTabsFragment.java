/*
 * Builds and runs the app's main tabbed screen. It turns the user session's billpay, deposit,
 * transfer and user-type settings into an ordered list of TabInfo entries, then feeds that list to
 * a ViewPager adapter and binds a TabLayout to the pager. When the view is created it picks the
 * starting tab, either directly or after a password-expiry prompt, and routes pending navigation
 * and launch-intent extras to the matching tab. Between onStart and onStop it receives sticky
 * NavigationTarget and TabEvent events from the event bus. It also watches the activity's back
 * stack so that margins, title and accessibility are restored once the stack empties.
 */
package com.pridalia.touchbanking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import nz.co.lorvario.phone.MobilitiApplication;
import nz.co.lorvario.toolkit.core.MobilitiKeyboardWatcher;
import nz.co.lorvario.toolkit.core.TextUtils;
import nz.co.lorvario.toolkit.ui.views.FIToolbar;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

import org.greenrobot.eventbus.Subscribe;

public class MainTabsFragment extends BaseToolbarFragment implements OnBackListener
{
    public static final String EMPTY_TAG = "";
    public static final String EMPTY_KEY = "";
    /**
     * Gates the null-tab check in setupTabs, which throws AssertionError only when this is false.
     */
    private static final boolean assertionsOff = true;
    /**
     * Stays true until the first onViewCreated finishes, so only that first view can show the
     * password-expiry prompt in place of selectDefaultTab.
     */
    private boolean mFirstView;

    // Injected dependencies
    @Inject private UserSession session;
    @Inject private FeatureNavigator navigationHelper;
    @Inject private PasswordExpiryChecker onboardingHelper;
    @Inject private MobilitiKeyboardWatcher keyboardWatcher;
    @Inject private NotifiApi analyticsTracker;
    @Inject private SessionController billpayHelper;
    @Inject private EventBusManager eventBus;
    //----------------------------------------------------------

    private ViewPager contentPager;
    /**
     * Filled by buildTabs during onCreateView. Its index order is the pager's page order and the
     * tab strip's child order, which is why indexOfTab, selectTab and onNavigationResult can
     * search it by id and use the position directly.
     */
    private List<TabInfo> tabs;
    /**
     * Holds the last page index seen by onPageSelected. isMoneyMovementSelected reads it, and on
     * tablets index 1 is the AccountSelectionScreen page that buildTabs adds second.
     */
    private int selectedIndex;
    /**
     * Created at the end of onCreateView, so selectDefaultTab, which calls showOnFirstLaunch on
     * it, must not run before the view exists.
     */
    private TipPopup overlay;

    /**
     * One instance is both added in onCreate and removed in onDestroy on the activity's
     * FragmentManager, and the removal only works with that same instance.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener = null;

    public MainTabsFragment()
    {
        mFirstView = true;
        selectedIndex = 0;

        // Built in the constructor, but its body reads session, eventBus and getActivity() only
        // when it fires, which can happen only after onCreate has registered it.
        backStackListener = new FragmentManager.OnBackStackChangedListener()
                        {
                            @Override
                            public void onBackStackChanged()
                            {
                                // Once the back stack is empty again, restore the tab content.
                                if (EnrollmentUtils.isBillpayEnabled(session) == true
                                        && getActivity().getSupportFragmentManager().getBackStackEntryCount() == 0)
                                {
                                    // These are posted sticky, so a subscriber registered later
                                    // still receives the last one. onNavigationEvent clears the
                                    // rootContent start/end margins, resets the title from the
                                    // current page, and undoes HIDE_TABS_FROM_ACCESSIBILITY.
                                    eventBus.postStickyEvent(NavigationTarget.RESET_CONTENT_MARGINS);
                                    eventBus.postStickyEvent(NavigationTarget.REFRESH_TITLE);

                                    eventBus.postStickyEvent(NavigationTarget.SHOW_TABS_TO_ACCESSIBILITY);
                                }
                            }
                        };
    }

    /**
     * Puts the text of the given string resource into a new Bundle under a single key, and
     * buildTabs uses that bundle as a tab's arguments. A ValidationException makes it return null,
     * so a tab's arguments can be null; selectTab replaces a null with a fresh Bundle.
     */
    private Bundle createStateBundle(int pageString)
    {
        try
        {
            Bundle result = new Bundle();
            result.putString(StringFog.getChars(74, ""), getString(pageString));
            return result;
        }
        catch (ValidationException er)
        {
            return null;
        }
    }

    /**
     * Runs on every page selection. It reads a message from the tab's arguments and tracks a
     * TrackingEvent only when the bundle is non-null and the message is non-empty.
     */
    private void postPendingMessage(Bundle data)
    {
        if (data != null)
        {
            String message = data.getString(StringFog.getChars(72, ""));
            if (TextUtils.isEmpty(message) == false)
            {
                EventTracker.track(new TrackingEvent(message));
            }
        }
    }

    /**
     * setupWithViewPager creates one tab per adapter page, so tab i lines up with tabData entry i.
     * The loop then sets each tab's text from the resource returned by getIconResId and gives each
     * tab view its TabInfo id, so that view can later be found by ids such as
     * R.id.MoneyMovementTab.
     */
    private void setupTabs(TabLayout tabLayout, ViewPager pager, List<TabInfo> tabData)
    {
        tabLayout.setupWithViewPager(pager);

        for (int i = 0; i < tabLayout.getTabCount(); i++)
        {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (assertionsOff == false && tab == null)
            {
                throw new AssertionError();
            }

            TabInfo tabInfo = tabData.get(i);
            tab.setText(getString(tabInfo.getIconResId()));

            // The tab views live in the first child (the tab strip) of the layout.
            ViewGroup viewGroup = (ViewGroup)tabLayout.getChildAt(0);
            viewGroup.getChildAt(i).setId(tabInfo.getId());
        }
    }

    /**
     * Attaches the adapter and one listener. On each selection the listener sets the toolbar
     * title, posts the page's pending message, and keeps selectedIndex current.
     */
    private void setupPager(ViewPager pager, FragmentPagerAdapterImpl adapter, final List<TabInfo> tabData)
    {
        pager.setAdapter(adapter);

        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                TabInfo tabInfo = tabData.get(position);

                // Apply proper page string on toolbar.
                setTitleText(getString(tabInfo.getTitleResId()));

                // Handle pending alerts for page transitions.
                postPendingMessage(tabInfo.getArguments());

                // isMoneyMovementSelected still sees the previous index at this point, so this
                // branch runs when the user leaves tablet index 1. For example, with selectedIndex
                // 1 and a swipe to position 2, the page-1 screen gets PAGE_CHANGED and then
                // selectedIndex becomes 2. Re-selecting index 1 sends nothing.
                if (isMoneyMovementSelected() == true)
                {
                    if (position != selectedIndex)
                    {
                        onAccountsAction(AccountSelectionScreen.Action.PAGE_CHANGED);

                        selectedIndex = position;

                    }
                }
                else
                {
                    selectedIndex = position;
                }
            }
        };

        pager.addOnPageChangeListener(listener);
    }

    /**
     * launch is true when selectDefaultTab showed the overlay and false when it jumped to the last
     * tab. Each path removes the intent extras it acted on, so a later call with the same intent
     * does not repeat the tracking or the tab switch.
     */
    private void handleLaunchIntent(boolean launch)
    {
        Activity parent = getActivity();
        Intent data = parent.getIntent();

        if(data!= null)
        {
            String tag = data.getStringExtra(StringFog.getChars(105, ""));
            String extraToRemove;

            // Launch mode with a tag tracks the screen, removes one extra and may open
            // MoneyMovementTab, then returns before the shared removal below. Launch mode without
            // a tag only removes the extra chosen in the next step.
            if(launch==true)
            {
                if(TextUtils.isEmpty(tag)==false)
                {
                    String pendingMessage = data.getStringExtra(R$1.toString("", 1269));

                    trackScreen(pendingMessage);
                    data.removeExtra(R$1.toString("", -24));

                    // The tag is compared case-insensitively. On a match, MoneyMovementTab is
                    // selected with an args bundle carrying R.id.grid_internal_transfer, and
                    // selectTab copies an int from that bundle into the tab's own arguments.
                    if(tag.equalsIgnoreCase(R$1.toString("", -44)))
                    {
                        Bundle args = new Bundle();
                        args.putInt(R$1.toString("", 145), R.id.grid_internal_transfer);

                        selectTab(R.id.MoneyMovementTab, args);
                    }

                    return;
                }

                extraToRemove = R$1.toString("", 6);
            }
            else
            {
                // Outside launch mode an empty tag means there is nothing to act on. Otherwise the
                // screen is tracked and two extras are removed: one here and one through
                // extraToRemove.
                if(TextUtils.isEmpty(tag)==true)
                {
                    return;
                }

                String pendingMessage = data.getStringExtra(R$1.toString("", 495));

                // Handle deep-link from pending alerts.
                trackScreen(pendingMessage);
                data.removeExtra(StringFog.getChars(1845, ""));
                extraToRemove = StringFog.getChars(90, "");
            }

            data.removeExtra(extraToRemove);
        }
    }

    /**
     * Linear search that returns the first tab with a matching id, or -1 when no tab has it. For
     * example, on a phone with Accounts, MoneyMovement and More, R.id.MoreTab gives 2 and
     * R.id.DashboardTab gives -1.
     */
    private int indexOfTab(int id)
    {
        int result = -1;

        for (int i = 0; i < tabs.size(); i++)
        {
            if (tabs.get(i).getId() == id)
            {
                result = i;
                break;
            }
        }

        return result;
    }

    /**
     * Sends an AlertAction made of the given tag, two fixed strings and the current time formatted
     * as TIMESTAMP. The tag is passed through unchanged, even when the intent extra it came from
     * was missing.
     */
    private void trackScreen(String tag)
    {
        Date date = new Date();
        String timestamp = DateFormatter.format(date, DateFormatter.Format.TIMESTAMP);

        AlertAction action = new AlertAction(tag, StringFog.getChars(126, ""), StringFog.getChars(6, ""), timestamp);

        analyticsTracker.sendAlertAction(action);
    }

    /**
     * Tab order is Dashboard then Accounts on wide tablets, or Accounts alone on phones, followed
     * by MoneyMovement, Deposits and finally More. For example, a phone user who has transfer
     * access and deposits enabled, no billpay, and is not restricted gets Accounts, MoneyMovement
     * (combined title), Deposits and More, which is four tabs.
     */
    private void buildTabs()
    {
        // billpay is true when the status matches the first string ignoring case, equals the
        // second string exactly, or enrollment reports billpay enabled.
        boolean billpay =
                this.session.getBillpayStatus().equalsIgnoreCase(StringFog.getChars(399, ""))
                        ||
                this.session.getBillpayStatus().equals(StringFog.getChars(3355, ""))
                        ||
                EnrollmentUtils.isBillpayEnabled(this.session);

        boolean deposit = session.isDepositEnabled();

        // Restricted users always get the Deposits tab. Other users get it only when deposits are
        // enabled and enrollment does not report billpay enabled.
        boolean showDeposits = isRestrictedUser() || (!EnrollmentUtils.isBillpayEnabled(session) && deposit);
        // Transfers count as available when access is not DISABLED or the user has transfer
        // accounts.
        boolean canTransferMoney = (session.getTransferAccess() != UserSession.TransferAccess.DISABLED) || (session.hasTransferAccounts() == true);
        boolean canTransferCheckMoney = (billpay) || (deposit==true);

        tabs = new ArrayList<>();

        //Setup Dashboard / Accounts tabs depending upon device: tablet vs. phone
        if(DeviceUtils.isTabletWide(getContext())==true)
        {
            //Tablets: setup two tabs for Dashboard and Accounts

            //Default tab: configure 1st tab: Dashboard
            TabInfo info = new TabInfo(R.id.DashboardTab, DashboardFragment.class,
                                       createStateBundle(R.string.analytics_state_dashboard),
                                       R.string.dashboard_titleDashboardHome,
                                       R.string.shared_dashboardHome);
            // On tablets Accounts sits at index 1, which isMoneyMovementSelected, onAccountsAction
            // and onTabEvent all rely on.
            tabs.add(info);

            //configure 2nd tab: Accounts
            Bundle args = createStateBundle(R.string.analytics_state_accounts);
            // This assumes createStateBundle returned a bundle.
            args.putBoolean(StringFog.getChars(495, ""), true);
            info = new TabInfo(R.id.AccountsTab, AccountSelectionScreen.class,
                               args,
                               R.string.accounts_titleAllAccounts,
                               R.string.shared_accounts);
            tabs.add(info);
        }
        else
        {
            //Phone version: configure single tab for Accounts

            //Default tab: configure 1st tab: Accounts
            TabInfo info = new TabInfo(R.id.AccountsTab, AccountsLandingFragment.class,
                                       createStateBundle(R.string.analytics_state_landing),
                                       R.string.shared_accounts);
            // On phones Accounts is at index 0 and nothing sits at the tablet-only index 1 used by
            // isMoneyMovementSelected.
            tabs.add(info);
        }

        //configure Transfers/Payments tab
        if (canTransferMoney || canTransferCheckMoney)
        {
            //determine what combination of tabs to display
            int title;
            int desc;

            // Inside this branch at least one flag is true: payments only gives shared_payments,
            // transfers only gives shared_transfers, and both give a combined title with a
            // separate description.
            if(canTransferMoney==false)
            {
                title = desc = R.string.shared_payments;
            }
            else if(canTransferCheckMoney==false)
            {
                title = desc = R.string.shared_transfers;
            }
            else
            {
                title = R.string.shared_transfers_payments;
                desc = R.string.shared_tab_transfers_payments;
            }

            TabInfo info = new TabInfo(R.id.MoneyMovementTab, ClickHandler.class,
                                       createStateBundle(R.string.analytics_state_transfer_payment_landing),
                                       title, desc);

            tabs.add(info);
        }

        //configure Deposit tab
        if (showDeposits)
        {
            // The More tab with an IntentHandler is always added last, which selectDefaultTab
            // depends on when it casts the final page.
            TabInfo info = new TabInfo(R.id.DepositsTab, DepositMenuFragment.class,
                                       createStateBundle(R.string.analytics_state_deposit_landing),
                                       R.string.shared_deposit);

            tabs.add(info);
        }

        //configure last tab: More
        tabs.add(new TabInfo(R.id.MoreTab, IntentHandler.class, new Bundle(), R.string.shared_menuMore));
    }

    /**
     * True when pending navigation is b or c_2, or the launch intent carries a non-empty target
     * extra. onViewCreated uses this to skip the password prompt. It does not check d, unlike
     * selectDefaultTab.
     */
    private boolean hasPendingLaunch()
    {
        UserSession.PendingNavigation pending = session.getPendingNavigation();
        String appTarget = getActivity().getIntent().getStringExtra(StringFog.getChars(20, ""));

        return pending == UserSession.PendingNavigation.b 
                ||
               pending == UserSession.PendingNavigation.c_2
                ||
               TextUtils.isEmpty(appTarget) == false;
    }



    //----------------------------------------------------------
    // Public interface.
    public final void onNavigationResult(int request, int result)
    {
        // Only request 3 with RESULT_OK acts: it sets a boolean in the arguments of the first
        // MoneyMovement page, and only if that page is a ClickHandler. Other requests and results
        // are ignored.
        switch(request)
        {
            case 3:
                if (result != Activity.RESULT_OK)
                {
                    return;
                }

                for (int i = 0; i < tabs.size(); i++)
                {
                    TabInfo info = tabs.get(i);
                    if(info.getId() == R.id.MoneyMovementTab)
                    {
                        FragmentPagerAdapterImpl adapter = (FragmentPagerAdapterImpl) contentPager.getAdapter();
                        Fragment child = adapter.getFragment(i);

                        if(child instanceof ClickHandler)
                        {
                            Bundle args = child.getArguments();
                            args.putBoolean(R$1.toString("", 6), true);
                        }

                        break;
                    }
                }
                break;
        }
    }

    /**
     * Shows the tab with the given id and passes the relevant values of {@code args} on to it.
     */
    public void selectTab(int tabId, Bundle args)
    {
        // An unknown id is ignored. The page is switched only when it differs from the current
        // one, and the tab's arguments are updated either way.
        int index = indexOfTab(tabId);
        if (index == -1)
        {
            return;
        }

        if (contentPager.getCurrentItem() != index)
        {
            contentPager.setCurrentItem(index);
        }

        Bundle tabArgs = tabs.get(index).getArguments();
        if (tabArgs == null)
        {
            tabArgs = new Bundle();
        }

        // AccountsTab receives a boolean that defaults to true when args lacks it. Deposits and
        // MoneyMovement receive an int, which Bundle.getInt returns as 0 when the key is absent.
        // Other tabs keep their arguments unchanged, though the adapter is still notified.
        if (tabId != R.id.AccountsTab)
        {
            if (tabId == R.id.DepositsTab || tabId == R.id.MoneyMovementTab)
            {
                tabArgs.putInt(R$1.toString("", 1287), args.getInt(R$1.toString("", -7)));
            }
        }
        else
        {
            tabArgs.putBoolean(R$1.toString("", 55), args.getBoolean(StringFog.getChars(903, ""), true));
        }

        tabs.get(index).setArguments(tabArgs);
        contentPager.getAdapter().notifyDataSetChanged();
    }

    /**
     * Being sticky, this also receives the last posted NavigationTarget as soon as onStart
     * registers the fragment.
     */
    @Subscribe(priority = 2, sticky = true)
    public void onNavigationEvent(NavigationTarget event)
    {
        R$1.toString("", 5);
        new StringBuilder().append(StringFog.getChars(513, "")).append(event).toString();

        switch (event)
        {
            // Each view-touching case returns quietly when the fragment has no context, view or
            // target layout, so an event that arrives before the view exists changes nothing.
            case RESET_CONTENT_MARGINS:
            {
                Context context = getContext();
                if (context == null)
                {
                    return;
                }

                View view = getView();
                if (view == null)
                {
                    return;
                }

                ViewGroup content = (ViewGroup) view.findViewById(R.id.rootContent);
                if (content == null)
                {
                    return;
                }

                WindowManager windowManager = (WindowManager) context.getSystemService(StringFog.getChars(163, ""));
                if (windowManager == null)
                {
                    return;
                }

                Rect rect = new Rect();
                Display display = windowManager.getDefaultDisplay();
                display.getRectSize(rect);

                // The cast assumes rootContent's layout params support margins. Only the start and
                // end margins are cleared to 0.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) content.getLayoutParams();
                params.setMarginStart(0);
                params.setMarginEnd(0);
                content.setLayoutParams(params);
                break;
            }
            // Recomputes the title from the current page's data and disables the home button. When
            // the pager is not built yet it only breaks.
            case REFRESH_TITLE:
                if (contentPager != null)
                {
                    FragmentPagerAdapterImpl adapter = (FragmentPagerAdapterImpl) contentPager.getAdapter();
                    if (adapter == null)
                    {
                        return;
                    }

                    TabInfo tabInfo = adapter.getPageData(contentPager.getCurrentItem());
                    setTitleText(getString(tabInfo.getTitleResId()));
                    setHomeButtonEnabled(false);
                    return;
                }
                break;
            case HIDE_TABS_FROM_ACCESSIBILITY:
            {
                if (getContext() == null)
                {
                    return;
                }

                View view = getView();
                if (view == null)
                {
                    return;
                }

                ViewGroup group = (ViewGroup) view.findViewById(R.id.layoutTabAndContent);
                if (group == null)
                {
                    return;
                }

                // NO_HIDE_DESCENDANTS hides the tab-and-content group and all its children from
                // accessibility services, and AUTO below restores the default behaviour.
                group.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                return;
            }
            case SHOW_TABS_TO_ACCESSIBILITY:
            {
                if (getContext() == null)
                {
                    return;
                }

                View view = getView();
                if (view == null)
                {
                    return;
                }

                ViewGroup group = (ViewGroup) view.findViewById(R.id.layoutTabAndContent);
                if (group == null)
                {
                    return;
                }

                group.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
                return;
            }
            default:
                return;
        }
    }

    /**
     * @return True if the current user matches one of the restricted user types or roles.
     */
    public boolean isRestrictedUser()
    {
        // The user type is matched case-insensitively against two values and the role against one;
        // any single match makes the user restricted.
        if(this.session.getUserType().equalsIgnoreCase(StringFog.getChars(2989, ""))
                ||
           this.session.getUserType().equalsIgnoreCase(StringFog.getChars(-84, ""))
                ||
           this.session.getUserRole().equalsIgnoreCase(R$1.toString("", 45)))
        {
            return true;
        }

        return false;
    }

    /**
     * Notifies the pager adapter that the tab contents have changed.
     */
    public void refreshTabs()
    {
        // Called from onResume so the pages are re-read each time the fragment comes back. A
        // ValidationException is swallowed.
        try
        {
            PagerAdapter adapter = contentPager.getAdapter();
            adapter.notifyDataSetChanged();
        }
        catch (ValidationException er)
        {
        }
    }

    /**
     * @return True on tablets while the second tab is selected.
     */
    public boolean isMoneyMovementSelected()
    {
        // Always false on phones. On wide tablets it is true while index 1, the
        // AccountSelectionScreen page, is selected.
        return (DeviceUtils.isTabletWide(getContext()) && selectedIndex == 1);
    }

    /**
     * Selects the tab for the pending navigation target. Without such a target the overlay is
     * shown and the launch intent is handled instead.
     */
    public void selectDefaultTab()
    {
        // Initialise the screen args to use tab defaults.
        TabInfo default_tab = tabs.get(0);
        // The first tab's title is set before any switch, so the toolbar is right even when no
        // page change follows.
        String default_page_title = getString(default_tab.getTitleResId());
        setTitleText(default_page_title);

        // Update current selected tab.
        UserSession.PendingNavigation pending = session.getPendingNavigation();

        // The pending target is cleared immediately after being read, so it is acted on only once.
        session.setPendingNavigation(UserSession.PendingNavigation.a);

        boolean launch = true;

        // For b, c_2 or d, the pending name is written into the last page's arguments and the
        // pager jumps there without animation. handleLaunchIntent then runs in its non-launch
        // mode.
        if(pending == UserSession.PendingNavigation.b
                || pending == UserSession.PendingNavigation.c_2
                || pending == UserSession.PendingNavigation.d)
        {
            FragmentPagerAdapterImpl adapter = (FragmentPagerAdapterImpl) contentPager.getAdapter();
            int lastIndex = adapter.getCount() - 1;
            // The cast relies on buildTabs adding the IntentHandler More tab last, with a non-null
            // Bundle as its arguments.
            IntentHandler handler = (IntentHandler) adapter.getItem(lastIndex);

            Bundle args = handler.getArguments();
            args.putString(StringFog.getChars(147, ""), pending.name());

            handler.setArguments(args);

            contentPager.setCurrentItem(lastIndex, false);

            launch = false;
        }
        else
        {
            overlay.showOnFirstLaunch();
        }

        handleLaunchIntent(launch);
    }

    /**
     * Sets up the toolbar again and re-runs selectDefaultTab. A ValidationException skips both
     * steps silently.
     */
    public void configureToolbar() {
        try
        {
            BaseBrandedActivity brandedActivity = (BaseBrandedActivity) getActivity();
            brandedActivity.setupToolbar(this.toolbar);
            selectDefaultTab();
        }
        catch (ValidationException er)
        {
        }
    }

    /**
     * Shows the navigator's content in main_content only when it reports itself available for this
     * context.
     */
    public final void showContentIfPermitted()
    {
        final Context context = getContext();
        if(navigationHelper.isAvailable(context))
        {
            final FragmentActivity activity = getActivity();

            final int containerId = R.id.main_content;
            navigationHelper.show(activity, containerId);
        }
    }

    /**
     * The result is not handled here. The request and result codes are queued on the application
     * as an ActivityResultRunnable, and the data intent is not passed on.
     */
    @Override
    public void onActivityResult(int request, int result, Intent data)
    {
        try
        {
            FragmentActivity parent = this.getActivity();
            MobilitiApplication app = (MobilitiApplication) parent.getApplication();

            app.enqueue(new ActivityResultRunnable(this, request, result));
        }
        catch (ValidationException er)
        {
        }
    }

    /**
     * Consumes back only on a tablet with index 1 selected, forwarding BACK_PRESSED to that
     * screen. Otherwise it returns false so the caller handles back.
     */
    @Override
    public boolean onBackButtonClicked()
    {
        boolean handled = false;

        try
        {
            if (isMoneyMovementSelected() == true)
            {
                onAccountsAction(AccountSelectionScreen.Action.BACK_PRESSED);
                handled = true;
            }
        }
        catch (ValidationException er)
        {
        }

        return handled;
    }
    //----------------------------------------------------------

    public void onAccountsAction(AccountSelectionScreen.Action action)
    {
        // Position 1 is cast to AccountSelectionScreen, which matches only the tablet layout. Its
        // callers check isMoneyMovementSelected first.
        FragmentPagerAdapterImpl adapter = (FragmentPagerAdapterImpl) contentPager.getAdapter();
        AccountSelectionScreen screen = (AccountSelectionScreen) adapter.getFragment(1);
        screen.handleAction(action);
    }

    /**
     * MainActivity was started again with a launch target: DEFAULT goes back to the first tab.
     */
    public void onTabReset(LaunchTarget target)
    {
        // Any other target, or a pager not yet built, leaves the current tab as it is.
        if (target == LaunchTarget.DEFAULT && contentPager != null)
        {
            contentPager.setCurrentItem(0, false);
        }
    }

    @Subscribe
    public void onTabEvent(TabEvent event)
    {
        try
        {
            // Only SHOW_ACCOUNTS is handled; the switch is made without animation.
            if (event.equals(TabEvent.SHOW_ACCOUNTS))
            {
                // The accounts tab follows the dashboard tab on tablets.
                int index = DeviceUtils.isTabletWide(getContext()) ? 1 : 0;
                contentPager.setCurrentItem(index, false);
            }
        }
        catch (ValidationException er)
        {
        }
    }

    //----------------------------------------------------------
    // Activity event handling.
    //----------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The listener goes on the activity's manager rather than the child manager, because it
        // counts that stack's entries.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        manager.addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup parent, final Bundle savedInstance)
    {
        View rootView = inflator.inflate(R.layout.app_container, parent, false);

        // The tabs must exist before the adapter below is built from them.
        buildTabs();
        toolbar = (FIToolbar) rootView.findViewById(R.id.toolbar);
        BaseBrandedActivity brandedActivity = (BaseBrandedActivity) getActivity();
        brandedActivity.setupToolbar(toolbar);

        // Initialise tab viewpager, associate tabs with it, then bind it to tab host.
        contentPager = (ViewPager) rootView.findViewById(com.firstharrisonbank.mobile.R.id.ContentPager);
        // Keeps two pages on each side of the current one alive, so neighbouring tabs are not
        // recreated on every swipe.
        contentPager.setOffscreenPageLimit(2);

        FragmentManager manager = getChildFragmentManager();
        // The child fragment manager is used because the page fragments are nested inside this
        // fragment.
        FragmentPagerAdapterImpl adapter = new FragmentPagerAdapterImpl(manager, getContext(), tabs);

        // The pager must have its adapter before setupTabs, because setupWithViewPager builds the
        // tabs from that adapter's pages.
        setupPager(contentPager, adapter, tabs);

        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.TabLayout);
        setupTabs(tabLayout, contentPager, tabs);

        overlay = new TipPopup(getActivity(), parent, false);
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Remove backstack listener.
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // Removal mirrors onCreate; without it the activity would keep calling a destroyed
        // fragment's listener.
        manager.removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        try
        {
            int id = item.getItemId();
            // On a tablet with index 1 selected, logout returns false here without reaching the
            // superclass handler; every other item goes to the superclass.
            if( id == R.id.menu_logout )
            {
                if( isMoneyMovementSelected() == true )
                {
                    return false;
                }
            }

            return(super.onOptionsItemSelected(item));
        }
        catch (ValidationException er)
        {
        }

        return(false);
    }

    @Override
    public void onPause()
    {
        try
        {
            super.onPause();

            MobilitiKeyboardWatcher keyboard = keyboardWatcher;
            Activity parent = getActivity();
            // Pairs with start in onResume, so the keyboard watcher runs only while the fragment
            // is resumed.
            keyboard.stop(parent);
        }
        catch (ValidationException er)
        {
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Posting to a new Handler runs SyncRunnable on this thread's looper after onResume
        // returns rather than inside it.
        Handler timer = new Handler();
        Runnable action = new SyncRunnable(this);
        timer.post(action);

        keyboardWatcher.start(getActivity());

        refreshTabs();
    }

    @Override
    public void onStart()
    {
        try
        {
            super.onStart();
            // Registering here also delivers any sticky NavigationTarget already posted; onStop
            // unregisters so no events reach a stopped fragment.
            eventBus.register(this);
        }
        catch (ValidationException er)
        {
        }
    }

    @Override
    public void onStop()
    {
        try
        {
            super.onStop();
            eventBus.unregister(this);
        }
        catch (ValidationException er)
        {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstance)
    {
        super.onViewCreated(view, savedInstance);

        // When the navigator is available neither branch runs. Otherwise the default tab is
        // selected unless this is the first view, nothing is pending, and the onboarding helper
        // wants to prompt. For example, a first view with no pending target and shouldPrompt true
        // calls checkAndPrompt and does not select a tab here.
        if (navigationHelper.isAvailable(getContext()) == false)
        {
            if ((mFirstView == false) ||
                    (hasPendingLaunch() == true) ||
                    (onboardingHelper.shouldPrompt() == false))
            {
                selectDefaultTab();
            }
            else // On very first view check password.
            {
                onboardingHelper.checkAndPrompt(getActivity());
            }
        }

        // Cleared after the check so that later view creations always select the default tab.
        mFirstView = false;

        //BillPay code
        //------------
        if(EnrollmentUtils.isBillpayEnabled(session)==true
                && EnrollmentUtils.isBillpayPending(session)==false
                && EnrollmentUtils.isBillpaySuspended(session)==false)
        {
            this.billpayHelper.init(getActivity());
            billpayHelper.setContainers(R.id.rootContent, R.id.BillpayLandingContainer);

            if (this.billpayHelper.getLandingState() == BillpayLandingState.INITIAL)
            {
                this.billpayHelper.showLanding();
            }
        }
    }
}
