/*
 * Binds the single tourist route card layout, a CardView root holding four image views and three
 * text views. Either inflate overload sends the new root into bind. bind finds the seven children
 * in a fixed order, casts each to its declared type and builds the binding, or throws naming the
 * first id it could not find. The fields are final and set only through the constructor.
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

public final class LayoutMapSingleTouristRouteBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ImageView distanceIcon;

  /**
   * Unlike the other image fields this is a ShapeableImageView, so a plain ImageView under
   * iv_image fails the typed assignment in bind.
   */
  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView collectionIcon;

  @NonNull
  public final TextView categoryName;

  @NonNull
  public final TextView mapDistance;

  @NonNull
  public final TextView title;

  public LayoutMapSingleTouristRouteBinding(@NonNull CardView rootView,
      @NonNull ImageView categoryImage, @NonNull ImageView distanceIcon,
      @NonNull ShapeableImageView image, @NonNull ImageView collectionIcon,
      @NonNull TextView categoryName, @NonNull TextView mapDistance, @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryImage = categoryImage;
    this.distanceIcon = distanceIcon;
    this.image = image;
    this.collectionIcon = collectionIcon;
    this.categoryName = categoryName;
    this.mapDistance = mapDistance;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapSingleTouristRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapSingleTouristRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the CardView root itself, which bind casts. A given parent
    // still supplies layout params.
    View root = inflater.inflate(AppResources.Layout2.layout_map_single_tourist_route, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapSingleTouristRouteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    // Each step sets id before searching, so a break leaves id naming exactly the view that was
    // not found. Views later in the order are never searched.
    missingId: {
      id = AppResources.Id.iv_category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(rootView, id);
      if (categoryImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_distance;
      // A view with this id that is not an ImageView throws ClassCastException at this typed
      // assignment rather than breaking out of the block.
      ImageView distanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (distanceIcon == null) {
        break missingId;
      }

      id = AppResources.Id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.Id.iv_tourist_route_collection;
      ImageView collectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (collectionIcon == null) {
        break missingId;
      }

      id = AppResources.Id.tv_category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_map_distance;
      TextView mapDistance = ViewBindings.findChildViewById(rootView, id);
      if (mapDistance == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires a CardView root.
      return new LayoutMapSingleTouristRouteBinding((CardView) rootView, categoryImage,
          distanceIcon, image, collectionIcon, categoryName, mapDistance, title);
    }
    // For example, if iv_distance is absent, id still holds that constant and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
