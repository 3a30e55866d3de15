/*
 * Binds the labeled goods list item, a RelativeLayout holding an image, a like icon, current
 * price, introduction and title. inflate creates the layout from its resource and forwards the
 * root to bind, which collects the five children by id. bind can also be called on a view inflated
 * elsewhere. A missing child aborts with a NullPointerException that names it.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class RvItemLabelGoodsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain field assignment that checks nothing, so only bind guarantees non-null views.
   */
  public RvItemLabelGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivImage, @NonNull ImageView ivLike,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvIntroduction,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLike = ivLike;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvIntroduction = tvIntroduction;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemLabelGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemLabelGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which keeps root as the item view for bind.
    // The manual addView below needs a non-null parent when the flag is true.
    View root = inflater.inflate(AppResources.Layout2.rv_item_label_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemLabelGoodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // id always holds the view being searched, so the break exits with the first absent one. With
    // iv_like and tv_title both missing, for example, the message names iv_like, and tv_title is
    // never searched.
    missingId: {
      id = AppResources.Id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = AppResources.Id.tv_current_price;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_introduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a RelativeLayout.
      return new RvItemLabelGoodsBinding((RelativeLayout) rootView, ivImage, ivLike, tvCurrentPrice,
          tvIntroduction, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
