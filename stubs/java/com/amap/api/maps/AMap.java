// Stands in for AMap's map controller (AMap 3D map SDK, native GL): keeps listeners, markers and the
// camera; renders nothing.
package com.amap.api.maps;

import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }

    public interface OnMapLongClickListener { void onMapLongClick(LatLng latLng); }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapTouchListener { void onTouch(MotionEvent motionEvent); }

    final List<Marker> markers = new ArrayList<>();
    OnMapClickListener mapClickListener;
    OnMapLongClickListener mapLongClickListener;
    OnCameraChangeListener cameraChangeListener;
    OnMapTouchListener mapTouchListener;
    /**
     * The camera stays at this position: nothing here moves it or calls the camera-change
     * listener, unlike the SDK, where gestures and camera updates change it.
     */
    CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);

    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }

    public void setOnMapLongClickListener(OnMapLongClickListener l) { mapLongClickListener = l; }

    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraChangeListener = l; }

    public void setOnMapTouchListener(OnMapTouchListener l) { mapTouchListener = l; }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() { markers.clear(); }

    public CameraPosition getCameraPosition() { return cameraPosition; }
}
