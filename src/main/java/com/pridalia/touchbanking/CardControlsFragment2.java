/*
 * Hosts card-control screens in one child container. On view creation it shows an upsell screen
 * when the injected store is empty, otherwise the card controls screen, both without adding a back
 * stack entry. A back-stack listener is registered in onCreate and removed in onDestroy, and it
 * retitles and announces the toolbar from whichever child is current. Back presses pop the child
 * back stack first, and detaching clears the store.
 */
package com.pridalia.touchbanking;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.ui.views.FIToolbar;
import nz.co.lorvario.toolkit.ui.views.OnBackListener;

public class CardControlsFragment2 extends BaseFragment6 implements OnBackListener {

    public static final String TAG10 = CardControlsFragment2.class.getSimpleName();

    /**
     * Kept so the same instance registered in onCreate can be removed in onDestroy; it is null
     * after onDestroy.
     */
    private BackStackListener backStackListener;
    @Inject
    private CardControlsStore controller;

    /**
     * Static accessors let the inner listener reach the toolbar field and title setter of a given
     * fragment.
     */
    public static FIToolbar getToolbar(CardControlsFragment2 fragment) {
        return fragment.toolbar;
    }

    public static void applyTitle(CardControlsFragment2 fragment, String title) {
        fragment.setTitleText(title);
    }

    @Override
    public void onVisibilitiesChanged(List<Pair<Integer, Boolean>> visibilities) {
        super.onVisibilitiesChanged(visibilities);
        // The superclass fills the list first, then the card-controls container is marked visible,
        // so the list passed in must accept additions.
        visibilities.add(new Pair<>(com.pridalia.cardcontrols.R.id.shrinkable_cardcontrols_container, true));
    }

    @Override
    public boolean onBackButtonClicked() {
        // Returns true only when a child entry was popped, consuming the press; with an empty
        // child back stack it returns false and leaves the press to the caller.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This brings the back stack listener into effect
        backStackListener = new BackStackListener();
        getChildFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(com.pridalia.cardcontrols.R.layout.card_control_container_fragment, container, false);

        setupBasicToolbar(view, true);

        setTitleText(getString(com.pridalia.cardcontrols.R.string.cardControls_title));

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the exact listener instance added in onCreate before dropping the reference.
        getChildFragmentManager().removeOnBackStackChangedListener(backStackListener);
        backStackListener = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // The injected store is cleared whenever the fragment detaches.
        controller.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The store size picks the first screen: size 0 shows CardControlsUpsellFragment, and any
        // other size, for example 3, shows CardControlsFragment.
        if (controller.size() == 0) {
            FragmentNavigator2.replaceFragmentNoBackStack(getChildFragmentManager(),
                                                          new CardControlsUpsellFragment(),
                                                          com.pridalia.cardcontrols.R.id.shrinkable_cardcontrols_container);
        } else {
            FragmentNavigator2.replaceFragmentNoBackStack(getChildFragmentManager(),
                                                          new CardControlsFragment(),
                                                          com.pridalia.cardcontrols.R.id.shrinkable_cardcontrols_container);
        }
    }

    private class BackStackListener implements FragmentManager.OnBackStackChangedListener {

        @Override
        public void onBackStackChanged() {
            // Requires that the container holds a fragment implementing AnalyticsScreen each time
            // the child back stack changes, or the cast or the following call fails.
            final AnalyticsScreen screen = (AnalyticsScreen) getChildFragmentManager().findFragmentById(com.pridalia.cardcontrols.R.id
                                                                                                                .shrinkable_cardcontrols_container);
            final String title = screen.provideTitle(getActivity());
            // A null title keeps the previous toolbar title and makes no accessibility
            // announcement.
            if (title != null) {
                applyTitle(CardControlsFragment2.this, title);
                getToolbar(CardControlsFragment2.this).announceForAccessibility(title);
            }
        }
    }
}
