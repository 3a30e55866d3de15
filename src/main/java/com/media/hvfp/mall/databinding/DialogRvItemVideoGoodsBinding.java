/*
 * Holds typed references to the ten views of the dialog_rv_item_video_goods layout: the
 * ConstraintLayout root, a goods image, a play icon, a SKU LinearLayout, four text views and two
 * plain View fields. inflate builds the tree and hands it to bind. bind resolves the nine children
 * by id in a fixed order and returns a binding only when all nine are present; otherwise it throws
 * a NullPointerException naming the first one not found. Fields are final and set once in the
 * constructor, so a binding always points at the same views.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class DialogRvItemVideoGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivGoodsImage;

  @NonNull
  public final ImageView ivVideoPlayer;

  @NonNull
  public final LinearLayout llSku;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvSkuNum;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as plain View, so bind applies no cast and a widget of any type with this id is
   * accepted.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopBg;

  public DialogRvItemVideoGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivGoodsImage, @NonNull ImageView ivVideoPlayer,
      @NonNull LinearLayout llSku, @NonNull TextView tvGoodsName, @NonNull TextView tvGoodsPrice,
      @NonNull TextView tvSkuNum, @NonNull TextView tvTime, @NonNull View viewLine,
      @NonNull View viewTopBg) {
    this.rootView = rootView;
    this.ivGoodsImage = ivGoodsImage;
    this.ivVideoPlayer = ivVideoPlayer;
    this.llSku = llSku;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvSkuNum = tvSkuNum;
    this.tvTime = tvTime;
    this.viewLine = viewLine;
    this.viewTopBg = viewTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRvItemVideoGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // A standalone root: with no parent there are no layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRvItemVideoGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps root as the layout's own top view.
    // Passing the parent with true would make the inflater return the parent instead, which bind
    // cannot use.
    View root = inflater.inflate(AppResources.Layout2.dialog_rv_item_video_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRvItemVideoGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.iv_goods_image;
      // Each lookup sets id first, so a break leaves behind the id of the view that was absent.
      ShapeableImageView ivGoodsImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = AppResources.Id.iv_video_player;
      ImageView ivVideoPlayer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayer == null) {
        break missingId;
      }

      id = AppResources.Id.ll_sku;
      LinearLayout llSku = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSku == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_name;
      TextView tvGoodsName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_price;
      TextView tvGoodsPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_sku_num;
      TextView tvSkuNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSkuNum == null) {
        break missingId;
      }

      id = AppResources.Id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = AppResources.Id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = AppResources.Id.view_top_bg;
      View viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout top element; any other type throws
      // ClassCastException here even though all children were found.
      return new DialogRvItemVideoGoodsBinding((ConstraintLayout) rootView, ivGoodsImage,
          ivVideoPlayer, llSku, tvGoodsName, tvGoodsPrice, tvSkuNum, tvTime, viewLine, viewTopBg);
    }
    // Reached only through a break. getResourceName expands the int id, so an absent tv_time
    // yields a message ending in the package-qualified id/tv_time name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
