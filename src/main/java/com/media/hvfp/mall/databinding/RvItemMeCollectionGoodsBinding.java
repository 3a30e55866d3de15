/*
 * Holds the views of one collected-goods row: a RelativeLayout root with a ShapeableImageView
 * cover, a price TextView and a title TextView. A row can be built by inflating the layout or by
 * passing an existing view to bind; inflating also ends in bind. bind checks the children one at a
 * time, in image, price, title order. It returns the binding only when all three exist; otherwise
 * it reports the first missing one.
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

public final class RvItemMeCollectionGoodsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView coverImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  public RvItemMeCollectionGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView coverImage, @NonNull TextView priceText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMeCollectionGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMeCollectionGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false here so that inflate hands back the item root, which bind needs;
    // any attaching happens on the next line. A true attachToParent with a null parent makes
    // addView throw.
    View root = inflater.inflate(AppResources.Layout2.rv_item_me_collection_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMeCollectionGoodsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child view that is missing.
    int id;
    // The label gives a single exit for every failed lookup, and the three lookups run in a fixed
    // order.
    missingId: {
      id = AppResources.Id.iv_image;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = AppResources.Id.tv_current_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = AppResources.Id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a view of another type throws ClassCastException
      // even when every child is present.
      return new RvItemMeCollectionGoodsBinding((RelativeLayout) rootView, coverImage, priceText,
          titleText);
    }
    // getResourceName turns the last-tried ID into its full resource name; e.g. with the image
    // present and the price text absent, the message names the price ID and the title is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
