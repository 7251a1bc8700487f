// Stand-in for play-services-maps' CameraUpdateFactory (the real map cannot render or call back under Robolectric).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Works without maps initialization, while the real factory throws before it.
 */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng, Float.NaN);
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(latLng, zoom);
    }
}
