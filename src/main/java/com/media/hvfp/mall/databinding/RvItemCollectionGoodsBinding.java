/*
 * Wraps a list item with a goods image, name and price, inflating its layout when asked, and
 * exposes the three child views as final fields. bind resolves the children in the order image,
 * name, price. It creates the binding only if every lookup succeeds and otherwise throws, naming
 * the first absent id. The field goodsPrice comes from the id tv_one_goods_price and goodsImage
 * from siv_goods_image.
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

public final class RvItemCollectionGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  public RvItemCollectionGoodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView goodsImage, @NonNull TextView goodsName,
      @NonNull TextView goodsPrice) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCollectionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCollectionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView returns the item view itself while still
    // taking parent's layout params; a null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(AppResources.Layout2.rv_item_collection_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCollectionGoodsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the view that was
    // not found.
    missingId: {
      id = AppResources.Id.siv_goods_image;
      ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      // The price view is looked up under tv_one_goods_price, so a layout that only has
      // tv_goods_price fails here.
      id = AppResources.Id.tv_one_goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      return new RvItemCollectionGoodsBinding((ConstraintLayout) rootView, goodsImage, goodsName,
          goodsPrice);
    }
    // For example, with tv_goods_name absent the exception text is the prefix followed by its
    // package:id/tv_goods_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
