// Stands in for AMap's MarkerOptions (AMap 3D map SDK).
package com.amap.api.maps.model;

public final class MarkerOptions {
    /**
     * Icon and draggable are kept but never used, since nothing here draws or drags a marker as
     * the SDK does.
     */
    BitmapDescriptor icon;
    LatLng position;
    String snippet;
    boolean draggable;

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }

    public MarkerOptions position(LatLng position) { this.position = position; return this; }

    public MarkerOptions snippet(String snippet) { this.snippet = snippet; return this; }

    public MarkerOptions draggable(boolean draggable) { this.draggable = draggable; return this; }
}
