// Stand-in for play-services-maps' LatLng (the real map cannot render or call back under Robolectric).
package com.google.android.gms.maps.model;

/** A point in degrees. */
public final class LatLng {
    /**
     * Unlike the real class, there is no clamping, no wrapping and no equals.
     */
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
