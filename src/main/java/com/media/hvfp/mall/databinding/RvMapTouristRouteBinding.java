/*
 * Exposes the rv_map_tourist_route layout, whose root is a CardView, together with four image
 * views and three TextViews as final fields. Both inflate overloads inflate unattached, add the
 * root to the parent only on request and delegate to bind. bind resolves seven ids in a fixed
 * order, writing each into id first, so when any is absent it throws naming the earliest missing
 * one, and no partly filled binding is ever returned.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvMapTouristRouteBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView ivCategoryImage;

  @NonNull
  public final ImageView ivDistance;

  /**
   * ivImage is a ShapeableImageView while the other three image fields are plain ImageViews; bind
   * casts each lookup to the declared type.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivTouristRouteCollection;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvMapDistance;

  @NonNull
  public final TextView tvTitle;

  public RvMapTouristRouteBinding(@NonNull CardView rootView, @NonNull ImageView ivCategoryImage,
      @NonNull ImageView ivDistance, @NonNull ShapeableImageView ivImage,
      @NonNull ImageView ivTouristRouteCollection, @NonNull TextView tvCategoryName,
      @NonNull TextView tvMapDistance, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCategoryImage = ivCategoryImage;
    this.ivDistance = ivDistance;
    this.ivImage = ivImage;
    this.ivTouristRouteCollection = ivTouristRouteCollection;
    this.tvCategoryName = tvCategoryName;
    this.tvMapDistance = tvMapDistance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvMapTouristRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvMapTouristRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the CardView root itself, which bind below
    // requires.
    View root = inflater.inflate(AppResources.Layout2.rv_map_tourist_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvMapTouristRouteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.iv_category_image;
      ImageView ivCategoryImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_distance;
      ImageView ivDistance = ViewBindings.findChildViewById(rootView, id);
      if (ivDistance == null) {
        break missingId;
      }

      // Cast to ShapeableImageView on assignment; a plain ImageView under iv_image would throw
      // ClassCastException rather than report a missing id.
      id = AppResources.Id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_tourist_route_collection;
      ImageView ivTouristRouteCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivTouristRouteCollection == null) {
        break missingId;
      }

      id = AppResources.Id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_map_distance;
      TextView tvMapDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMapDistance == null) {
        break missingId;
      }

      // Last of seven checks; if, say, tv_map_distance and tv_title are both missing, the break at
      // tv_map_distance means the message names that one.
      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a CardView root and runs only after every child was found.
      return new RvMapTouristRouteBinding((CardView) rootView, ivCategoryImage, ivDistance, ivImage,
          ivTouristRouteCollection, tvCategoryName, tvMapDistance, tvTitle);
    }
    // getResourceName converts the int id into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
