// Stand-in for play-services-maps' OnMapReadyCallback (the real map never calls it under Robolectric).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap map);
}
