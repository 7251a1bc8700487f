// Stand-in for play-services-maps' MarkerOptions (the real map cannot render or call back under Robolectric).
package com.google.android.gms.maps.model;

/** Where a marker goes and whether it can be dragged. */
public final class MarkerOptions {
    private LatLng position;
    private boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
