/*
 * Connects screens to the location API. A view attaches, the presenter registers itself with
 * LocationsEventHandler, requests go out under the bank identifier read from resources, and the
 * @Subscribe methods pass results or errors back to the attached view. One view fills the
 * locations slot, the categories slot or both, depending on which interfaces it implements.
 * Registration is tracked, so repeated attach calls register once, and detach undoes it; results
 * that arrive with no matching view are dropped.
 */
package com.pridalia.touchbanking;

import android.content.Context;

import com.android.volley.R$1;
import com.google.inject.Inject;

import java.util.List;

import nz.co.lorvario.toolkit.core.module.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;

public class LocationsPresenter {

    public interface PresenterView {}

    public interface LocationsView extends PresenterView {
        void showLocations(List<LocationItem> locations);
        void onLocationsError(RestResponseHandler2 callback);
    }

    public interface CategoriesView extends PresenterView {
        void showCategories(List<String> categories);
        void onCategoriesError(RestResponseHandler2 callback);
    }

    @Inject
    private LocationsApi api;
    /**
     * Set or cleared only by setView.
     */
    private CategoriesView categoriesView;
    private LocationsView locationsView;

    /**
     * Keeps attach from registering twice and makes detach unregister only when registered.
     */
    private boolean registered;
    /**
     * Set by the last successful categories result that arrived while a categories view was
     * attached; null until then.
     */
    private List<String> categories;
    private String bankIdentifier;

    @Inject
    public LocationsPresenter(Context context){
        bankIdentifier = context.getString(com.pridalia.locations.R.string.bankInternalIdentifier);
    }


    /**
     * Both slots are cleared first, so a view implementing only one interface leaves no stale view
     * in the other, and null clears both.
     */
    private void setView(PresenterView view) {
        if (Integer.parseInt("0") == 0) {
            this.locationsView = null;
        }
        this.categoriesView = null;

        if (view instanceof LocationsView) {
            this.locationsView = (LocationsView) view;
        }
        if (view instanceof CategoriesView) {
            this.categoriesView = (CategoriesView) view;
        }
    }

    public List<String> getCategories() {
        return categories;
    }

    /**
     * A second attach replaces the current view without registering again.
     */
    public void attach(PresenterView view) {
        this.setView(view);
        if (!registered) {
            ServiceLocator.getInstance(LocationsEventHandler.class).register(this);
            registered = true;
        }
    }

    /**
     * A Categorized params object selects the category search with its label; any other params use
     * the GPS search. Both send the bank identifier, a fixed type string and the coordinates as
     * decimal strings; the result reaches a view only if one implementing LocationsView is
     * attached when it arrives.
     */
    public void requestLocations(LocationState.Response params) {
        if (params instanceof LocationState.Response.Categorized) {
            LocationState.Response.Categorized categorizedParams = (LocationState.Response.Categorized) params;
            LocationsApi callsFor;
            if (Integer.parseInt("0") != 0) {
                categorizedParams = null;
                callsFor = null;
            } else {
                callsFor = api;
            }
            String tenantId = bankIdentifier;
            String locationType = R$1.toString("", 1525);
            String label = categorizedParams.getCategory();
            String latitude = Double.toString(categorizedParams.getLocation().getLatitude());
            callsFor.getLocationsByCategory(tenantId, locationType, label, latitude, Double.toString(categorizedParams.getLocation().getLongitude()));
            return;
        }
        LocationsApi callsFor2 = api;
        String tenantId2;
        String locationType2;
        if (Integer.parseInt("0") != 0) {
            locationType2 = null;
            tenantId2 = null;
        } else {
            tenantId2 = bankIdentifier;
            locationType2 = "";
        }
        locationType2 = R$1.toString(locationType2, 1935);
        LocationState.Coordinates coordinates = params.getLocation();
        callsFor2.getLocationsByGps(tenantId2, locationType2, Double.toString(coordinates.getLatitude()), Double.toString(params.getLocation().getLongitude()));
    }

    /**
     * Returns before storing when no categories view is attached, so getCategories keeps its
     * previous value.
     */
    @Subscribe
    public void onCategoriesResult(CategoriesCallback<CategoriesResponse> callback) {
        if (categoriesView == null)
            return;
        if (callback.isSuccessful()) {
            Object result = callback.getResult();
            if (Integer.parseInt("0") == 0) {
                categories = ((CategoriesResponse) result).getCategories();
            }
            categoriesView.showCategories(categories);
        } else {
            categoriesView.onCategoriesError(callback);
        }
    }

    /**
     * getItems may be null, and it is passed to showLocations unchanged.
     */
    @Subscribe
    public void onLocationsResult(LocationsCallback<LocationSearchResponse> callback) {
        try {
            if (locationsView == null)
                return;
            if (callback.isSuccessful()) {
                locationsView.showLocations(callback.getResult().getItems());
            } else {
                locationsView.onLocationsError(callback);
            }
        } catch (LocationsException ignored) {
        }
    }

    /**
     * Only sends the request; the answer comes later through onCategoriesResult.
     */
    public void fetchCategories() {
        try {
            api.getCategories(bankIdentifier);
        } catch (LocationsException ignored) {
        }
    }

    /**
     * When not registered, this only clears the views.
     */
    public void detach() {
        if (registered) {
            ServiceLocator.getInstance(LocationsEventHandler.class).unregister(this);
            registered = false;
        }
        setView(null);
    }
}
