package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.media.mall.AppResources;

/**
 * Binding for activity_nearby_travel_map (map with the list of nearby routes under it). Written
 * from the views NearbyTravelMapActivity uses.
 */
public final class ActivityNearbyTravelMapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvTouristRoute;

  private ActivityNearbyTravelMapBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvTouristRoute) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.ivBack = ivBack;
    this.rvTouristRoute = rvTouristRoute;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyTravelMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyTravelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.activity_nearby_travel_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyTravelMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = AppResources.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.Id.rv_tourist_route;
      RecyclerView rvTouristRoute = ViewBindings.findChildViewById(rootView, id);
      if (rvTouristRoute == null) {
        break missingId;
      }

      return new ActivityNearbyTravelMapBinding((RelativeLayout) rootView, mapView, ivBack,
          rvTouristRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
