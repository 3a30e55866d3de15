/*
 * Binds the dialog_rv_item_video_other_goods layout, a ConstraintLayout holding a shaped goods
 * image and name and price text views. inflate produces the tree and forwards it to bind. bind
 * looks up the three children in the order image, name, price. It returns a binding over all of
 * them, or throws a NullPointerException naming the first id it could not find.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class DialogRvItemVideoOtherGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivGoodsImage;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  public DialogRvItemVideoOtherGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivGoodsImage, @NonNull TextView tvGoodsName,
      @NonNull TextView tvGoodsPrice) {
    this.rootView = rootView;
    this.ivGoodsImage = ivGoodsImage;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRvItemVideoOtherGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without container layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRvItemVideoOtherGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so root is
    // always the layout's own top view, which bind requires.
    View root = inflater.inflate(AppResources.Layout2.dialog_rv_item_video_other_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRvItemVideoOtherGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = AppResources.Id.iv_goods_image;
      ShapeableImageView ivGoodsImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      // A null here stops the search at once: later ids are not checked, and id still holds
      // iv_goods_image for the error message.
      if (ivGoodsImage == null) {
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

      // All three children are known non-null here; only the root cast can still fail, if the top
      // element is not a ConstraintLayout.
      return new DialogRvItemVideoOtherGoodsBinding((ConstraintLayout) rootView, ivGoodsImage,
          tvGoodsName, tvGoodsPrice);
    }
    // getResourceName turns the failed int id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
