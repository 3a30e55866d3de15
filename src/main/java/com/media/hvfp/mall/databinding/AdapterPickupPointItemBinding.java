/*
 * Binds one pickup-point list row. The inflate overloads inflate the layout, optionally add it to
 * a parent, then delegate to bind, which finds six child views under the root and passes them to
 * the constructor with the root cast to ConstraintLayout. The resulting object holds only final
 * references to those views, so callers read and update row content through its fields and use
 * getRoot as the row's view.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class AdapterPickupPointItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectPickupPoint;

  @NonNull
  public final ShapeableImageView sivStoreImage;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Typed as plain View rather than a subtype, so only View methods such as visibility are
   * available without a cast.
   */
  @NonNull
  public final View viewLine;

  public AdapterPickupPointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectPickupPoint, @NonNull ShapeableImageView sivStoreImage,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvStoreName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivSelectPickupPoint = ivSelectPickupPoint;
    this.sivStoreImage = sivStoreImage;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvStoreName = tvStoreName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPickupPointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPickupPointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without adding it; adding happens only through addView when attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.adapter_pickup_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPickupPointItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the last id tried, so after a break it names exactly the view that failed;
    // for example, if tv_address is absent, iv_select_pickup_point and siv_store_image were found
    // and the message reports tv_address.
    missingId: {
      id = AppResources.Id.iv_select_pickup_point;
      ImageView ivSelectPickupPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPickupPoint == null) {
        break missingId;
      }

      id = AppResources.Id.siv_store_image;
      ShapeableImageView sivStoreImage = ViewBindings.findChildViewById(rootView, id);
      if (sivStoreImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = AppResources.Id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = AppResources.Id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new AdapterPickupPointItemBinding((ConstraintLayout) rootView, ivSelectPickupPoint,
          sivStoreImage, tvAddress, tvDistance, tvStoreName, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
