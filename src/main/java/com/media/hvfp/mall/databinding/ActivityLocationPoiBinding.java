/*
 * Binds four child views of one layout under a LinearLayout root. Either inflate overload inflates
 * the layout and passes the root to bind. bind looks up each child by id in a fixed order and
 * either returns a fully filled binding or throws, naming the first id it could not find.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class ActivityLocationPoiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edittextSearch;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final RecyclerView rvLocation;

  @NonNull
  public final TextView tvClose;

  /**
   * Keeps the references exactly as given; bind only calls this after all four lookups have
   * succeeded.
   */
  public ActivityLocationPoiBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edittextSearch, @NonNull RelativeLayout llSearch,
      @NonNull RecyclerView rvLocation, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.edittextSearch = edittextSearch;
    this.llSearch = llSearch;
    this.rvLocation = rvLocation;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; parent only supplies layout params, so attachToParent
    // set to true with a null parent fails at addView.
    View root = inflater.inflate(AppResources.Layout2.activity_location_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationPoiBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it still identifies the failed view after a break.
    int id;
    // A missing view breaks out here, skipping the constructor call and going straight to the
    // exception below.
    missingId: {
      id = AppResources.Id.edittext_search;
      EditText edittextSearch = ViewBindings.findChildViewById(rootView, id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = AppResources.Id.ll_search;
      RelativeLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = AppResources.Id.rv_location;
      RecyclerView rvLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvLocation == null) {
        break missingId;
      }

      id = AppResources.Id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityLocationPoiBinding((LinearLayout) rootView, edittextSearch, llSearch,
          rvLocation, tvClose);
    }
    // Only reached after a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
