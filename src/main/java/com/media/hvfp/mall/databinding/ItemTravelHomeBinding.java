/*
 * Binds the AppResources.Layout2.item_travel_home layout to five typed child views. Both inflate
 * overloads build the tree and pass it to bind, which looks the children up by id in a fixed order
 * and returns a binding only when every one is found. A missing child ends with a
 * NullPointerException naming its resource, so no field of a built binding is null.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class ItemTravelHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView sivCollectSc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  public ItemTravelHomeBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView ivImage,
      @NonNull ShapeableImageView sivCollectSc, @NonNull TextView tvDistance,
      @NonNull TextView tvLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.sivCollectSc = sivCollectSc;
    this.tvDistance = tvDistance;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is done below,
    // so the returned root is the inflated layout itself and not the parent.
    View root = inflater.inflate(AppResources.Layout2.item_travel_home, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is then dereferenced, so it must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.Id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.Id.siv_collect_sc;
      ShapeableImageView sivCollectSc = ViewBindings.findChildViewById(rootView, id);
      if (sivCollectSc == null) {
        break missingId;
      }

      id = AppResources.Id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = AppResources.Id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemTravelHomeBinding((RelativeLayout) rootView, ivImage, sivCollectSc, tvDistance,
          tvLabel, tvTitle);
    }
    // Example: if iv_image and siv_collect_sc are found but tv_distance is not, id still holds
    // tv_distance, so the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
