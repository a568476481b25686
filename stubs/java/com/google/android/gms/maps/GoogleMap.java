// Stand-in for the Google Maps map renderer (play-services-maps is served only as AndroidX builds,
// which do not load with the support library 28 this app uses). No map is drawn: the map keeps what
// the app gives it, so the app's code runs. GoogleMap keeps the markers, circles and overlays added
// to it and its camera position, which animateCamera computes (in Web Mercator, as a real map would
// show it) from the size of the fragment's placeholder view; a tap on that view is turned back into
// the LatLng under it and handed to the map-click listener.
package com.google.android.gms.maps;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
    }

    public interface OnMyLocationButtonClickListener {
        /** Returns true if it handled the click. */
        boolean onMyLocationButtonClick();
    }

    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    /** Width of the whole world at zoom 0, in dp; it doubles at each zoom level. */
    private static final double WORLD_DP = 256.0;

    private final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<GroundOverlay> groundOverlays = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM);
    private boolean myLocationEnabled;
    private OnMapClickListener mapClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private OnMyLocationButtonClickListener myLocationButtonClickListener;

    GoogleMap(View view) {
        this.view = view;
        view.setOnTouchListener(new TapListener());
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /** Removes every marker, circle and overlay from the map. */
    public void clear() {
        markers.clear();
        circles.clear();
        groundOverlays.clear();
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
        GroundOverlay overlay = new GroundOverlay(options, groundOverlays);
        groundOverlays.add(overlay);
        return overlay;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    /**
     * Moves the camera at once (nothing is drawn, so there is nothing to animate) and tells the
     * camera-change listener. Before the view has a size, the move waits for its first layout.
     */
    public void animateCamera(final CameraUpdate update) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                           int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (v.getWidth() > 0 && v.getHeight() > 0) {
                        v.removeOnLayoutChangeListener(this);
                        animateCamera(update);
                    }
                }
            });
            return;
        }
        camera = fit(update.bounds, update.padding);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    private CameraPosition fit(LatLngBounds bounds, int padding) {
        float density = view.getResources().getDisplayMetrics().density;
        double widthDp = Math.max(1, view.getWidth() - 2 * padding) / density;
        double heightDp = Math.max(1, view.getHeight() - 2 * padding) / density;

        double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
        lngSpan = (lngSpan % 360.0 + 360.0) % 360.0;
        double centerLng = bounds.southwest.longitude + lngSpan / 2;
        double ySouth = worldY(bounds.southwest.latitude);
        double yNorth = worldY(bounds.northeast.latitude);
        double centerLat = latitudeAt((ySouth + yNorth) / 2);

        double zoom = MAX_ZOOM;
        if (lngSpan > 0) {
            zoom = Math.min(zoom, log2(widthDp / (WORLD_DP * lngSpan / 360.0)));
        }
        if (ySouth > yNorth) {
            zoom = Math.min(zoom, log2(heightDp / (WORLD_DP * (ySouth - yNorth))));
        }
        zoom = Math.max(MIN_ZOOM, zoom);
        return new CameraPosition(new LatLng(centerLat, centerLng), (float) zoom);
    }

    /** The point under a pixel of the view, for the current camera. */
    private LatLng pointAt(float x, float y) {
        float density = view.getResources().getDisplayMetrics().density;
        double worldDp = WORLD_DP * Math.pow(2, camera.zoom);
        double dx = (x - view.getWidth() / 2.0) / density / worldDp;
        double dy = (y - view.getHeight() / 2.0) / density / worldDp;
        double lng = camera.target.longitude + dx * 360.0;
        double worldY = Math.max(0, Math.min(1, worldY(camera.target.latitude) + dy));
        return new LatLng(latitudeAt(worldY), lng);
    }

    /** Web Mercator: 0 at the top of the world, 1 at the bottom. */
    private static double worldY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double latitudeAt(double worldY) {
        return Math.toDegrees(2 * Math.atan(Math.exp((0.5 - worldY) * 2 * Math.PI)) - Math.PI / 2);
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    /** A touch that goes up near where it went down is a tap on the map. */
    private final class TapListener implements View.OnTouchListener {
        private float downX;
        private float downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    return true;
                case MotionEvent.ACTION_UP:
                    int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
                    if (Math.hypot(event.getX() - downX, event.getY() - downY) <= slop
                            && mapClickListener != null) {
                        mapClickListener.onMapClick(pointAt(event.getX(), event.getY()));
                    }
                    return true;
                default:
                    return true;
            }
        }
    }
}
