/*
 * Exposes the rv_item_video_travel layout as a root ConstraintLayout, four TextViews and one plain
 * View as final fields. inflate produces the tree without attaching it, adds it to the parent only
 * on request, and passes it to bind; bind checks five ids in order and either builds the binding
 * or throws with the first missing id's name.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.AppResources;

public final class RvItemVideoTravelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMoreDetails;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so whatever widget carries view_line satisfies the lookup; only its
   * absence leads to an exception.
   */
  @NonNull
  public final View viewLine;

  public RvItemVideoTravelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvInfo,
      @NonNull TextView tvLocation, @NonNull TextView tvMoreDetails, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvInfo = tvInfo;
    this.tvLocation = tvLocation;
    this.tvMoreDetails = tvMoreDetails;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemVideoTravelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemVideoTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here when attachToParent is false; the root then simply has no
    // parent-derived layout params.
    View root = inflater.inflate(AppResources.Layout2.rv_item_video_travel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemVideoTravelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = AppResources.Id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = AppResources.Id.tv_more_details;
      TextView tvMoreDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreDetails == null) {
        break missingId;
      }

      // tv_title is checked only after tv_info, tv_location and tv_more_details were found; this
      // order fixes which id the error reports when several are missing.
      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all five views are found.
      return new RvItemVideoTravelBinding((ConstraintLayout) rootView, tvInfo, tvLocation,
          tvMoreDetails, tvTitle, viewLine);
    }
    // Reached only by a break, with id holding the first view that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
