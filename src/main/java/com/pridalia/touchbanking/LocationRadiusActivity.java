package com.pridalia.touchbanking;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.volley.R$1;
import com.pridalia.cardcontrols.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.inject.Inject;

import java.util.Locale;

import nz.co.lorvario.toolkit.core.Helper;
import nz.co.lorvario.toolkit.core.module.ServiceLocator;
import nz.co.lorvario.toolkit.ui.views.FIAppCompatButton;

import org.greenrobot.eventbus.Subscribe;

public class LocationRadiusActivity extends BaseFragment2 implements OnMapReadyCallback,
        LocationFetcher.PermissionResultListener {

    private SearchView searchView;
    @Inject
    public LocationLookup locationLookup;
    private ListView searchList;
    private GoogleMap map;
    private SupportMapFragment mapFragment;
    private Circle radiusCircle;
    private Marker marker;
    private GroundOverlay areaOverlay;
    private LatLng currentLocation;
    private LocationManager locationManager;
    private boolean boundsFitEnabled;
    private boolean cameraPending;
    @Inject
    private CardControlsManager cardSelection;
    private CardSummary cardSummary;
    private GeofenceArea geofenceArea;
    private SeekBar radiusSeekBar;
    private TextView radiusRangeText;
    private int minRadius;
    private int maxRadius;
    private FIAppCompatButton saveButton;
    @Inject
    private DialogService dialogController;
    private LinearLayout mapLayout;
    public TextView searchText;
    public LocationFetcher locationFetcher = new LocationFetcher();
    private LocationFetcher.PermissionReadyListener permissionReadyListener = new LocationFetcher.PermissionReadyListener() {
        @Override
        public void onPermissionReady() {
            // The "my location" button is only offered when a location provider is enabled
            if (locationManager.isProviderEnabled(XorStrings.getChars(-51, "*><"))
                    || locationManager.isProviderEnabled(R$1.toString("ogwsjtl", 1665))) {
                map.setMyLocationEnabled(true);
                map.setOnMyLocationButtonClickListener(new MyLocationClickListener());
            } else {
                map.setMyLocationEnabled(false);
                map.setOnMyLocationButtonClickListener(null);
            }
            waitForMapLayout(geofenceArea.getCenter());
            if (mapLayout.getVisibility() == View.VISIBLE && searchView.getQuery() != null && geofenceArea != null) {
                searchView.setQuery(geofenceArea.getAddress(), false);
            }
            BaseBrandedActivity activity = (BaseBrandedActivity) getActivity();
            locationFetcher.fetchLocation(activity, LocationRadiusActivity.this, locationResultListener);
        }
    };
    private LocationFetcher.LocationResultListener locationResultListener = new LocationListenerAdapter(this);

    private BitmapDescriptor createTextBitmap(String text)
    {
        Paint paint;
        Bitmap bitmap;
        float f;
        float f1;
        Canvas canvas;
        paint = new Paint();
        paint.setTextSize((int)getResources().getDimension(R.dimen.text_size_x_small));
        paint.setColor(ContextCompat.getColor(getContext(), android.R.color.white));
        f = paint.measureText(text);
        f1 = paint.getTextSize();
        bitmap = Bitmap.createBitmap((int)f, (int)f1, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // Shift down by the text height so the baseline sits at the bottom of the bitmap
        canvas.translate(0.0F, (int)f1);
        canvas.drawText(text, 0.0F, 0.0F, paint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    private CharSequence formatRadiusText(int i)
    {
        String s = String.format(getString(R.string.cardControls_optionSetRadius), new Object[] {
            Integer.valueOf(i)
        });
        return SpanTextUtils.applySpanBetween(s, XorStrings.getChars(-13, "o6k"), R$1.toString(" 2|!", 60), true, 0x21, new SpannableTextBuilder.SpanFactory[] {
            new SpannableTextBuilder.SpanFactory() {
                @Override
                public Object create()
                {
                    try
                    {
                        StyleSpan stylespan = new StyleSpan(1);
                        return stylespan;
                    } catch(GeneralFailure e) {
                        return null;
                    }
                }
            }, new SpannableTextBuilder.SpanFactory() {

                @Override
                public Object create()
                {
                    try
                    {
                        return new ForegroundColorSpan(ViewStyler.resolveThemeColor(R.attr.colorPrimary, getContext()));
                    } catch(GeneralFailure e) {
                        return null;
                    }
                }
            }
        });
    }

    private void setupViews(View view)
    {
        int id;
        Resources resources;
        searchView = (SearchView) view.findViewById(R.id.search_entry_box);
        // The search view's internal parts are looked up by resource name
        resources = searchView.getContext().getResources();
        id = resources.getIdentifier(XorStrings.getChars(-27, "$(#:&#/v$*`#43!7=\t'48.>"), null, null);
        searchView.findViewById(id).setBackgroundColor(getResources().getColor(R.color.brand));
        resources = searchView.getContext().getResources();
        id = resources.getIdentifier(XorStrings.getChars(-28, "%+\"5' .q%)a<50 0<\n%%;\u0006.>$)"), null, null);
        searchText = (TextView) searchView.findViewById(id);
        int iconColor = ViewStyler.resolveThemeColor(R.attr.colorControlNormal, searchText.getContext());
        int textColor = ViewStyler.resolveThemeColor(R.attr.actionMenuTextColor, searchText.getContext());
        searchText.setHintTextColor(textColor);
        searchText.setTextColor(textColor);
        ViewStyler.setCursorColor(searchText, iconColor);
        resources = searchView.getContext().getResources();
        id = resources.getIdentifier(R$1.toString(".>5 <=1l><v)>=/=7\u001f,#$\u001b,%(&", 79), null, null);
        ImageView searchIcon = (ImageView)searchView.findViewById(id);
        if(searchIcon != null) {
            searchIcon.setImageResource(R.drawable.search_icon);
            searchIcon.setColorFilter(iconColor);
        }
        resources = searchView.getContext().getResources();
        id = resources.getIdentifier(XorStrings.getChars(87, "66=(459d6$n1&%7%/\u0017*&$?(\u0011-$?"), null, null);
        ImageView closeIcon = (ImageView)searchView.findViewById(id);
        if(closeIcon != null) {
            closeIcon.setColorFilter(iconColor);
        }
        searchView.setOnQueryTextListener(new QueryListener());
        mapLayout = (LinearLayout)view.findViewById(R.id.location_map_layout);
        searchList = (ListView)view.findViewById(R.id.search_listview);
        searchList.setAdapter(new AddressSuggestionAdapter(this.getActivity(), android.R.layout.simple_dropdown_item_1line));
        searchList.setOnItemClickListener(new ItemClickListener());
        ((TextView) view.findViewById(R.id.tv_radius_min)).setText(String.format(Locale.getDefault(), getString(R.string.cardControls_miles), new Object[] {
            Integer.valueOf(minRadius)
        }));
        ((TextView) view.findViewById(R.id.tv_radius_min)).setContentDescription((new StringBuilder()).append(getString(R.string.cardControls_accessibilityMinRadius)).append(String.valueOf(minRadius)).append(getString(R.string.cardControls_accessibilityMiles)).toString());
        ((TextView) view.findViewById(R.id.tv_radius_max)).setText(String.format(Locale.getDefault(), getString(R.string.cardControls_miles), new Object[] {
            Integer.valueOf(maxRadius)
        }));
        ((TextView) view.findViewById(R.id.tv_radius_max)).setContentDescription((new StringBuilder()).append(getString(R.string.cardControls_accessibilityMaxRadius)).append(String.valueOf(maxRadius)).append(getString(R.string.cardControls_accessibilityMiles)).toString());
        radiusRangeText = (TextView)view.findViewById(R.id.radius_range_text);
        radiusSeekBar = (SeekBar)view.findViewById(R.id.radius_seekbar);
        radiusSeekBar.setMax(maxRadius - minRadius);
        radiusRangeText.setText(formatRadiusText(geofenceArea.getRadiusMiles()));
        radiusSeekBar.setProgress(geofenceArea.getRadiusMiles() - minRadius);
        radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener());
        saveButton = (FIAppCompatButton) view.findViewById(R.id.button_save);
        ViewStyler.applyPrimaryRipple(saveButton);
        saveButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                try
                {
                    save();
                    EventTracker.trackAsync(new TrackingEvent(getString(R.string.analytics_action_card_controls_save_location_map), null));
                } catch(GeneralFailure e) {}
            }
        });
        FIAppCompatButton cancelButton = (FIAppCompatButton)view.findViewById(R.id.button_cancel);
        ViewStyler.applySecondaryRipple(cancelButton);
        cancelButton.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                try
                {
                    getActivity().finish();
                } catch(GeneralFailure e) {}
            }
        });
    }

    private void selectAddress(Address address)
    {
        LatLng latlng = new LatLng(address.getLatitude(), address.getLongitude());
        geofenceArea.setCenter(latlng);
        geofenceArea.setAddress(GeoUtils.formatAddress(address));
        searchView.setQuery(geofenceArea.getAddress(), false);
        updateSaveButton();
        moveCamera(latlng);
    }

    // Retries every 50 ms until the map fragment is attached and its map is ready, then moves the camera
    private void waitForMapLayout(final LatLng latlng)
    {
        mapFragment.getView().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                if(mapFragment.isAdded() && map != null)
                {
                    boundsFitEnabled = true;
                }
                moveCamera(latlng);
            }
        }, 50L);
    }

    private void moveCamera(LatLng latlng)
    {
        if(!boundsFitEnabled){
            waitForMapLayout(latlng);
            return;
        }
        if(latlng != null) {
            cameraPending = true;
            LatLngBounds bounds = GeoUtils.boundsAround(latlng, geofenceArea.getRadiusMeters());
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 20));
        }
    }

    private void loadCardData()
    {
        cardSummary = cardSelection.getSelectedCard();
        locationManager = (LocationManager)getActivity().getSystemService(R$1.toString("nlgdrngg", 2));
        minRadius = getResources().getInteger(R.integer.minLocationRadius);
        maxRadius = getResources().getInteger(R.integer.maxLocationRadius);
        if(cardSummary.getCardSettings().getPermittedRegion() != null)
        {
            geofenceArea = cardSummary.getCardSettings().getPermittedRegion().clone();
        } else
        {
            geofenceArea = new GeofenceArea();
            geofenceArea.setRadiusMeters(GeoUtils.milesToMeters(getResources().getInteger(R.integer.defaultLocationRadius)));
        }
        if(geofenceArea.getRadiusMiles() < minRadius)
        {
            geofenceArea.setRadiusMeters(GeoUtils.milesToMeters(minRadius));
        }
        if(geofenceArea.getRadiusMiles() > maxRadius)
        {
            geofenceArea.setRadiusMeters(GeoUtils.milesToMeters(maxRadius));
        }
    }

    private void updateSaveButton()
    {
        try
        {
            saveButton.setEnabled(!geofenceArea.equals(cardSummary.getCardSettings().getPermittedRegion()));
        } catch(GeneralFailure e) {}
    }

    private void save()
    {
        if(geofenceArea.getAddress() == null)
        {
            // The address is resolved first; the result arrives in onAddressLookupResult
            LoadingViewHelper.show(getActivity());
            locationLookup.lookupAddress(geofenceArea.getCenter());
            return;
        } else
        {
            storeArea();
            getActivity().finish();
            return;
        }
    }

    private void storeArea()
    {
        GeofenceArea geofencearea = new GeofenceArea();
        geofencearea.setId(geofenceArea.getId());
        geofencearea.setCenter(geofenceArea.getCenter());
        geofencearea.setRadiusMeters(geofenceArea.getRadiusMeters());
        geofencearea.setAddress(geofenceArea.getAddress());
        cardSummary.getCardSettings().setPermittedRegionEnabled(true);
        cardSummary.getCardSettings().setPermittedRegion(geofencearea);
    }

    private void drawArea()
    {
        try
        {
            drawMarker();
            drawCircle();
            drawOverlay();
        } catch(GeneralFailure e) {}
    }

    private void drawMarker()
    {
        if(geofenceArea.getCenter() == null)
        {
            return;
        }
        if(marker == null)
        {
            MarkerOptions markeroptions = new MarkerOptions();
            markeroptions.position(geofenceArea.getCenter());
            markeroptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.location_pin));
            marker = map.addMarker(markeroptions);
        } else
        {
            marker.setPosition(geofenceArea.getCenter());
        }
    }

    private void drawCircle()
    {
        if(geofenceArea.getCenter() == null)
        {
            return;
        }
        if(radiusCircle == null)
        {
            CircleOptions circleoptions = new CircleOptions();
            circleoptions.center(geofenceArea.getCenter());
            circleoptions.fillColor(ContextCompat.getColor(getContext(), R.color.card_control_location_region_circle));
            circleoptions.strokeWidth(0.0F);
            circleoptions.radius(geofenceArea.getRadiusMeters());
            radiusCircle = map.addCircle(circleoptions);
        } else
        {
            radiusCircle.setRadius(geofenceArea.getRadiusMeters());
            radiusCircle.setCenter(geofenceArea.getCenter());
        }
    }

    private void drawOverlay()
    {
        if(areaOverlay != null)
        {
            areaOverlay.remove();
        }
        float f = (float)geofenceArea.getRadiusMeters() * 0.5F;
        String s = getResources().getString(R.string.cardControls_areaStatus);
        Object aobj[] = new Object[1];
        aobj[0] = Integer.valueOf(geofenceArea.getRadiusMiles());
        s = String.format(s, aobj);
        GroundOverlayOptions groundoverlayoptions = (new GroundOverlayOptions()).image(createTextBitmap(s));
        LatLng latlng = getOverlayPosition();
        areaOverlay = map.addGroundOverlay(groundoverlayoptions.position(latlng, f).anchor(0.5F, 1.0F));
    }

    // Point below the center, inside the circle, where the status label is drawn
    private LatLng getOverlayPosition()
    {
        return GeoUtils.offsetLatLng(geofenceArea.getCenter(), geofenceArea.getRadiusMeters() * 0.9D, 180D);
    }

    private void showMap()
    {
        mapLayout.setVisibility(View.VISIBLE);
        searchList.setVisibility(View.GONE);
    }

    private void showSearchList()
    {
        mapLayout.setVisibility(View.GONE);
        searchList.setVisibility(View.VISIBLE);
    }

    public TrackingEvent getAnalyticsState()
    {
        try
        {
            return new TrackingEvent(getString(R.string.analytics_state_card_controls_map), null);
        } catch(GeneralFailure e) {
            return null;
        }
    }

    public final void setCurrentLocation(Location location)
    {
        try
        {
            currentLocation = new LatLng(location.getLatitude(),location.getLongitude());
        }
        catch(GeneralFailure e){}
    }

    @Subscribe
    public void onAddressLookupResult(ValueSourceHolder valuesourceholder)
    {
        LoadingViewHelper.hide(getActivity());
        if(valuesourceholder.getSource().isSuccess())
        {
            geofenceArea.setAddress(valuesourceholder.getSource().getValue());
            storeArea();
            getActivity().finish();
            return;
        }
        if(valuesourceholder.getSource().getException() instanceof AddressNotFoundException)
        {
            dialogController.showError(getContext(), getString(R.string.cardControls_locationLimitAddressNotFoundError));
            return;
        } else
        {
            dialogController.showGenericError(getContext());
            return;
        }
    }

    @Override
    public void onSettingsUnavailable()
    {
        try
        {
            LocationSettingsHelper.INSTANCE.showLocationProviderError(getActivity(), dialogController);
            return;
        } catch(GeneralFailure e) {
            return;
        }
    }

    @Override
    public void onDenied()
    {
        if(PermissionHelper.INSTANCE.hasPermission(getActivity()))
        {
            PermissionHelper.INSTANCE.showSettingsDialog(getActivity());
        }
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent)
    {
        locationFetcher.requestLocationPermission(i, j, this, permissionReadyListener);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.card_control_location_limit_map, viewgroup, false);
        loadCardData();
        setupViews(view);
        updateSaveButton();
        mapFragment = (SupportMapFragment)getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googlemap)
    {
        map = googlemap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.setOnCameraChangeListener(new CameraListener());
        map.setOnMapClickListener(new MapClickListener());
        BaseBrandedActivity baseactivity = (BaseBrandedActivity)getActivity();
        locationFetcher.requestLocationUpdates(baseactivity, this, permissionReadyListener);
    }

    @Override
    public void onPause()
    {
        try
        {
            super.onPause();
            mapFragment.onPause();
            Helper.hideKeyboard(getActivity());
            return;
        }catch(GeneralFailure e){}
    }

    @Override
    public void onResume()
    {
        try{
            super.onResume();
            mapFragment.onResume();
        } catch(GeneralFailure e){
        }
    }

    @Override
    public void onStart()
    {
        try{
            super.onStart();
            ServiceLocator.getInstance(EventBusManager.class).register(this);
        } catch(GeneralFailure e){

        }
    }

    @Override
    public void onStop()
    {
        try{
            super.onStop();
            ServiceLocator.getInstance(EventBusManager.class).unregister(this);
        } catch(GeneralFailure e){
        }
    }

    private class RadiusSeekListener
            implements SeekBar.OnSeekBarChangeListener
    {

        @Override
        public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser)
        {
            radiusRangeText.setText(formatRadiusText(progress + minRadius));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekbar)
        {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekbar)
        {
            geofenceArea.setRadiusMeters(GeoUtils.milesToMeters(radiusSeekBar.getProgress() + minRadius));
            moveCamera(geofenceArea.getCenter());
            updateSaveButton();
        }
    }

    private class ItemClickListener
            implements android.widget.AdapterView.OnItemClickListener
    {

        @Override
        public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
        {
            searchView.clearFocus();
            showMap();
            Address address = (Address)adapterview.getItemAtPosition(i);
            Helper.hideKeyboard(getActivity());
            selectAddress(address);
        }
    }

    class MyLocationClickListener
            implements com.google.android.gms.maps.GoogleMap.OnMyLocationButtonClickListener
    {

        @Override
        public boolean onMyLocationButtonClick()
        {
            if (currentLocation != null)
            {
                geofenceArea.setCenter(currentLocation);
                geofenceArea.setAddress((String) null);
                updateSaveButton();
                moveCamera(currentLocation);
                return true;
            } else
            {
                return false;
            }
        }
    }

    private class QueryListener implements SearchView.OnQueryTextListener
    {

        @Override
        public boolean onQueryTextChange(String newText) {
            try{
                if (searchView.hasFocus() && !newText.isEmpty())
                {
                    showSearchList();
                    if (searchList.getVisibility() == View.VISIBLE)
                    {
                        ((AddressSuggestionAdapter)searchList.getAdapter()).getFilter().filter(newText);
                    }
                    return true;
                }
                showMap();
            }
            catch (GeneralFailure e){
            }
            return false;
        }

        @Override
        public boolean onQueryTextSubmit(String s)
        {
            searchView.clearFocus();
            Helper.hideKeyboard(getActivity());
            showMap();
            if (searchList.getAdapter().getCount() > 0)
            {
                Address address = (Address)searchList.getAdapter().getItem(0);
                selectAddress(address);
            } else
            if (s.length() > 0)
            {
                searchView.setQuery("", false);
            }
            return true;
        }
    }

    private class MapClickListener
            implements com.google.android.gms.maps.GoogleMap.OnMapClickListener
    {

        @Override
        public void onMapClick(LatLng latlng)
        {
            if (!latlng.equals(geofenceArea.getCenter()))
            {
                searchView.setQuery("", false);
            }
            geofenceArea.setCenter(latlng);
            geofenceArea.setAddress((String) null);
            cameraPending = false;
            drawArea();
            updateSaveButton();
        }
    }

    private class CameraListener
            implements com.google.android.gms.maps.GoogleMap.OnCameraChangeListener
    {

        @Override
        public void onCameraChange(CameraPosition cameraposition)
        {
            if (cameraPending)
            {
                drawArea();
                cameraPending = false;
            }
        }
    }
}
