/*
 * Binds a banner item whose FrameLayout root holds one required ShapeableImageView. inflate builds
 * the tree from its layout resource and hands it to bind, which returns the binding or throws when
 * the image is absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class AdapterHomeBannerItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView bannerImage;

  public AdapterHomeBannerItemBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHomeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, then added with addView only when attachToParent is true.
    // parent is used here solely so the root gets layout params suited to it.
    View root = inflater.inflate(AppResources.Layout2.adapter_home_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHomeBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.siv_banner_image;
      // If the view under siv_banner_image is not a ShapeableImageView, this assignment throws
      // ClassCastException rather than returning null.
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      return new AdapterHomeBannerItemBinding((FrameLayout) rootView, bannerImage);
    }
    // This is reached only through break. getResourceName turns the id into a name such as
    // package:id/siv_banner_image for the message, and itself throws Resources.NotFoundException
    // if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
