// Stand-in for play-services-maps' Marker (the real map cannot render or call back under Robolectric).
package com.google.android.gms.maps.model;

/** A marker placed on a {@link com.google.android.gms.maps.GoogleMap}. */
public final class Marker {
    /**
     * Has no title, icon or remove, unlike the real marker.
     */
    private LatLng position;
    private final boolean draggable;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.draggable = options.isDraggable();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
