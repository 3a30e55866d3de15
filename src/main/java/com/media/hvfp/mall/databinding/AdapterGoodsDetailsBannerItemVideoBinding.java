/*
 * Binds the adapter_goods_details_banner_item_video layout to a cover image, an inner FrameLayout
 * and a play icon under a FrameLayout root. inflate loads the layout and passes its root to bind.
 * bind looks up cover, fm_root and iv_play in that order, and either builds the binding or throws
 * a NullPointerException naming the first absent id.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.media.mall.R;

public final class AdapterGoodsDetailsBannerItemVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView cover;

  /**
   * A FrameLayout found by id fm_root below the root. It is a different view from rootView, even
   * though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout fmRoot;

  @NonNull
  public final ImageView ivPlay;

  public AdapterGoodsDetailsBannerItemVideoBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cover, @NonNull FrameLayout fmRoot, @NonNull ImageView ivPlay) {
    this.rootView = rootView;
    this.cover = cover;
    this.fmRoot = fmRoot;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterGoodsDetailsBannerItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterGoodsDetailsBannerItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root stays detached here even when a parent is given. The addView below
    // attaches it only on request, so bind always gets the item root.
    View root = inflater.inflate(R.layout.adapter_goods_details_banner_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterGoodsDetailsBannerItemVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Lookups stop at the first null. For example, with both cover and iv_play absent, only
      // cover is reported.
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fm_root;
      FrameLayout fmRoot = ViewBindings.findChildViewById(rootView, id);
      if (fmRoot == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // All three views were found before this line. Only the root cast is left, and it throws
      // ClassCastException for a non-FrameLayout root.
      return new AdapterGoodsDetailsBannerItemVideoBinding((FrameLayout) rootView, cover, fmRoot,
          ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
