/*
 * Binds the image grid item, a RatioRelativeLayout holding the image and a delete icon. inflate
 * builds the layout, and bind requires both children, throwing a NullPointerException with the
 * first missing id's resource name.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;
import com.media.hvfp.mall.widget.RatioRelativeLayout;

public final class RvItemImageBinding implements ViewBinding {
  @NonNull
  public final RatioRelativeLayout rootView;

  @NonNull
  public final ImageView ivDeleteImage;

  @NonNull
  public final ShapeableImageView ivImage;

  public RvItemImageBinding(@NonNull RatioRelativeLayout rootView,
      @NonNull ImageView ivDeleteImage, @NonNull ShapeableImageView ivImage) {
    this.rootView = rootView;
    this.ivDeleteImage = ivDeleteImage;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RatioRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the item root. Attaching happens afterwards
    // only when asked, and it needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.rv_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // The delete icon is checked before the image, so if both are absent the message names
    // iv_delete_image.
    missingId: {
      id = AppResources.Id.iv_delete_image;
      ImageView ivDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root must be a RatioRelativeLayout; a layout with any other root fails this cast.
      return new RvItemImageBinding((RatioRelativeLayout) rootView, ivDeleteImage, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
