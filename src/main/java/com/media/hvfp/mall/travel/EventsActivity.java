/*
 * Shows an AMap map, forwards the activity's create, resume, pause, save and destroy calls to its
 * MapView, and logs camera moves and map clicks. onCreate sets the layout, finds the view and
 * calls mapView.onCreate before init fetches the map and registers this activity as its listeners.
 */
package com.media.hvfp.mall.travel;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.media.mall.AppResources;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class EventsActivity extends Hilt_EventsActivity implements AMap.OnMapClickListener, AMap.OnMapLongClickListener,
        AMap.OnCameraChangeListener, AMap.OnMapTouchListener {
    /**
     * Null until init runs, and init's null check makes fetching the map and registering listeners
     * happen only once.
     */
    public AMap map;
    public MapView mapView;

    private void init() {
        if (map == null) {
            map = mapView.getMap();

            registerMapListeners();
        }
    }

    /**
     * Needs map to be set, so it runs from init right after getMap.
     */
    public final void registerMapListeners() {
        map.setOnMapClickListener(this);
        map.setOnMapLongClickListener(this);
        map.setOnCameraChangeListener(this);
        map.setOnMapTouchListener(this);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        float zoomLevel = cameraPosition.zoom;
        // 在这里处理缩放级别变化
        Log.e("onCameraChange", "Zoom level changed to: " + zoomLevel);
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // target is the map centre once the camera stops moving.
        LatLng target = cameraPosition.target;
        // 在这里处理地图中心位置变化完成事件
        Log.e("onCameraChangeFinish", "Zoom level changed to: " + target);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout2.activity_nearby_3dmap);
        // 获取地图控件引用
        mapView = findViewById(AppResources.Id.map_view);
        // 在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        mapView.onCreate(savedInstanceState);
        // Runs after mapView.onCreate, so the view is found and created before getMap is called on
        // it.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Log.e("onCameraChange", "onMapClick: " + latLng);
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        Log.e("onCameraChange", "onMapLongClick: " + latLng);
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 在activity执行onResume时必须调用mapView.onResume()
        mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Passes the bundle to the map view so its state comes back through mapView.onCreate when
        // the activity is recreated.
        mapView.onSaveInstanceState(savedInstanceState);
    }
}
