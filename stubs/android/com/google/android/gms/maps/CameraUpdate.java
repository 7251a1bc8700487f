// Stand-in for play-services-maps' CameraUpdate (the real map cannot render or call back under Robolectric).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** A camera move: a new target, and a new zoom unless zoom is NaN. */
public final class CameraUpdate {
    /**
     * Only a target and a zoom; real camera updates can also change tilt.
     */
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
