/*
 * Gathers the image, current-price and title views of a goods-detail product layout into one
 * immutable holder. Inflation goes through the three-argument inflate, which passes the new root
 * to bind. bind resolves the children in a fixed order (image, price, title). It then either
 * returns the holder or throws on the first id it cannot find, so only one missing id is reported
 * even when several are absent.
 */
package com.media.hvfp.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.media.mall.AppResources;

public final class StoreGoodsDetailsProductBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView currentPrice;

  @NonNull
  public final TextView title;

  public StoreGoodsDetailsProductBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView image, @NonNull TextView currentPrice, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.currentPrice = currentPrice;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreGoodsDetailsProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreGoodsDetailsProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so parent only lends layout params. Attaching
    // happens below, which means attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(AppResources.Layout2.store_goods_details_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreGoodsDetailsProductBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step stores id before the lookup so the error path can report it. For example, if
      // image and price exist but tv_title does not, the exception names tv_title.
      id = AppResources.Id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = AppResources.Id.tv_current_price;
      TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
      if (currentPrice == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This succeeds only when the root view is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new StoreGoodsDetailsProductBinding((RelativeLayout) rootView, image, currentPrice,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
