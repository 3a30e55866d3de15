// Stands in for AMap's MapView (AMap 3D map SDK, native GL + API key): a plain view that draws
// nothing; touches go to the map's OnMapTouchListener, taps to OnMapClickListener at the camera target.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() { return map; }

    public void onCreate(Bundle savedInstanceState) { }

    public void onResume() { }

    public void onPause() { }

    public void onDestroy() { map.markers.clear(); }

    public void onSaveInstanceState(Bundle outState) { }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.mapTouchListener != null) {
            map.mapTouchListener.onTouch(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP && map.mapClickListener != null) {
            map.mapClickListener.onMapClick(map.cameraPosition.target);
        }
        return true;
    }
}
