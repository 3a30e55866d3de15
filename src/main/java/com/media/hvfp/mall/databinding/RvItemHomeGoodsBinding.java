/*
 * Binds the home goods list item: inflate builds the layout from its resource and passes the root
 * to bind, which finds six required child views by id and keeps them, with the root, in final
 * fields. Both inflate overloads end in bind. bind never returns a partly filled binding, because
 * any missing child aborts with a NullPointerException.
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

public final class RvItemHomeGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ShapeableImageView sivCover;

  @NonNull
  public final ShapeableImageView sivUserAvatar;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stores the views as given and checks nothing, so calling it directly skips the missing-view
   * check in bind.
   */
  public RvItemHomeGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCollection, @NonNull ShapeableImageView sivCover,
      @NonNull ShapeableImageView sivUserAvatar, @NonNull TextView tvGoodsTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.sivCover = sivCover;
    this.sivUserAvatar = sivUserAvatar;
    this.tvGoodsTitle = tvGoodsTitle;
    this.tvPrice = tvPrice;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, while a given parent still supplies layout params.
    // Attaching separately below means bind always gets the item root rather than the parent.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.rv_item_home_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHomeGoodsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so it can be reported.
    int id;
    // id is set before each lookup, so after a break it holds the first view not found, and later
    // views go unchecked. If the cover is absent, for example, the avatar is never searched and
    // the message names siv_goods_cover's resource.
    missingId: {
      id = AppResources.Id.iv_goods_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = AppResources.Id.siv_goods_cover;
      ShapeableImageView sivCover = ViewBindings.findChildViewById(rootView, id);
      if (sivCover == null) {
        break missingId;
      }

      id = AppResources.Id.siv_user_avatar;
      ShapeableImageView sivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivUserAvatar == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_title;
      TextView tvGoodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsTitle == null) {
        break missingId;
      }

      id = AppResources.Id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new RvItemHomeGoodsBinding((ConstraintLayout) rootView, ivCollection, sivCover,
          sivUserAvatar, tvGoodsTitle, tvPrice, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
