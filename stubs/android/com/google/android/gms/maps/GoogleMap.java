// Stand-in for play-services-maps' GoogleMap: draws nothing; keeps markers and the camera, and hands
// taps from its MapView to the click listener (the real map cannot render or call back under Robolectric).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget = new LatLng(0, 0);
    private float zoom = 2f;
    private boolean myLocationEnabled;
    private OnMapClickListener clickListener;
    private OnMarkerDragListener dragListener;

    GoogleMap() {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        if (!Float.isNaN(update.zoom)) zoom = update.zoom;
    }

    /**
     * Jumps at once; the real map animates to the new camera over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getZoom() {
        return zoom;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * Only stores the flag; the real map throws SecurityException without a location permission.
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /**
     * Kept but never called, because nothing here drags a marker.
     */
    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        dragListener = listener;
    }

    /** A tap at (x, y) pixels of a width × height view: the point under it, Web Mercator around the camera target. */
    void tap(float x, float y, int width, int height) {
        double worldPx = 256 * Math.pow(2, zoom);
        double cx = (cameraTarget.longitude + 180) / 360 * worldPx;
        double sin = Math.sin(Math.toRadians(cameraTarget.latitude));
        double cy = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldPx;
        double px = cx + (x - width / 2.0);
        double py = cy + (y - height / 2.0);
        double lng = px / worldPx * 360 - 180;
        double n = Math.PI - 2 * Math.PI * py / worldPx;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        if (clickListener != null) clickListener.onMapClick(new LatLng(lat, lng));
    }
}
