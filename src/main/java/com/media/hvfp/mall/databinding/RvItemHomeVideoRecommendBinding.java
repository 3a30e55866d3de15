/*
 * Binds the home video-recommend list item: inflate builds the layout and passes its root to bind,
 * which finds six required children by id and stores them with the root. Callers holding an
 * already inflated view can go straight to bind. The first missing child ends binding with a
 * NullPointerException that names its resource.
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

public final class RvItemHomeVideoRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivVideoCollection;

  @NonNull
  public final ShapeableImageView sivVideoCover;

  @NonNull
  public final TextView tvCategory;

  /**
   * Declared and looked up as an ImageView, not a TextView, so the tv_hot view in the layout must
   * be an ImageView or a subclass, and callers set an image on it, not text.
   */
  @NonNull
  public final ImageView tvHot;

  @NonNull
  public final TextView tvTagLocation;

  @NonNull
  public final TextView tvTitle;

  public RvItemHomeVideoRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivVideoCollection, @NonNull ShapeableImageView sivVideoCover,
      @NonNull TextView tvCategory, @NonNull ImageView tvHot, @NonNull TextView tvTagLocation,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivVideoCollection = ivVideoCollection;
    this.sivVideoCover = sivVideoCover;
    this.tvCategory = tvCategory;
    this.tvHot = tvHot;
    this.tvTagLocation = tvTagLocation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeVideoRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeVideoRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; a given parent only shapes the layout params. The explicit
    // addView below attaches when asked, and it needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.rv_item_home_video_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHomeVideoRecommendBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // Each step sets id and then searches, so a break leaves id on the failing view. With
    // tv_category absent, for example, tv_hot, tv_tag_location and tv_title are never looked up,
    // and the message names tv_category.
    missingId: {
      id = AppResources.Id.iv_video_collection;
      ImageView ivVideoCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCollection == null) {
        break missingId;
      }

      id = AppResources.Id.siv_video_cover;
      ShapeableImageView sivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (sivVideoCover == null) {
        break missingId;
      }

      id = AppResources.Id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = AppResources.Id.tv_hot;
      ImageView tvHot = ViewBindings.findChildViewById(rootView, id);
      if (tvHot == null) {
        break missingId;
      }

      id = AppResources.Id.tv_tag_location;
      TextView tvTagLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvTagLocation == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root type throws ClassCastException here.
      return new RvItemHomeVideoRecommendBinding((ConstraintLayout) rootView, ivVideoCollection,
          sivVideoCover, tvCategory, tvHot, tvTagLocation, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
