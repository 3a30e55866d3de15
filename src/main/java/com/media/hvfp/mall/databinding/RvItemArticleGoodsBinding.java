/*
 * Inflates or wraps one list-item layout and keeps typed references to its image, name and price
 * views so callers need no repeated lookups. Both inflate overloads end in bind, which looks up
 * each child by id in a fixed order. It builds the binding only when all three are found and
 * otherwise throws, naming the first id that was not found.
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

public final class RvItemArticleGoodsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  public RvItemArticleGoodsBinding(@NonNull ConstraintLayout rootView,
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
  public static RvItemArticleGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemArticleGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the item root rather than the
    // parent, and adding it by hand attaches it afterwards; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(AppResources.Layout2.rv_item_article_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemArticleGoodsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = AppResources.Id.iv_goods_image;
      ShapeableImageView goodsImage = ViewBindings.findChildViewById(rootView, id);
      if (goodsImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_name;
      TextView goodsName = ViewBindings.findChildViewById(rootView, id);
      if (goodsName == null) {
        break missingId;
      }

      id = AppResources.Id.tv_goods_price;
      TextView goodsPrice = ViewBindings.findChildViewById(rootView, id);
      if (goodsPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new RvItemArticleGoodsBinding((ConstraintLayout) rootView, goodsImage, goodsName,
          goodsPrice);
    }
    // Reached only through a break, so id holds the lookup that failed; if tv_goods_name is
    // absent, the message ends with its resource name in package:id/tv_goods_name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
