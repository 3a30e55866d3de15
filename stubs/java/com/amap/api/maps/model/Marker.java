// Stands in for AMap's Marker (AMap 3D map SDK): a marker added to the map, never drawn.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() { return options.position; }

    public String getSnippet() { return options.snippet; }
}
