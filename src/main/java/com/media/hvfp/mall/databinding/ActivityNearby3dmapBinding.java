package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for activity_nearby_3dmap (nearby routes on a map): map, back, search box with its clear
 * button, category strip and the single-route card shown for a tapped marker. Written from the
 * views Nearby3DMapActivity and its helpers (SearchTextWatcher, MarkerIconCallback) use.
 */
public final class ActivityNearby3dmapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText edittextSearch;

  @NonNull
  public final ImageView clearView;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final LayoutMapSingleTouristRouteBinding mapSingleInfo;

  private ActivityNearby3dmapBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull ImageView ivBack, @NonNull EditText edittextSearch, @NonNull ImageView clearView,
      @NonNull RecyclerView rvCategory, @NonNull LayoutMapSingleTouristRouteBinding mapSingleInfo) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.ivBack = ivBack;
    this.edittextSearch = edittextSearch;
    this.clearView = clearView;
    this.rvCategory = rvCategory;
    this.mapSingleInfo = mapSingleInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearby3dmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearby3dmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.Layout2.activity_nearby_3dmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearby3dmapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = AppResources.Id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = AppResources.Id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.Id.edittext_search;
      EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = AppResources.Id.iv_clear;
      ImageView clearView = ViewBindings.findChildViewById(rootView, id);
      if (clearView == null) {
        break missingId;
      }

      id = AppResources.Id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = AppResources.Id.map_single_info;
      View mapSingleInfo = ViewBindings.findChildViewById(rootView, id);
      if (mapSingleInfo == null) {
        break missingId;
      }
      LayoutMapSingleTouristRouteBinding binding_mapSingleInfo = LayoutMapSingleTouristRouteBinding.bind(mapSingleInfo);

      return new ActivityNearby3dmapBinding((RelativeLayout) rootView, mapView, ivBack,
          edittextSearch, clearView, rvCategory, binding_mapSingleInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
